/*
 * Mutable data holder carrying one required, non-null wx string.
 */
package com.telvador.businessbase.net.body

data class UpdateUserWechatRequestBody(
    var wx: String
)
