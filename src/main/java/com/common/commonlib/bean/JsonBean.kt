/*
 * Top level of a province → city → area tree: each province owns CityBean entries, and each city
 * owns AreaBean entries.
 */
package com.common.commonlib.bean

import com.common.commonlib.pickerview.interfaces.IPickerViewData

/**
 * 省份实体bean
 * name 省, code 省代码
 * 重写getPickerViewText方法返回数据，决定列表显示数据
 */
class JsonBean: IPickerViewData {
    var name: String = ""
    var code: String = ""
    var city: MutableList<CityBean> = mutableListOf()

    override fun getPickerViewText(): String {
        return this.name
    }

}
