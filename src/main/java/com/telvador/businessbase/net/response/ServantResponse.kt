package com.telvador.businessbase.net.response

/**
 * 服务者列表
 */
data class ServantResponse(
        var userId: Int,
        val nickName: String,
        var headImg: String) {
}
