/*
 * Carries an optional context, pay result, order id and state together as one value.
 */
package com.telvador.businessbase.utils

import android.content.Context

data class OrderDetailJumpBean(
    val context: Context?,
    var payResult: Boolean?,
    var orderId: Int,
    var state: String?,
) {
    /**
     * State becomes an empty string.
     */
    constructor(context: Context?, payResult: Boolean?, orderId: Int) : this(context, payResult, orderId, "")

    /**
     * payResult becomes false.
     */
    constructor(context: Context?, orderId: Int, state: String?) : this(context, false, orderId, state)
}
