/*
 * Callback contract for a request: a typed result, an error text and completion.
 */
package com.common.commonlib.net.callback

/**
 * 说明:网络请求回调
 **/
interface RequestCallBack<T> {
    fun onResult(result: T)
    fun onError(error: String?)
    fun onComplete()
}
