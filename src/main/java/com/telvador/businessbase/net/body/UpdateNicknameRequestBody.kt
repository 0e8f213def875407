/*
 * Mutable data holder carrying one required, non-null nickname string.
 */
package com.telvador.businessbase.net.body

data class UpdateNicknameRequestBody(
    var nickname: String
)
