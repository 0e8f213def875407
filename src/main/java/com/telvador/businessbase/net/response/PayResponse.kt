/*
 * Carries a payment serial number, each channel's payment payload and a WxPaydata object; every
 * field is non-null.
 */
package com.telvador.businessbase.net.response

import com.telvador.businessbase.net.WxPaydata

data class PayResponse (
    var aliPayData: String, // 支付宝支付数据
    var wxPayData: String,  // 微信支付数据
    var payNo: String,  // 支付流水号
    var appletPayData: String, //小程序支付数据
    var prepayWithRequestPaymentResponse: WxPaydata  //小程序支付返回数据
) {

}
