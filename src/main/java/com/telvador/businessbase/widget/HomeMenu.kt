/*
 * One home menu entry: key, label, an icon and color for each checked state, flags, and a click
 * action.
 */
package com.telvador.businessbase.widget

import com.telvador.businessbase.R

data class HomeMenu(
    var key: String,
    var label: Int,
    var iconCheck: Int,
    var iconUnCheck: Int,
    var checkColor: Int = R.color.theme,
    var unCheckColor: Int = R.color.color_text,
    var showCount: Boolean = false,
    var onlyClick: Boolean = false,
    var click: () -> Unit = {},
)
