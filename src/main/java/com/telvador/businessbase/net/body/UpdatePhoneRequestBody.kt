/*
 * Mutable data holder pairing a code with a phone; both are required and non-null.
 */
package com.telvador.businessbase.net.body

data class UpdatePhoneRequestBody(
    var code: String,
    var phone: String
)
