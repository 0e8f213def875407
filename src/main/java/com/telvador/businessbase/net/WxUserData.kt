/*
 * Holds three required, mutable string fields for a user, compared by value.
 */
package com.telvador.businessbase.net

data class WxUserData(var nickname: String, var headimgurl: String, var openid: String)
