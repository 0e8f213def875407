/*
 * Company record for the user: name, creation time, isMaster and status as text, contact person,
 * phone and address, all nullable.
 */
package com.telvador.businessbase.net.response

data class UserCompanyInfoResponse(
    var companyName: String? = "",
    var createTime: String? = "",
    var isMaster: String? = "",
    var status: String? = "",
    var linker:String? = "",
    var linkPhone:String? = "",
    var companyAddress:String? = ""
)
