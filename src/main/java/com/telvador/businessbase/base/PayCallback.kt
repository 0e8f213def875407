/*
 * Handles the response to a pay request by choosing a route from the channel number given at
 * construction, and hands the outcome back to the activity. Channel 1 passes the WeChat prepay
 * fields to weiXinPay. Channel 2 passes the Alipay data and the order id to aliPay. Channel 3
 * reports success at once, and any other channel does nothing.
 */
package com.telvador.businessbase.base

import android.util.Log
import com.telvador.businessbase.net.WxPaydata
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.net.response.PayResponse

/**
 * <pre>
 *     desc   : 微信、支付宝或余额支付回调
 * </pre>
 */
class PayCallback(private val payChannel: Int, val activity : BaseActivity, val orderId : Int) : (DataResponse<PayResponse>?) -> Unit {

    override fun invoke(response: DataResponse<PayResponse>?) {
        when(payChannel){
            1 -> { //微信支付
                Log.d("lizard", "weixin pay ")
                val payResponse: WxPaydata = response?.data?.prepayWithRequestPaymentResponse!!

                activity.weiXinPay(payResponse.appid, payResponse.partnerId, payResponse.prepayId,
                    payResponse.packageVal, payResponse.nonceStr, payResponse.timestamp, payResponse.sign)
            }
            2 -> { //支付宝
                val aliPayData = response?.data?.aliPayData
                Log.d("lizard", "it?.data?.aliPayData---$aliPayData")
                // With no Alipay data, the order is reported as failed through onPayResult, so the
                // activity still receives a result.
                response?.data?.aliPayData?.let { it1 -> activity.aliPay(it1, orderId) }
                    ?: kotlin.run { activity.onPayResult(false, "", orderId, payChannel) }
            }
            3 -> { //余额支付
                activity.onPayResult(true, "", orderId, payChannel)
            }
        }
    }
}
