/*
 * Stores a part-time schedule choice on the activity as three flags and asks it to redisplay the
 * part-time text.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.bean.StringPickerItem

/**
 * @description 兼职的时间选择情况、
 * 不足3个字段时清空已选的兼职时间
 */
internal class PartTimeTimeDialogListener(private val activity: PublishJobActivity) : OnDialogListener<List<StringPickerItem>> {
    override fun onPositive(value: List<StringPickerItem>) {
        // Fewer than three items clears all three fields and skips showPartTime, so the label is
        // not refreshed.
        if (value.size < 3) {
            activity.partDate = ""
            activity.partSlot = ""
            activity.partWeek = ""
            return
        }
        activity.partDate = value[0].flag
        activity.partSlot = value[1].flag
        activity.partWeek = value[2].flag
        activity.showPartTime()
    }

    override fun onNegative() {

    }
}
