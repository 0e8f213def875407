/*
 * Stores this Application as a static context when the app starts, turns on full logging for both
 * request managers and initializes MMKV. The companion's context is null until onCreate has run.
 */
package com.common.commonlib

import android.app.Application
import android.content.Context

import com.common.commonlib.net.manager.RequestManager
import com.common.commonlib.net.manager.WechatRequestManager
import com.tencent.mmkv.MMKV

open class CommonApplication : Application() {

    companion object {
        private var commonContext: Context? = null

        val context: Context? get() {
            return commonContext
        }
    }

    override fun onCreate() {
        super.onCreate()
        intLibs(this)
    }

    private fun intLibs(context: Context) {
        commonContext = context
        RequestManager.openFullLog()
        WechatRequestManager.openFullLog()
        MMKV.initialize(this)
    }

}
