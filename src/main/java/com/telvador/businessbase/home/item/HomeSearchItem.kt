/*
 * A home row carrying search hint text, typed BaseConstant.HOME_ITEM_SEARCH; the hint defaults to
 * empty.
 */
package com.telvador.businessbase.home.item

import com.telvador.businessbase.constant.BaseConstant

data class HomeSearchItem(var hint: String = "") : IHomeItem {
    override val itemType: Int get() {
        return BaseConstant.HOME_ITEM_SEARCH
    }
}
