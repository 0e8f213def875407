/*
 * Five nullable string fields, each defaulting to empty, so callers may omit any of them.
 */
package com.telvador.businessbase.net.body

data class AccountFindRequestBody(
    var businessLicenseUrl: String?="",
    var code: String?="",
    var newEmpowerUrl: String?="",
    var newPhone: String?="",
    var oldPhone: String?=""
)
