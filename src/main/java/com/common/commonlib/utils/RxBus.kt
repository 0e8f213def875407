/*
 * Hands out one lazily created event Bus that every caller shares.
 */
package com.common.commonlib.utils

import com.hwangjr.rxbus.Bus

/*
事件总线
 */
object RxBus {
    private var sBus: Bus? = null

    @JvmStatic
    @Synchronized
    fun get(): Bus? {
        if (sBus == null) {
            sBus = Bus()
        }
        return sBus
    }
}
