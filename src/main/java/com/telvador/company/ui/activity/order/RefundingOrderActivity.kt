package com.telvador.company.ui.activity.order

import android.content.Intent
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.company.ui.activity.CompanyBaseOrderDetailActivity

open class RefundingOrderActivity : CompanyBaseOrderDetailActivity() {
    override fun state() = "退款中"

    override fun stateCode() = OrderConstant.ORDER_COMPANY_REFUNDING

    override fun stateSrc() = R.drawable.big_refund

    override fun desc() = "正在等待平台审核您的退款申请"

    override fun operations(): MutableList<OrderOperationButton> {
        val btnBuyAgain = getCommonOperationButtonTheme().apply {
            text = "再次购买"
            function = {
                startActivity(
                    Intent(baseContext, ServiceDetailActivity::class.java).apply {
                        putExtra("id", orderBean.serveId)
                    })
                finish()
            }
        }
        return mutableListOf(btnBuyAgain)
    }

    override fun extraView() = -1

    override fun doUiExtra() {
    }

    override fun doDataExtra() {
    }
}
