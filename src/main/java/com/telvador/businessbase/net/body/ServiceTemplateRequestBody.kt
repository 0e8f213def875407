/*
 * Request body with one required order id, with equality and copy from the data class.
 */
package com.telvador.businessbase.net.body

data class ServiceTemplateRequestBody(
    var orderId: Int
)
