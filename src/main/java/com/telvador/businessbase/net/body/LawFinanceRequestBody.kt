/*
 * Holds paging parameters with no defaults, so callers must pass both.
 */
package com.telvador.businessbase.net.body

data class LawFinanceRequestBody(
    var pageNum: Int,
    var pageSize: Int,
)
