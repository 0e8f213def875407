/*
 * Carries a title, content and creation time, each nullable and defaulting to empty.
 */
package com.telvador.businessbase.net.response

data class LawResponse(var legLecTitle: String? = "",
                       var legLecContent: String? = "",
                       var createTime: String? = "")
