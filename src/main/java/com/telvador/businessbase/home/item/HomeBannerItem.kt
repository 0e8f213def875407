/*
 * Wraps a list of banner entries as one home row of type BaseConstant.HOME_ITEM_BANNER; the list
 * may be null.
 */
package com.telvador.businessbase.home.item

import com.telvador.businessbase.bean.HomeBannerItemData
import com.telvador.businessbase.constant.BaseConstant

data class HomeBannerItem(var list: MutableList<HomeBannerItemData>? = null) : IHomeItem {
    override val itemType: Int get() {
        return BaseConstant.HOME_ITEM_BANNER
    }
}
