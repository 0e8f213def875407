/*
 * Suspending wrapper that fetches servant detail, always with the fixed argument "1".
 */
package com.telvador.businessbase.base

import com.telvador.businessbase.net.RequestUtils

internal class BaseActivityCommonServantInfoRequest {
    suspend operator fun invoke() = RequestUtils.request.getServantDetail("1")
}
