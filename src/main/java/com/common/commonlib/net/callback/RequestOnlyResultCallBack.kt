/*
 * Callback that only needs a result handler; errors and completion are just written to the debug
 * log.
 */
package com.common.commonlib.net.callback

import com.common.commonlib.log.Logger

abstract class RequestOnlyResultCallBack<T> : RequestCallBack<T> {

    override abstract fun onResult(result: T)

    override fun onError(error: String?) {
        Logger.d("RequestResultCallBack: onError: $error")
    }

    override fun onComplete() {
        Logger.d("RequestResultCallBack: onComplete")
    }
}
