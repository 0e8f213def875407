package com.telvador.company.ui.activity.order

import com.telvador.businessbase.R
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.company.databinding.LayoutOrderServiceProgressBinding
import com.telvador.company.databinding.LayoutOrderServicingBinding
import com.telvador.company.ui.activity.CompanyBaseOrderDetailActivity

class ServicingOrderActivity : CompanyBaseOrderDetailActivity() {

    private val binding: LayoutOrderServicingBinding by lazy {
        LayoutOrderServicingBinding.bind(extraView)
    }

    /**
     * The timeline rows are drawn into this block inside layout_progress.
     */
    private val progressBinding: LayoutOrderServiceProgressBinding by lazy {
        LayoutOrderServiceProgressBinding.inflate(layoutInflater, binding.layoutProgress, true)
    }

    override fun state() = "服务中"

    override fun stateCode() = OrderConstant.ORDER_COMPANY_SERVICING

    override fun stateSrc() = R.drawable.big_servicing

    override fun desc() = "平台正在为您提供服务"

    override fun operations(): MutableList<OrderOperationButton> {
        val operations = mutableListOf<OrderOperationButton>()
        // 周期单且支付方式为周期时 不显示开发票
        if (!orderBean.isPeriod || orderBean.payType != "cycle") {
            operations.add(getCommonOperationButtonWhite().apply {
                text = "开票"
                function = { doTicket() }
            })
        }
        return operations
    }

    override fun extraView() = com.telvador.company.R.layout.layout_order_servicing

    override fun doUiExtra() {
        binding.layout_2.setOnClickListener {
            checkServiceProtocol()
        }
    }

    override fun doDataExtra() {
        showProgress(orderBean.appSubOrderList ?: listOf(), progressBinding.root)
    }
}
