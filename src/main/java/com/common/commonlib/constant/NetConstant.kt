/*
 * The const values are fixed at compile time, while HOST and WECHAT_HOST are vars that can be
 * reassigned at runtime.
 */
package com.common.commonlib.constant

class NetConstant {

    companion object {

        const val BASE_HOST = "https://api.backend.example"

        const val PORT_SERVER = ""
        const val PORT_FILE = ""


        var HOST = BASE_HOST

        var WECHAT_HOST = "https://api.weixin.qq.com"

    }

}
