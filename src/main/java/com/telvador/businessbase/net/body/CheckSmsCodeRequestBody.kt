/*
 * Holds a code, a phone and a type, all required and non-null.
 */
package com.telvador.businessbase.net.body

data class CheckSmsCodeRequestBody(
    //验证码
    var code: String,
    //手机号
    var phone: String,
    var type : String
)
