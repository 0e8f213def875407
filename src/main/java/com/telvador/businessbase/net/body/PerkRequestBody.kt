/*
 * Holds a paged perk query, 15 per page, optionally filtered by service name.
 */
package com.telvador.businessbase.net.body

data class PerkRequestBody(
    var pageNum: Int = 1,
    var pageSize: Int = 15,
    var serveName: String? = "" ,
)
