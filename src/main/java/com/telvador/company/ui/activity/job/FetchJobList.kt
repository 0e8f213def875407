/*
 * Suspending call that fetches the job positions under a parent category id through the shared
 * request service, returning the raw Retrofit response.
 */
package com.telvador.company.ui.activity.job

import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.net.response.IndustryData

import retrofit2.Response

/**
 * @description 从服务器查询岗位列表
 */
suspend fun fetchJobList(parentId: Int): Response<DataResponse<List<IndustryData>>> {
    return RequestUtils.request.getJob(parentId)
}
