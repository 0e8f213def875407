/*
 * Groups service entries into one home row of type BaseConstant.HOME_ITEM_SERVICE; the list may be
 * null.
 */
package com.telvador.businessbase.home.item

import com.telvador.businessbase.bean.HomeServiceItemData
import com.telvador.businessbase.constant.BaseConstant

data class HomeServiceItem(var list: MutableList<HomeServiceItemData>? = null) : IHomeItem {
    override val itemType: Int get() {
        return BaseConstant.HOME_ITEM_SERVICE
    }
}
