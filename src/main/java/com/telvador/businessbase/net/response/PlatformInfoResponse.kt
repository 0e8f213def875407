/*
 * Holds platform contact and bank details as non-null Strings, each required at construction.
 */
package com.telvador.businessbase.net.response

data class PlatformInfoResponse(
    var address: String,
    var corporateAccount: String,
    var email: String,
    var linkPhone: String,
    var linker: String,
    var name: String,
    var openingBank: String
)
