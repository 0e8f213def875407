/*
 * Holds login credentials plus a channel value.
 */
package com.telvador.businessbase.net.body

data class LoginRequestBody(
    var username: String,
    var password: String = "",
    var code: String = "",
    var uuid: String = "",
    var channel: String,
) {
    /**
     * The no-argument form sets every field to an empty string except channel, which it sets to
     * "3".
     */
    constructor() : this("", "", "", "", "3")
}
