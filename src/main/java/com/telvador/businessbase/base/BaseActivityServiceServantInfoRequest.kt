package com.telvador.businessbase.base

import com.telvador.businessbase.net.RequestUtils

internal class BaseActivityServiceServantInfoRequest(
    private val serviceId: String
) {
    /**
     * The serviceId is sent as the serveId argument.
     */
    suspend operator fun invoke() = RequestUtils.request.getServantDetail(serveId = serviceId)
}
