/*
 * Suspending call that fetches the job category list through the shared request service and
 * returns the raw Retrofit response.
 */
package com.telvador.company.ui.activity.job

import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.net.response.IndustryTypeData

import retrofit2.Response

/**
 * 从服务器获取岗位类别信息
 */
suspend fun fetchJobTypeList(): Response<DataResponse<List<IndustryTypeData>>> {
    return RequestUtils.request.getJobType()
}
