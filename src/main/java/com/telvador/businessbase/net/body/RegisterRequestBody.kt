/*
 * Carries registration details in mutable fields, so a body can start empty and be filled in
 * later.
 */
package com.telvador.businessbase.net.body

/**
 * Both profession IDs default to -1; every other field defaults to an empty string.
 */
data class RegisterRequestBody(
    var address: String = "",
    var areaCode: String = "",
    var businessLicenseUrl: String = "",
    var realName: String = "",
    var cardNo: String = "",
    var channel: String = "",
    var cityCode: String = "",
    var companyName: String = "",
    var empowerUrl: String = "",
    var invitationCode: String = "",
    var linkPhone: String = "",
    var linker: String = "",
    var professionId: Int = -1,
    var professionTypeId: Int = -1,
    var provinceCode: String = "",
    var userType: String = "",
    var username: String = ""
)
