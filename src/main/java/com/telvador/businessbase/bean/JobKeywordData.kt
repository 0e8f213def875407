/*
 * Holds a named job keyword whose id defaults to 0 and check to false.
 */
package com.telvador.businessbase.bean

data class JobKeywordData(
    var name : String,
    var id: Int = 0,
    var check: Boolean = false,
)
