/*
 * Holds an id, advantage text and user id, each defaulting to zero or empty.
 */
package com.telvador.businessbase.net.body.brief

data class BriefAdvantageRequestBody(
    var id: Int = 0,
    var advantage: String? = "",
    var userId: Int = 0
)
