/*
 * Detail screen for a completed company order. It gives CompanyBaseOrderDetailActivity its state
 * label, state code, icon and description, and offers at most one action, an invoicing button.
 */
package com.telvador.company.ui.activity.order

import com.telvador.businessbase.R
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.company.ui.activity.CompanyBaseOrderDetailActivity

class CompleteOrderActivity : CompanyBaseOrderDetailActivity() {
    override fun state() = "已完成"

    override fun stateCode() = OrderConstant.ORDER_COMPANY_COMPLETE

    override fun stateSrc() = R.drawable.big_complete

    override fun desc() = "订单已完成，感谢您的购买"

    override fun operations(): MutableList<OrderOperationButton> {
        val list = mutableListOf<OrderOperationButton>()
        // The invoice button is left out only when the order is periodic and payType is "cycle".
        // For example, isPeriod true with payType "cycle" gives an empty list, while isPeriod true
        // with any other payType still shows the button.
        if (!orderBean.isPeriod || orderBean.payType != "cycle") {
            val btnTicket = getCommonOperationButtonWhite().apply {
                text = "开票"
                function = {
                    doTicket()
                }
            }
            list.add(btnTicket)
        }
        return list
    }

    override fun extraView() = -1

    override fun doDataExtra() {
    }

    override fun doUiExtra() {
    }


}
