/*
 * Nullable string fields for an ad, each defaulting to an empty string.
 */
package com.telvador.businessbase.net.response

data class AdResponse(
        var actImageUrls: String? = "",
        var actIntroduction: String? = "",
        var actName: String? = "",
        var actTitle: String? = "",
        var createTime: String? = ""
)
