/*
 * Parses the internship requirement picked in a dialog into monthMin and dayMin, then shows both.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.view.dialog.OnDialogListener

/**
 * @description 选择实习生的实习时间
 */
internal class NewBeeDialogListener(private val activity: PublishJobActivity) : OnDialogListener<String> {
    override fun onPositive(value: String) {
        // Expects "months-days", e.g. "3-2" gives monthMin 3 and dayMin 2; a non-number part
        // throws NumberFormatException.
        val monthAndDay = value.split("-")
        activity.monthMin = monthAndDay[0].toInt()
        activity.dayMin = monthAndDay[1].toInt()
        activity.binding.tvNewBeePermission.text =
                "最少${activity.monthMin}个月,每周${activity.dayMin}天"
    }

    override fun onNegative() {

    }
}
