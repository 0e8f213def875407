/*
 * Applies the part-time pay settlement choice from a picker: its label goes to tvPayType and the
 * item to partTimePayWay.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.bean.StringPickerItem

/**
 * @description 选择兼职的工资结算方式
 */
internal class PayTypeDialogListener(private val activity: PublishJobActivity) : OnDialogListener<StringPickerItem> {
    override fun onPositive(value: StringPickerItem) {
        activity.binding.tvPayType.text = value.content
        activity.partTimePayWay = value
    }

    /**
     * Cancel changes nothing.
     */
    override fun onNegative() {
    }
}
