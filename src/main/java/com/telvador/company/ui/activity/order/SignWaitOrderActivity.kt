/*
 * Fills in the base order-detail screen for an order waiting to be signed: it supplies the state
 * text, code, icon, description and action buttons, and adds an extra layout where the user picks
 * online or offline signing. That choice is stored in signOnline, which the two option buttons
 * toggle and the sign button reads to decide where to go. The online path opens SignOnlineActivity
 * for a result, and a RESULT_OK reply reloads the order detail.
 */
package com.telvador.company.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.view.View
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.company.R
import com.telvador.company.databinding.LayoutOrderSignWaitBinding
import com.telvador.company.ui.activity.CompanyBaseOrderDetailActivity

class SignWaitOrderActivity : CompanyBaseOrderDetailActivity() {

    /**
     * Bound lazily to extraView, the view inflated from layout_order_sign_wait.
     */
    private val binding: LayoutOrderSignWaitBinding by lazy {
        LayoutOrderSignWaitBinding.bind(extraView)
    }

    override fun state(): String {
        return "待签约"
    }

    override fun stateCode(): String {
        return OrderConstant.ORDER_COMPANY_SIGN_WAIT
    }

    override fun stateSrc(): Int {
        return R.drawable.big_sign_wait
    }

    override fun desc(): String {
        return "您的订单已生成，请尽快签约"
    }

    override fun operations(): MutableList<OrderOperationButton> {
        val btnSign = getCommonOperationButtonTheme()
        btnSign.text = "去签约"
        btnSign.function = {
            if (!orderBean.contractUrl.isNullOrBlank()) {
                showToast(this, "您已提交签约合同，请等待审核")
            } else if (signOnline) {
                val intent = Intent(this, SignOnlineActivity::class.java)
                // These extra keys match the ones SignOnlineActivity reads, and orderId falls back
                // to -1 there if missing.
                intent.putExtra("orderId", orderBean.id)
                intent.putExtra("orderNo", orderBean.orderNo)
                intent.putExtra("name", orderBean.serveName)
                intent.putExtra("time", orderBean.createTime)
                intent.putExtra("count", orderBean.serveNum)
                // 3456 is the same code onActivityResult checks before refreshing.
                startActivityForResult(intent, 3456)
            } else {
                // The offline screen is started without asking for a result, so returning from it
                // does not reload the detail.
                val intent = Intent(this, SignOfflineActivity::class.java)
                intent.putExtra("orderId", orderBean.id)
                intent.putExtra("name", orderBean.serveName)
                startActivity(intent)
            }
        }
        return mutableListOf<OrderOperationButton>().apply {
            add(btnSign)
            // Refund is offered only when isPeriod is false; add(0, ...) places it first, giving
            // [refund, sign].
            if (!orderBean.isPeriod) {
                val btnRefund = getCommonOperationButtonWhite()
                btnRefund.text = "退款"
                btnRefund.function = {
                    goRefundReason()
                }
                add(0, btnRefund)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3456 && resultCode == Activity.RESULT_OK) {
            getOrderDetail()
        }
    }

    override fun extraView(): Int {
        return R.layout.layout_order_sign_wait
    }

    /**
     * Starts true, so the sign button goes to the online flow until the user taps the offline
     * option.
     */
    private var signOnline = true

    override fun doUiExtra() {
        binding.apply {
            btnSignOnline.setOnClickListener {
                // Tapping the option that is already selected returns early without changing any
                // backgrounds or icons.
                if (signOnline) {
                    return@setOnClickListener
                }
                signOnline = true
                btnSignOffline.setBackgroundResource(com.telvador.businessbase.R.drawable.bg_white_r5)
                btnSignOnline.setBackgroundResource(R.drawable.bg_sign_way)
                iconOnline.visibility = View.VISIBLE
                iconOffline.visibility = View.GONE
            }
            btnSignOffline.setOnClickListener {
                if (!signOnline) {
                    return@setOnClickListener
                }
                signOnline = false
                btnSignOnline.setBackgroundResource(com.telvador.businessbase.R.drawable.bg_white_r5)
                btnSignOffline.setBackgroundResource(R.drawable.bg_sign_way)
                iconOffline.visibility = View.VISIBLE
                iconOnline.visibility = View.GONE
            }
        }
    }

    override fun doDataExtra() {
    }

}
