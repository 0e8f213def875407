/*
 * Maps an order's status to the detail activity for that status and builds an Intent for it. The
 * Intent carries the order id in the "orderId" extra. Each of the eight handled statuses has its
 * own activity. Any other status yields null, which callers must check before starting anything.
 */
package com.telvador.company.ui

import android.content.Context
import android.content.Intent
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.net.response.OrderResponse
import com.telvador.company.ui.activity.order.CanceledOrderActivity
import com.telvador.company.ui.activity.order.CompleteOrderActivity
import com.telvador.company.ui.activity.order.PayWaitOrderActivity
import com.telvador.company.ui.activity.order.RefundCompleteOrderActivity
import com.telvador.company.ui.activity.order.RefundingOrderActivity
import com.telvador.company.ui.activity.order.ServicingOrderActivity
import com.telvador.company.ui.activity.order.SignWaitOrderActivity
import com.telvador.company.ui.activity.order.SignedOrderActivity

object OrderTargetUtils {

    /**
     * 获取订单详情界面
     */
    fun getTargetOrderDetail(context: Context?, order: OrderResponse): Intent? {
        // The when expression yields null for an unmatched status, and the safe call after it then
        // skips putExtra, so only an Intent that was built gets the id.
        return when (order.orderStatus) {
            OrderConstant.ORDER_COMPANY_PAY_WAIT -> {
                Intent(context, PayWaitOrderActivity::class.java)
            }
            OrderConstant.ORDER_COMPANY_SIGN_WAIT -> {
                Intent(context, SignWaitOrderActivity::class.java)
            }
            OrderConstant.ORDER_COMPANY_CANCEL -> {
                Intent(context, CanceledOrderActivity::class.java)
            }
            OrderConstant.ORDER_COMPANY_SIGNED -> {
                Intent(context, SignedOrderActivity::class.java)
            }
            OrderConstant.ORDER_COMPANY_SERVICING -> {
                Intent(context, ServicingOrderActivity::class.java)
            }
            OrderConstant.ORDER_COMPANY_REFUNDING -> {
                Intent(context, RefundingOrderActivity::class.java)
            }
            OrderConstant.ORDER_COMPANY_COMPLETE -> {
                Intent(context, CompleteOrderActivity::class.java)
            }
            OrderConstant.ORDER_COMPANY_REFUND_COMPLETE -> {
                Intent(context, RefundCompleteOrderActivity::class.java)
            }
            else -> {
                // Covers every status not listed above, including new or unknown values from the
                // server.
                null
            }
        }?.also { intent ->
            intent.putExtra("orderId", order.id)
        }
    }
}
