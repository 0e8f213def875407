package com.telvador.businessbase.home.item

import android.view.View

data class HomeFilterItem(var view: View? = null) : IHomeItem {
    /**
     * View type 4; the row shows a prebuilt view passed in.
     */
    override fun getItemType(): Int {
        return 4
    }
}
