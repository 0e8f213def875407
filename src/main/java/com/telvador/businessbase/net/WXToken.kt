/*
 * Holds a token response in mutable properties, each with a default except expires_in, which every
 * caller must pass.
 */
package com.telvador.businessbase.net

data class WXToken(
    var access_token: String = "",
    var refresh_token: String = "",
    var expires_in: Int,
    var openid: String = "",
    var scope: String = "",
    var unionid: String = "",
    var errmsg: String = "",
    var errcode: Int = -1000
) {
    /**
     * Lists all eight properties, wrapping string values in single quotes.
     */
    override fun toString(): String {
        return "WXToken(access_token='$access_token', refresh_token='$refresh_token', expires_in=$expires_in, openid='$openid', scope='$scope', unionid='$unionid', errmsg='$errmsg', errcode=$errcode)"
    }
}
