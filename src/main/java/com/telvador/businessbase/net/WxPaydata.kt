/*
 * Groups seven required, read-only string fields, compared by value as a data class.
 */
package com.telvador.businessbase.net

data class WxPaydata(
    val appid: String,
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String,
    val packageVal: String
)
