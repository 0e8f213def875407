/*
 * Extends the base response with a token string that starts out empty.
 */
package com.telvador.businessbase.net.response

class LoginResponse : BaseResponse() {
    var token = ""

}
