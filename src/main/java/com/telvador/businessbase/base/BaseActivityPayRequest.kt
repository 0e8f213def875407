/*
 * Sends a pay request that builds a PayRequestBody from orderId and payChannel, then sets the
 * voucher URL, power URL and remark before calling pay.
 */
package com.telvador.businessbase.base

import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PayRequestBody

internal class BaseActivityPayRequest(
    private val orderId: Int,
    private val payChannel: Int,
    private val payVoucherUrl: String,
    private val payPowerUrl: String,
    private val remark: String
) {
    suspend operator fun invoke() = RequestUtils.request.pay(PayRequestBody(orderId, payChannel).apply {
        // The this@ label is needed because the body's same-named properties would otherwise
        // shadow these fields.
        this.payVoucherUrl = this@BaseActivityPayRequest.payVoucherUrl
        this.payPowerUrl = this@BaseActivityPayRequest.payPowerUrl
        payRemark = remark
    })
}
