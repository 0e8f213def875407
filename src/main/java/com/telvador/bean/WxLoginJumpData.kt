/*
 * Login outcome payload: target names the result; the other fields carry its details.
 */
package com.telvador.bean

data class WxLoginJumpData(
    var target : String = "",
    var openId : String? = "",
    var loginToken: String? = "",
    var unionId : String? = "",
    var nickName : String? = "",
    var headImg : String? = ""
)
