/*
 * Open body carrying one order id, which is 0 until it is set.
 */
package com.telvador.businessbase.net.body

/**
 * Order id for the order operations (cancel, sign).
 */
open class OrderBaseRequestBody {
    var id: Int = 0
}
