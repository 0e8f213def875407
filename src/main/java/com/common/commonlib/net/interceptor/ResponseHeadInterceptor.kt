/*
 * Passes each response to an optional callback, then returns it unchanged; with a null callback it
 * only forwards the request.
 */
package com.common.commonlib.net.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ResponseHeadInterceptor(private var callBack: ResponseCallBack?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        callBack?.onResult(response)
        return response
    }

    interface ResponseCallBack {
        fun onResult(response: Response)
    }
}
