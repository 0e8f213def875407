/*
 * Supplies the IWXAPI instance that PayActivity uses for WeChat payment.
 */
package com.common.commonlib.pay.alipay

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 提供微信api
 */
interface IWxApiProvider {
    fun getWxApi(): IWXAPI?
}
