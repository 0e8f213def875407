/*
 * Confirms a job-position choice from the WindowJob: the first selected item closes the window,
 * fills tvJobName and is stored as professionData.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.ui.dialog.WindowJob

/**
 * 工作列表选择
 */
class JobListSelectListener(
        private val job: WindowJob,
        private val activity: PublishJobActivity
) : OnDialogListener<List<IndustryData>> {
    // 确定选择的回调
    override fun onPositive(value: List<IndustryData>) {
        // Only the first entry is used; an empty list throws IndexOutOfBoundsException.
        val first = value[0]
        job.dismiss()
        activity.binding.tvJobName.text = first.text
        activity.professionData = first
    }

    override fun onNegative() {

    }
}
