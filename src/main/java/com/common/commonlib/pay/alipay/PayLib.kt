/*
 * Holds the WeChat API provider that PayActivity reads when sending payment.
 */
package com.common.commonlib.pay.alipay

object PayLib {
    /**
     * 微信支付：wxApi
     */
    var wxApiProvider: IWxApiProvider? = null

    @JvmName("putWxApiProvider")
    fun setWxApiProvider(provider: IWxApiProvider) {
        wxApiProvider = provider
    }
}
