/*
 * Applies an experience-requirement choice from a picker dialog to the publish-job activity,
 * showing its label in tvExperience.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.bean.StringPickerItem

/**
 * 经验要求选择结果的回调
 */
internal class ExperienceDialogListener(private val activity: PublishJobActivity) :
    OnDialogListener<StringPickerItem> {
    override fun onPositive(value: StringPickerItem) {
        activity.binding.tvExperience.text = value.content
        // The full item is kept in expNeed.
        activity.expNeed = value
    }

    override fun onNegative() {

    }
}
