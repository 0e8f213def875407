/*
 * Callback that must handle results and errors; by default, completion only writes a debug log
 * entry.
 */
package com.common.commonlib.net.callback

import com.common.commonlib.log.Logger

/**
 * 网络请求回调-含有回调结果
 **/
abstract class RequestResultCallBack<T> : RequestCallBack<T> {

    override abstract fun onResult(result: T)

    override abstract fun onError(error: String?)

    override fun onComplete() {
        Logger.d("RequestResultCallBack: onComplete")
    }
}
