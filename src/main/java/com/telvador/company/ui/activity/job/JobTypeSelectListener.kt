/*
 * When a job category is picked in the window, requests that category's positions via getJobList
 * with false and an empty list.
 */
package com.telvador.company.ui.activity.job

import com.telvador.businessbase.net.response.IndustryTypeData
import com.telvador.businessbase.ui.dialog.WindowEventListener

/**
 * 岗位类型
 */
class JobTypeSelectListener(private val activity: PublishJobActivity) : WindowEventListener<IndustryTypeData> {

    override fun getData(param: IndustryTypeData) {
        param?.also {
            activity.getJobList(it.id, false, ArrayList())
        }

    }
}
