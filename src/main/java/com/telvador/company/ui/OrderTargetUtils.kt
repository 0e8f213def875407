package com.telvador.company.ui

import android.content.Context
import android.content.Intent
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
        // Status codes are compared as strings, so a number or any unlisted code gives null and no
        // screen opens.
        return when (order.orderStatus) {
            "1" -> {
                Intent(context, PayWaitOrderActivity::class.java)
            }
            "2" -> {
                Intent(context, SignWaitOrderActivity::class.java)
            }
            "3" -> {
                Intent(context, CanceledOrderActivity::class.java)
            }
            "4" -> {
                Intent(context, SignedOrderActivity::class.java)
            }
            "5" -> {
                Intent(context, ServicingOrderActivity::class.java)
            }
            "6" -> {
                Intent(context, RefundingOrderActivity::class.java)
            }
            "7" -> {
                Intent(context, CompleteOrderActivity::class.java)
            }
            "8" -> {
                Intent(context, RefundCompleteOrderActivity::class.java)
            }
            else -> {
                // The extra is added only when an intent exists, so callers must handle null
                // before starting it.
                null
            }
        }?.also { intent ->
            intent.putExtra("orderId", order.id)
        }
    }
}
