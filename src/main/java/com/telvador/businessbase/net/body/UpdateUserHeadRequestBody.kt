package com.telvador.businessbase.net.body

/**
 * The headImg field is a non-null string.
 */
data class UpdateUserHeadRequestBody(
    var headImg: String
)
