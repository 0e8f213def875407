/*
 * Holds the payment request for one order.
 */
package com.telvador.businessbase.net.body

data class PayRequestBody(
    var payMethod: Int,
    var wxPayType: Int,
    var orderId: Int,
    var payVoucherUrl: String,
    var payPowerUrl: String,
    var payRemark: String?
) {
    /**
     * Takes orderId before payMethod, the reverse of the primary constructor, and sets wxPayType
     * to 3, both links empty and remark null.
     */
    constructor(orderId: Int, payMethod: Int) : this(
        payMethod,
        3,
        orderId, "", "", null
    )
}
