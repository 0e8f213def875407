/*
 * Lets the payment library obtain App's shared WeChat API instance.
 */
package com.telvador

import com.common.commonlib.pay.alipay.IWxApiProvider
import com.tencent.mm.opensdk.openapi.IWXAPI

object WxApiProvider : IWxApiProvider {

    override fun getWxApi(): IWXAPI {
        return App.wxApi
    }

}
