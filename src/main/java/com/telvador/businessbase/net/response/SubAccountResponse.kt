/*
 * Profile fields for one sub-account; text fields default to empty and may be null, and userId
 * defaults to 0.
 */
package com.telvador.businessbase.net.response

data class SubAccountResponse(
    var avatar: String? = "",
    var createTime: String? = "",
    var nickName: String? = "",
    var realName: String? = "",
    var sex: String? = "",
    var userId: Int = 0,
    var userName: String?=""
)
