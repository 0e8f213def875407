package com.telvador.businessbase.net.response

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user (GET /getInfo).
 */
class UserResponse : BaseResponse() {
    var user: UserData? = null

    class UserData {
        var userId: Int = 0
        var nickName: String? = ""
        var realName: String? = ""
        @SerializedName("headImg")
        var avatar: String? = ""
        var phone: String? = ""
        var wx: String? = ""
        var invitationCode: String? = ""
        var userType: String? = "" //02 个人 03 认证企业
        var isMaster: Boolean = false
        var companyId: Int = -1
        var companyName: String? = ""
        var linker: String? = ""
        var linkPhone: String? = ""
        var companyAddress: String? = ""
    }
}
