/*
 * Suspending wrapper around the checkVersion network call, so it must be invoked from a coroutine.
 */
package com.telvador.businessbase.base

import com.telvador.businessbase.net.RequestUtils

internal class BaseActivityCheckVersionRequest {
    suspend operator fun invoke() = RequestUtils.request.checkVersion()
}
