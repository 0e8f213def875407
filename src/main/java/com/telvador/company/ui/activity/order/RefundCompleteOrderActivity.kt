package com.telvador.company.ui.activity.order

import com.telvador.businessbase.constant.OrderConstant

/** A refunded order: the refunding screen with its own state and text, and the same buy-again button. */
class RefundCompleteOrderActivity : RefundingOrderActivity() {
    override fun state() = "已退款"

    override fun stateCode() = OrderConstant.ORDER_COMPANY_REFUND_COMPLETE

    override fun desc() = "退款已按原路返回"
}
