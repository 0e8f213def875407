/*
 * Changes a request's scheme, host and port to those of a named entry in a properties file bundled
 * in assets. A request opts in with a "baseurl" header whose value is the property key. The header
 * is removed before forwarding, and the path and query stay unchanged.
 */
package com.common.commonlib.net.interceptor

import android.text.TextUtils
import android.util.Log
import com.common.commonlib.CommonApplication
import java.io.BufferedInputStream
import java.util.Properties
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor : Interceptor {
    companion object {
        const val TAG = "BaseUrlInterceptor"
        const val BASE_URL_KEY = "baseurl"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()
        val urlParams = originRequest.header(BASE_URL_KEY)
        // Without the header, intercept returns at once and the request goes on untouched.
        val baseUrlValue = if (TextUtils.isEmpty(urlParams)) {
            return chain.proceed(chain.request())
        } else {
            builder.removeHeader(BASE_URL_KEY)
            getValueFromProperties(urlParams)
        }

        val targetUrl: HttpUrl?
        targetUrl = baseUrlValue.toHttpUrlOrNull()

        // An empty or unparsable value gives null here, so the original request is sent with its
        // header still present.
        return if (targetUrl != null) {
            //获取新的 HttpUlr
            val newUrl = originRequest.url.newBuilder()
                .scheme(targetUrl.scheme)
                .host(targetUrl.host)
                .port(targetUrl.port)
                .build()
            //生成新的网络请求
            val newRequest = builder.url(newUrl).build()
            chain.proceed(newRequest)
        } else {
            chain.proceed(chain.request())
        }
    }

    /**
     * Loads baseUrl.properties from assets on every call and returns the value for key s. It
     * returns an empty string when the context is null or an exception is thrown.
     */
    private fun getValueFromProperties(s: String?): String {
        val properties = Properties()
        var value = ""
        try {
            val ctx = CommonApplication.context
            if (null == ctx) {
                Log.e(TAG, "got context null, please init context!")
                return value
            }
            val assetManager = ctx.assets
            if (null == assetManager) {
                Log.e(TAG, "got assets null, please check the assets folder")
            }
            properties.load(BufferedInputStream(assetManager!!.open("baseUrl.properties")))
            value = properties.getProperty(s)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
        return value
    }
}
