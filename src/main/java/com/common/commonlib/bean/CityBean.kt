/*
 * Holds one city's nullable name and code, plus its AreaBean list.
 */
package com.common.commonlib.bean

data class CityBean(
    var name: String? = "",
    var code: String? = "",
    var area: MutableList<AreaBean> = mutableListOf(),
)
