package com.common.commonlib.bean

/**
 * 三级联动实体类
 * @param value 行政区域身份证号
 * @param label 行政区域名称
 * @param level 等级
 */
data class RegionData(
    var children: MutableList<RegionData>?=null,
    var id: Int = 0,
    var label: String = "",
    var level: Int = 0,
    var parentValue: String = "",
    var value: String = ""
)
