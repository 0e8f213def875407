/*
 * Suspending call that fetches one published job's details by id through the shared request
 * service.
 */
package com.telvador.company.ui.activity.job

import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.net.response.PublishedJobResponse

import retrofit2.Response

/**
 * @description 查询招聘的详情
 */
suspend fun fetchJobDetail(id: Int): Response<DataResponse<PublishedJobResponse>> {
    // No status check happens here.
    return RequestUtils.request.getJobDetail(id)
}
