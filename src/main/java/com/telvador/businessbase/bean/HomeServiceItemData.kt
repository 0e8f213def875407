/*
 * Describes a home service tile, with iconRes defaulting to the default_img drawable.
 */
package com.telvador.businessbase.bean

import com.common.commonlib.R

data class HomeServiceItemData (
    var id : String? = "",
    var name : String? = "",
    var icon : String? = "",
    var iconRes : Int = R.drawable.default_img,
)
