package com.telvador.businessbase.net.response

/**
 * Server envelope: code 200 is success, 401 an expired login.
 */
open class BaseResponse {
    var code: Int = 0
    var msg: String? = ""
}
