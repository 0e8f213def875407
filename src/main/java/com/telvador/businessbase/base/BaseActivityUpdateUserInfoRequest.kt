/*
 * Suspending wrapper around the getUserInfo network call, so it must run inside a coroutine.
 */
package com.telvador.businessbase.base

import com.telvador.businessbase.net.RequestUtils

internal class BaseActivityUpdateUserInfoRequest {
    suspend operator fun invoke() = RequestUtils.request.getUserInfo()
}
