/*
 * Keeps the Authorization header on a shared request-head interceptor, which the object's
 * initializer builds and registers on first access. initToken writes a bearer value into that
 * interceptor's header map and restarts requests, and getToken reads the same entry back.
 */
package com.telvador.businessbase.utils

import com.common.commonlib.net.interceptor.RequestHeadInterceptor
import com.common.commonlib.net.manager.CommonInterceptorManager
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import java.lang.ref.WeakReference

object LoginManager {
    var currentActivity: WeakReference<BaseActivity>? = null

    @JvmStatic
    fun initToken(token: String) {
        (CommonInterceptorManager.getInterceptorsByType(
            "RequestHeadInterceptor",
            "RequestHeadInterceptor"
        ) as? RequestHeadInterceptor)?.mHeaderHashMap?.apply {
            // getToken returns this whole "Bearer …" string, not the bare token.
            put("Authorization", "Bearer $token")
        }
        RequestUtils.restartRequest()
    }

    @JvmStatic
    fun getToken(): String? {
        return (CommonInterceptorManager.getInterceptorsByType(
            "RequestHeadInterceptor",
            "RequestHeadInterceptor"
        ) as? RequestHeadInterceptor)?.mHeaderHashMap?.get("Authorization")
    }

    init {
        RequestHeadInterceptor.Builder().build()
            .apply { CommonInterceptorManager.addInterceptorByType(this, true) }
    }
}
