/*
 * Login reply extending BaseResponse, with a token and nested profile data holding ids, nickname
 * and head image.
 */
package com.telvador.businessbase.net.response

class WxLoginResponse : BaseResponse(){
    /**
     * Starts null, so callers must check it before reading the profile.
     */
    var data : WxLoginData ?= null
    var token: String? = ""
    data class WxLoginData(var openId: String? = "", var unionId: String? = "", var nickName: String? = "", var headImg: String? = "")
}
