/*
 * Holds the fields for creating an order; the counts, pay channel and tutor id cannot be null.
 */
package com.telvador.businessbase.net.body

data class PayOrderRequestBody(
    var userType: String?,
    var channel: String?,
    var serveId: String?,
    var attrId: String?,
    var serveNum: Int,
    var remark: String?,
    var payChannel: Int,
    var payPeriod:String?,
    var tutorId:Int,
)
