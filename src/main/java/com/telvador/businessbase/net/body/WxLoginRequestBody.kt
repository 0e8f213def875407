/*
 * Holds one nullable code that defaults to empty, so it can be built with no arguments.
 */
package com.telvador.businessbase.net.body

data class WxLoginRequestBody(
    var code: String? = ""
)
