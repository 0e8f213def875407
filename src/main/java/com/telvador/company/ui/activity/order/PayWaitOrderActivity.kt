package com.telvador.company.ui.activity.order

import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MathUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.company.ui.activity.CompanyBaseOrderDetailActivity

class PayWaitOrderActivity : CompanyBaseOrderDetailActivity() {
    override fun state() = "待付款"

    override fun stateCode() = OrderConstant.ORDER_COMPANY_PAY_WAIT

    override fun stateSrc() = R.drawable.big_pay_wait

    override fun desc() = "请及时付款"

    override fun operations(): MutableList<OrderOperationButton> {
        val btnCancel = getCommonOperationButtonWhite().apply {
            text = "取消订单"
            function = {
                showNoticeDialog("确认取消?", object : OnDialogListener<Any?> {
                    override fun onPositive(value: Any?) {
                        cancelOrder()
                    }

                    override fun onNegative() {
                    }
                })
            }
        }
        val btnPay = getCommonOperationButtonTheme().apply {
            text = "去支付"
            function = {
                if (orderBean.priceType == "unfix" && MathUtils.isZero(orderBean.actualPrice)) {
                    showToast(this@PayWaitOrderActivity, "请先咨询客服改价")
                } else if (orderBean.payChannel == "3" && !orderBean.payUrl.isNullOrBlank()) {
                    showToast(this@PayWaitOrderActivity, "您已提交，请等待审核")
                } else {
                    payStart(orderBean.id)
                }
            }
        }
        return mutableListOf(btnCancel, btnPay)
    }

    override fun extraView() = -1

    override fun doUiExtra() {
    }

    override fun doDataExtra() {
    }
}
