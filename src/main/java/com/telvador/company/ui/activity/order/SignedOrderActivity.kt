/*
 * Describes the signed-order state for the shared order-detail screen: its code, label, icon,
 * description, action buttons and an extra layout. Only the extra layout's protocol row gets a
 * click handler.
 */
package com.telvador.company.ui.activity.order

import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.company.R
import com.telvador.company.databinding.LayoutOrderSignedBinding
import com.telvador.company.ui.activity.CompanyBaseOrderDetailActivity

class SignedOrderActivity : CompanyBaseOrderDetailActivity() {

    /**
     * Bound on first access, so extraView must already hold the inflated layout_order_signed.
     */
    private val binding: LayoutOrderSignedBinding by lazy {
        LayoutOrderSignedBinding.bind(extraView)
    }

    override fun stateCode() = OrderConstant.ORDER_COMPANY_SIGNED

    override fun state() = "已签约"

    override fun stateSrc() = R.drawable.big_signed

    override fun desc() = "后台审核完成后，将开始为您提供服务"

    override fun operations(): MutableList<OrderOperationButton> {
        val operations = mutableListOf<OrderOperationButton>()
        // Invoice is hidden only when isPeriod is true and payType is "cycle"; a null orderBean
        // still shows it, since null != "cycle".
        if (orderBean?.isPeriod == false || orderBean?.payType != "cycle") {
            // 周期单且支付方式为周期时 不显示开发票
            operations.add(getCommonOperationButtonWhite().apply {
                this.text = "开票"
                this.function = { doTicket() }
            })
        }

        // Needs isPeriod exactly false, so a null orderBean or isPeriod hides refund.
        if (orderBean?.isPeriod == false) {
            // 周期单不显示退款
            operations.add(getCommonOperationButtonWhite().apply {
                this.text = "退款"
                this.function = { goRefundReason() }
            })
        }

        return operations
    }


    override fun extraView() = R.layout.layout_order_signed

    override fun doUiExtra() {
        binding.layout_2.setOnClickListener {
            checkServiceProtocol()
        }
    }

    override fun doDataExtra() {

    }
}
