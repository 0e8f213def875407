/*
 * Interceptor base class that also reports a type string and a key string.
 */
package com.common.commonlib.net.interceptor

import okhttp3.Interceptor

abstract class CommonInterceptor : Interceptor {
    abstract fun getType(): String

    abstract fun getKey(): String
}
