package com.telvador.businessbase.net.body

/**
 * Description ：微信绑定request数据
 */
data class BindWxRequestBody(
    var headImg: String? = "",
    var nickName: String? = "",
    var openId: String? = "",
    var unionId: String? = ""
)
