/*
 * Shows the graduation time picked in a dialog in tvGraduateDate.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.ext.showToast
import com.common.commonlib.view.dialog.OnDialogListener

/**
 * @description 选择毕业时间
 *
 */
class GraduateTimeDialogListener(private val activity: PublishJobActivity) : OnDialogListener<String> {
    // 确定
    override fun onPositive(value: String) {
        activity.binding.tvGraduateDate.text = value
    }

    /**
     * The negative path toasts a start-year-after-end-year error and leaves the date unchanged.
     */
    override fun onNegative() {
        showToast(activity, "起始年份不能晚于结束年份")
    }
}
