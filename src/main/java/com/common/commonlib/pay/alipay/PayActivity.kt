/*
 * Base activity that starts WeChat and Alipay payments. WeChat payment copies the server-supplied
 * fields into a PayReq and sends it through the IWXAPI that PayLib's registered provider returns;
 * no result comes back through this class. Alipay payment runs PayTask.payV2 on a new thread and
 * posts the result map to mHandler. mHandler runs on the thread that created the activity, turns
 * the map into a PayResult and reports success or failure through onPayResult. The order id from
 * aliPay is kept in a field for the handler to report, so a second aliPay call before the first
 * finishes replaces it.
 */
package com.common.commonlib.pay.alipay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq

abstract class PayActivity : AppCompatActivity() {

    companion object {
        const val SDK_PAY_FLAG = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 微信支付
     */
    fun weiXinPay(
        appid1: String,
        partnerId1: String,
        prepayId1: String,
        packageValue1: String,
        nonceStr1: String,
        timeStamp1: String,
        sign1: String
    ) {
        val req = PayReq()
        req.appId = appid1
        req.partnerId = partnerId1
        req.prepayId = prepayId1
        req.packageValue = packageValue1
        req.nonceStr = nonceStr1
        req.timeStamp = timeStamp1
        req.sign = sign1
        // If no provider is registered, or it returns null, the request is only logged and nothing
        // is sent.
        val wxApi = PayLib.wxApiProvider?.getWxApi()
        if (wxApi != null) {
            wxApi.sendReq(req)
        } else {
            Log.e("lizard", "wxApi 未初始化")
        }
    }

    /**
     * Order id of the latest aliPay call, read by mHandler when the result arrives; stays -1 until
     * aliPay is first called.
     */
    private var orderId: Int = -1

    /**
     * 支付宝支付
     *
     * @param payString 支付宝订单信息
     * @param orderId 订单id
     */
    fun aliPay(payString: String, orderId: Int) {
        this.orderId = orderId
        val activity: Activity = this
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(payString, true)
            Log.d("lizard", "aliPay.payV2---$result")
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Only mHandler calls this in the shown code, passing 2 as payChannel for Alipay; subclasses
     * override it, and the default does nothing.
     */
    open fun onPayResult(success: Boolean, msg: String, orderId: Int, payChannel: Int) {
        // open 之后重写 不报错
    }

    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PayActivity.SDK_PAY_FLAG -> {
                    // msg.obj is the map that payV2 returned; any resultStatus other than the
                    // compared value, including null, is reported as a failure.
                    @Suppress("UNCHECKED_CAST") val authResult =
                        PayResult(msg.obj as Map<String?, String?>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = authResult.result// 同步返回需要验证的信息
                    Log.d("lizard", "handleMessage.payV2---$resultInfo")
                    val resultStatus = authResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onPayResult(true, "支付成功", orderId, 2)
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        onPayResult(false, "支付失败", orderId, 2)
                    }
                }
            }
        }
    }
}
