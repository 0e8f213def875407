/*
 * Mutable value holder pairing serveName with page number and page size.
 */
package com.telvador.businessbase.net.body

data class SearchRequestBody(
    var serveName: String,
    var pageNum: Int,
    var pageSize: Int
) {
    /**
     * The two-argument form fixes pageSize at 10.
     */
    constructor(serveName: String, pageNum: Int) : this(serveName, pageNum, 10)
}
