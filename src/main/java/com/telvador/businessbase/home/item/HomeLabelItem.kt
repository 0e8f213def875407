/*
 * Holds a prebuilt View as a home row reporting type BaseConstant.HOME_ITEM_LABEL.
 */
package com.telvador.businessbase.home.item

import android.view.View
import com.telvador.businessbase.constant.BaseConstant

data class HomeLabelItem(var view: View? = null) : IHomeItem {
    override val itemType: Int get() {
        return BaseConstant.HOME_ITEM_LABEL
    }
}
