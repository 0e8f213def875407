/*
 * Carries just a password, which has no default and must be supplied.
 */
package com.telvador.businessbase.net.body

data class ResetPasswordRequestBody(var password: String)
