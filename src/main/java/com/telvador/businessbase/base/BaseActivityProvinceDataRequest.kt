/*
 * Suspending wrapper that fetches the region list through the shared request client.
 */
package com.telvador.businessbase.base

import com.telvador.businessbase.net.RequestUtils

internal class BaseActivityProvinceDataRequest {
    suspend operator fun invoke() = RequestUtils.request.getRegionList()
}
