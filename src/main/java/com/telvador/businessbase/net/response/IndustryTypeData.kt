/*
 * Presents an industry category to pickers and industry lists through its id and text, and always
 * reports -1 as the parent, so it acts as a top-level entry.
 */
package com.telvador.businessbase.net.response

import com.telvador.businessbase.bean.BasePickerItem
import com.telvador.businessbase.bean.I_Industry

class IndustryTypeData : I_Industry, BasePickerItem {

    var id: Int =0
    var text: String = ""

    var createTime: String = ""

    override fun getString(): String {
        return text
    }

    override val selfText: String get() {
        return text
    }

    override fun getSelfId(): Int {
        return id
    }

    override fun getParentId(): Int {
        return -1
    }
}
