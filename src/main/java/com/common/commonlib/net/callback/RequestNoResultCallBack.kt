/*
 * Callback that only logs a received result and leaves error and completion handling to
 * subclasses.
 */
package com.common.commonlib.net.callback

import com.common.commonlib.log.Logger

/**
 * 网络请求回调，返回结果可以忽略
 **/
abstract class RequestNoResultCallBack<T> : RequestCallBack<T> {

    override fun onResult(result: T) {
        Logger.d("result ignore")
    }

    override abstract fun onError(error: String?)

    override abstract fun onComplete()
}
