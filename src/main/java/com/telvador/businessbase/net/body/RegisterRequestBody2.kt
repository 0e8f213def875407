/*
 * Holds registration data that includes a password and nullable profile fields.
 */
package com.telvador.businessbase.net.body

/**
 * Only channel defaults to a non-empty value.
 */
data class RegisterRequestBody2(
    var cardNo: String = "",
    var channel: String = "3",
    var invitationCode: String = "",
    var realName: String = "",
    var username: String = "",
    var password:String="",
    var headImg:String?="",
    var openId:String?="",
    var unionId:String?="",
    var nickName:String?="",
)
