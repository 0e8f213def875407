/*
 * Holds app-wide string constants: the WeChat registration id, and keys naming login and
 * account-binding events and their observers.
 */
package com.telvador.constant

object AppConstant {

    /**
     * 微信的注册id
     */
    const val WX_APP_ID = "YOUR_WX_APP_ID"

    /**
     * 通知的事件，登录成功
     */
    const val OPTION_LOGIN_SUCCESS = "login_success"

    /**
     * 通知的事件，登录之后绑定账号
     */
    const val OPTION_LOGIN_BIND_ACCOUNT = "login_bind_account"

    /**
     * 监听微信授权之后绑定账号成功，回到登录页面并登录成功的key
     */
    const val OBSERVER_KEY_BIND_SUCCESS_BACK_TO_LOGIN = "back_to_login_page_and_login_success"


    /**
     * 监听微信授权之后，跳转登录页面的key
     */
    const val OBSERVER_KEY_JUMP_TO_LOGIN_WHEN_WX = "jump_login_when_wx"

}
