/*
 * Applies an education choice from a picker dialog to the publish-job activity, showing its label
 * in tvMajor.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.bean.StringPickerItem

/**
 * @description 选择学历时的回调
 */
internal class EducationDialogListener(private val activity: PublishJobActivity) : OnDialogListener<StringPickerItem> {
    override fun onPositive(value: StringPickerItem) {
        activity.binding.tvMajor.text = value.content
        // The full item is stored in majorFlag.
        activity.majorFlag = value
    }

    override fun onNegative() {

    }
}
