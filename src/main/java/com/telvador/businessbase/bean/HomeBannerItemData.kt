/*
 * Describes a banner entry whose image URL feeds the banner view and whose type marks it as a
 * service or activity.
 */
package com.telvador.businessbase.bean

import com.common.commonlib.view.widget.BannerView

data class HomeBannerItemData(
    var imgUrl: String?,
    var type: String?,
    var serviceId: String?,
    var url: String?
): BannerView.IBannerItem  {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id.
     */
    var id: String? = ""
    override fun url(): String? {
        return imgUrl
    }

    fun isService(): Boolean {
        return type == "ser"
    }

    fun isAct(): Boolean {
        return type  == "act"
    }
}
