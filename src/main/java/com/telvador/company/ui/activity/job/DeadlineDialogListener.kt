/*
 * Shows the recruiting deadline picked in a dialog in the publish-job screen's stop-date field.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.view.dialog.OnDialogListener

/**
 * 选择截止招聘日期 选择之后的回调事件
 */
internal class DeadlineDialogListener(private val activity: PublishJobActivity) : OnDialogListener<String> {
    override fun onPositive(value: String) {
        activity.binding.tvStopDate.text = value
    }

    /**
     * Cancel changes nothing.
     */
    override fun onNegative() {

    }
}
