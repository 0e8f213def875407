/*
 * Shows the outcome screen after a submit or payment, driven entirely by the launching intent's
 * extras: "type" picks the title, result text, reason text, button label and button action,
 * "success" (default true) picks the icon and the failure wording, and "orderId" (default -1)
 * decides whether there is an order to open. The button's action is built once in init as a
 * lambda, and for order-related types it switches to the "mmkv_user" store, then posts either a
 * company or a personal order-detail event through BusinessActivityObservable.
 */
package com.telvador.businessbase.ui

import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityPayResultBinding
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.OrderDetailJumpBean

class ResultActivity : BaseActivity() {
    /**
     * Bound lazily to containerView on first use, which happens in init.
     */
    private val binding: ActivityPayResultBinding by lazy {
        ActivityPayResultBinding.bind(containerView)
    }

    override fun showTitle(): String {
        return getResultTitle()
    }

    override fun activityContentId(): Int {
        return R.layout.activity_pay_result
    }


    override fun init() {
        binding.run {
            // A caller that omits "success" gets the success icon and success wording.
            val success = intent.getBooleanExtra("success", true)
            //按钮点击
            tvBtn.setOnClickListener { getButtonClick(success).invoke() }
            //按钮文字
            tvBtn.text = getButtonText()
            //结果文字
            tvResult.text = getResultContent(success)
            //失败原因
            tvReason.text = getResultReason(success)
            //图片
            imgResult.setImageResource(if (success) R.drawable.success else R.mipmap.fail)
        }
    }

    private fun getResultTitle(): String{
        // A missing or unrecognised type falls back to the generic title.
        return when (intent.getStringExtra("type")) {
            "submit" -> "提交成功"
            "pay" -> "支付结果"
            "submitPayWaitCheck" -> "提交成功"
            else -> "结果"
        }
    }

    private fun getResultContent(success: Boolean): String{
        return when (intent.getStringExtra("type")) {
            "submit" -> "提交成功"
            "pay" -> if (success) "付款成功" else "付款失败"
            "submitPayWaitCheck" -> "提交成功，等待审核"
            else -> ""
        }
    }

    private fun getResultReason(success: Boolean): String{
        // For "submit" the reason line shows whatever the caller passed as "content", or nothing;
        // for "pay" and "submitPayWaitCheck" a fixed message appears only on failure.
        return when (intent.getStringExtra("type")) {
            "submit" -> intent.getStringExtra("content") ?: ""
            "pay" -> if (success) "" else "订单状态异常，请查询后再试。"
            "submitPayWaitCheck" -> if (success) "" else "订单状态异常，请查询后再试。"
            else -> ""
        }
    }

    private fun getButtonText(): String{
        return when (intent.getStringExtra("type")) {
            "submit" -> if (intent.getIntExtra("orderId", -1) < 0) "返回首页" else "查看订单"
            "pay" -> "查看订单"
            "submitPayWaitCheck" -> "查看订单"
            else -> "返回"
        }
    }

    /**
     * Returns the action instead of running it; the three order types share the same body.
     */
    private fun getButtonClick(success: Boolean): (() -> Unit){
        return when (intent.getStringExtra("type")) {
            "submit" -> if (intent.getIntExtra("orderId", -1) < 0) {
                { finish() }
            } else {
                {
                    MMKVUtils.switch_("mmkv_user")
                    // The store is switched on every click, right before the company flag is read.
                    if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
                        // Company users get an event carrying the success flag and order id, and
                        // this screen is not finished here.
                        BusinessActivityObservable.observe("jump_after_pay", OrderDetailJumpBean(this, success, intent.getIntExtra("orderId", -1)))
                    } else {
                        // Personal users get an event carrying the order id and an empty string,
                        // after which this screen closes.
                        BusinessActivityObservable.observe("jump_to_person_order_detail", OrderDetailJumpBean(this, intent.getIntExtra("orderId", -1), ""))
                        finish()
                    }
                }
            }
            "pay" -> {
                {
                    MMKVUtils.switch_("mmkv_user")
                    if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
                        BusinessActivityObservable.observe("jump_after_pay", OrderDetailJumpBean(this, success, intent.getIntExtra("orderId", -1)))
                    } else {
                        BusinessActivityObservable.observe("jump_to_person_order_detail", OrderDetailJumpBean(this, intent.getIntExtra("orderId", -1), ""))
                        finish()
                    }
                }
            }
            "submitPayWaitCheck" -> {
                {
                    MMKVUtils.switch_("mmkv_user")
                    if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
                        BusinessActivityObservable.observe("jump_after_pay", OrderDetailJumpBean(this, success, intent.getIntExtra("orderId", -1)))
                    } else {
                        BusinessActivityObservable.observe("jump_to_person_order_detail", OrderDetailJumpBean(this, intent.getIntExtra("orderId", -1), ""))
                        finish()
                    }
                }
            }
            else -> {{ finish() }}
        }
    }
}
