package com.telvador.businessbase.net.body

/**
 * The headimg field is a non-null string.
 */
data class UpdateUserHeadRequestBody(
    var headimg: String
)
