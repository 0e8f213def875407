/*
 * Carries a prebuilt View as one home row whose type is BaseConstant.HOME_ITEM_FILTER.
 */
package com.telvador.businessbase.home.item

import android.view.View
import com.telvador.businessbase.constant.BaseConstant

data class HomeFilterItem(var view: View? = null) : IHomeItem {
    override val itemType: Int get() {
        return BaseConstant.HOME_ITEM_FILTER
    }
}
