/*
 * Holds contact strings plus record and user ids, defaulting to empty or zero.
 */
package com.telvador.businessbase.net.body.brief

data class BriefContactRequestBody(
    var email: String? = "",
    var phone: String? = "",
    var wx: String? = "",
    var id: Int = 0,
    var userId: Int = 0
)
