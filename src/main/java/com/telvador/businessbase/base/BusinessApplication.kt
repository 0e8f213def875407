/*
 * Extends the common application so that startup also initialises Tencent IM and registers its
 * receiver and conversation callbacks.
 */
package com.telvador.businessbase.base

import com.common.commonlib.CommonApplication
import com.telvador.businessbase.chat.TIMUtils

open class BusinessApplication : CommonApplication(){
    override fun onCreate() {
        super.onCreate()
        //初始化腾讯IM
        TIMUtils.initTencentIM(this)
        TIMUtils.setIMReceiverCallback()
        TIMUtils.setConversationListener()
    }
}
