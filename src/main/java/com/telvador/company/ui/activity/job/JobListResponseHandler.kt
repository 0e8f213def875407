/*
 * Handles a job-position list response: a null response or null data is ignored; otherwise the
 * show flag chooses between opening the job window and refreshing its list.
 */
package com.telvador.company.ui.activity.job

import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.net.response.IndustryTypeData

/**
 * @description 处理 查询工作列表
 */
internal class JobListResponseHandler(
        private val show: Boolean, private val activity: PublishJobActivity,
        private val types: List<IndustryTypeData>) : Function1<DataResponse<List<IndustryData>>?, Unit> {
    override fun invoke(response: DataResponse<List<IndustryData>>?) {
        response?.data?.also {
            // If show is false, only setJobList runs, with an empty second list.
            if (show) {
                // The keyboard closes first; in its callback the background dims to 0.5 alpha and
                // the window opens.
                activity.closeInputSoftKeyboard(activity.binding.root) {
                    activity.setBackgroundAlpha(0.5f)
                    activity.jobWindow.show(activity.window.decorView,
                            types.toMutableList(),
                            it.toMutableList(),
                            ArrayList())
                }
            } else activity.jobWindow.setJobList(it.toMutableList(), ArrayList())
        }
    }
}
