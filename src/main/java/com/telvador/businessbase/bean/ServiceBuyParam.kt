/*
 * Carries one service purchase choice: quantity, attribute, two prices and pay period.
 */
package com.telvador.businessbase.bean

data class ServiceBuyParam(
    var count: String? = "1",
    var attrId: String? = "",
    var originalPrice: Double = 0.0,
    var presentPrice: Double = 0.0,
    var payPeriod: String? = ""
)
