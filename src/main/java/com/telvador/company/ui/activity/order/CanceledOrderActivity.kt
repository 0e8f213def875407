/*
 * Detail screen for a cancelled company order. It gives CompanyBaseOrderDetailActivity its state
 * label, state code, icon and description, plus two action buttons. It does no extra view or data
 * work.
 */
package com.telvador.company.ui.activity.order

import android.content.Intent
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.company.ui.activity.CompanyBaseOrderDetailActivity

class CanceledOrderActivity : CompanyBaseOrderDetailActivity() {
    override fun state() = "已取消"

    override fun stateCode() = OrderConstant.ORDER_COMPANY_CANCEL

    override fun stateSrc() = R.drawable.big_cancel

    override fun desc() = "订单关闭，如需服务可以点击再次购买"

    /**
     * Returns delete in the white style and buy-again in the theme style, in that order. A fresh
     * list is built on each call.
     */
    override fun operations(): MutableList<OrderOperationButton> {
        val btnDelete = getCommonOperationButtonWhite().apply {
            text = "删除订单"
            function = {
                this@CanceledOrderActivity.deleteOrder()
            }
        }
        val btnBuyAgain = getCommonOperationButtonTheme().apply {
            text = "再次购买"
            // Opens the service detail for the order's serveId and closes this screen, so going
            // back skips the cancelled order.
            function = {
                startActivity(
                    Intent(baseContext, ServiceDetailActivity::class.java).apply {
                        putExtra("id", orderBean.serveId)
                    })
                finish()
            }
        }
        return mutableListOf(btnDelete, btnBuyAgain)
    }

    override fun doUiExtra() {
    }

    override fun extraView() = -1

    override fun doDataExtra() {
    }
}
