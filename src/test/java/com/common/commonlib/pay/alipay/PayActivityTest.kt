/*
 * Drives a PayActivity subclass that records each onPayResult call as "success msg orderId
 * payChannel". The Alipay tests choose the next payment's status ahead of time with
 * PayTask.setNextResultStatus, then wait for the callback. The WeChat test swaps in a reflective
 * IWXAPI proxy through PayLib's provider and checks the PayReq that was sent. The @After hook
 * clears the provider so later tests start without one.
 */
package com.common.commonlib.pay.alipay

import com.alipay.sdk.app.PayTask
import com.common.commonlib.CommonApplication
import com.common.commonlib.waitFor
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class TestPayActivity : PayActivity() {
    val results = mutableListOf<String>()
    override fun onPayResult(success: Boolean, msg: String, orderId: Int, payChannel: Int) {
        results += "$success $msg $orderId $payChannel"
    }
}

/** J21: Alipay's answer reaches onPayResult; WeChat Pay gets the server's fields. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class PayActivityTest {
    private val activity = Robolectric.buildActivity(TestPayActivity::class.java).setup().get()

    @After
    fun noProvider() {
        PayLib.wxApiProvider = null
    }

    @Test
    fun alipayUnpaidReportsFailure() {
        // With no status preset the payment is reported as failed; 42 comes back as orderId and 2
        // as the channel.
        activity.aliPay("app_id=1&biz_content=x", 42)
        waitFor { activity.results.isNotEmpty() }
        assertEquals(listOf("false 支付失败 42 2"), activity.results)
    }

    @Test
    fun alipayStatus9000ReportsSuccess() {
        PayTask.setNextResultStatus("9000")
        activity.aliPay("app_id=1&biz_content=y", 7)
        waitFor { activity.results.isNotEmpty() }
        assertEquals(listOf("true 支付成功 7 2"), activity.results)
    }

    @Test
    fun weiXinPaySendsTheServersFieldsToWeChat() {
        val sent = mutableListOf<PayReq>()
        // The proxy answers every IWXAPI call: sendReq captures its PayReq, methods returning
        // boolean get true, all others get null.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent += args[0] as PayReq
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as IWXAPI
        // Called before any provider is set; sent.single() below shows this call sent nothing.
        activity.weiXinPay("app", "partner", "prepay", "Sign=WXPay", "nonce", "1700000000", "sign")
        PayLib.setWxApiProvider(object : IWxApiProvider {
            override fun getWxApi() = api
        })
        activity.weiXinPay("app", "partner", "prepay", "Sign=WXPay", "nonce", "1700000000", "sign")
        val req = sent.single()
        assertEquals(
            listOf("app", "partner", "prepay", "Sign=WXPay", "nonce", "1700000000", "sign"),
            listOf(req.appId, req.partnerId, req.prepayId, req.packageValue, req.nonceStr, req.timeStamp, req.sign)
        )
    }
}
