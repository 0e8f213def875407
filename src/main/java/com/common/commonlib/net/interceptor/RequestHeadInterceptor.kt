/*
 * Adds a fixed set of headers to every outgoing request. The set is filled through the nested
 * Builder, which turns numeric values into strings with toString.
 */
package com.common.commonlib.net.interceptor

import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.Response

class RequestHeadInterceptor : CommonInterceptor() {
    /**
     * Read on each intercept call, so changes made later apply to later requests handled by this
     * instance.
     */
    var mHeaderHashMap: HashMap<String, String> = HashMap()
    override fun getType(): String {
        return "RequestHeadInterceptor"
    }

    override fun getKey(): String {
        return "RequestHeadInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var newBuilder = request.newBuilder()
        newBuilder.method(request.method, request.body)
        if (mHeaderHashMap.size > 0) {
            for (entry in mHeaderHashMap) {
                // addHeader appends rather than replaces, so a header name already on the request
                // ends up with two values.
                newBuilder = newBuilder.addHeader(entry.key, entry.value)
            }
        }

        return chain.proceed(newBuilder.build())
    }

    class Builder {
        /**
         * Each Builder owns one interceptor, and build returns that same instance, so calling
         * addHeadParams afterwards still changes its headers.
         */
        private var mHttpCommonInterceptor: RequestHeadInterceptor? = RequestHeadInterceptor()


        /**
         * A repeated key replaces the earlier value, because the map holds one value per key.
         */
        fun addHeadParams(key: String, value: String): Builder {
            mHttpCommonInterceptor?.mHeaderHashMap?.put(key, value)
            return this
        }

        fun addHeadParams(key: String, value: Int): Builder {
            mHttpCommonInterceptor?.mHeaderHashMap?.put(key, value.toString())
            return this
        }

        fun addHeadParams(key: String, value: Long): Builder {
            mHttpCommonInterceptor?.mHeaderHashMap?.put(key, value.toString())
            return this
        }

        fun addHeadParams(key: String, value: Float): Builder {
            mHttpCommonInterceptor?.mHeaderHashMap?.put(key, value.toString())
            return this
        }

        fun addHeadParams(key: String, value: Double): Builder {
            mHttpCommonInterceptor?.mHeaderHashMap?.put(key, value.toString())
            return this
        }

        fun build(): RequestHeadInterceptor {
            return mHttpCommonInterceptor!!
        }
    }
}
