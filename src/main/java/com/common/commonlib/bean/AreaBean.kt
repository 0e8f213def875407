/*
 * Holds one area's name and code, both empty by default.
 */
package com.common.commonlib.bean

data class AreaBean(
    var name: String = "",
    var code: String = ""
)
