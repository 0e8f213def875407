/*
 * Shows one order's details to the customer and offers the actions its status allows. init wires
 * the toolbar and copy button, then getOrderDetail loads the order by the intent's orderId. On
 * success the order goes into orderTemp, initOrderInfo fills the fields, and stateData picks the
 * status text, icon and row of action buttons. Each action either calls the server or opens
 * another screen, and when the status may have changed, the detail is fetched again so the page is
 * rebuilt. orderTemp is the one shared state that every view and action reads.
 */
package com.telvador.person.ui.activity.order

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.BaseUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MathUtils
import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.OrderBaseRequestBody
import com.telvador.businessbase.net.response.OrderResponse
import com.telvador.businessbase.ui.PayCompanyActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.businessbase.ui.order.RefundReasonActivity
import com.telvador.businessbase.ui.order.TicketApplyActivity
import com.telvador.person.R
import com.telvador.person.databinding.ActivityPersonOrderDetailBinding

class PersonOrderDetailActivity : BaseActivity() {

    /**
     * Binds to the already inflated containerView instead of inflating a new layout. Being lazy,
     * the lookup happens on first access, which is in init.
     */
    private val binding by lazy { ActivityPersonOrderDetailBinding.bind(containerView) }

    override fun getStatusBarColor(): Int = resources.getColor(com.telvador.businessbase.R.color.theme)

    /**
     * Turns off the base toolbar. init styles the toolbar in this layout instead, with a
     * transparent background and white icons.
     */
    override fun showToolbar(): Boolean = false

    override fun showTitle(): String = "订单详情"

    override fun activityContentId(): Int = R.layout.activity_person_order_detail

    override fun init() {
        binding.toolbar.apply {
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            imgRight.apply {
                setImageResource(com.telvador.businessbase.R.drawable.servant_white)
                visibility = View.VISIBLE
                // orderTemp is read at click time, so before the first load finishes the empty
                // default order is what contactOrder receives, together with the id, name and
                // avatar from getCommonServantInfo.
                setOnClickListener {
                    getCommonServantInfo { id, name, headImg ->
                        contactOrder(orderTemp, id, name, headImg)
                    }
                }
            }
            btnBack.apply {
                setImageResource(com.telvador.businessbase.R.drawable.btn_back_white)
                setOnClickListener { finish() }
            }
        }
        binding.btnCopy.setOnClickListener {
            // The toast appears only when copyStr reports success. A failed copy gives no
            // feedback.
            if (BaseUtils.copyStr(this, binding.tvOrderNumber.text.toString())) {
                showToast(this, "已复制到剪贴板")
            }
        }
        // Runs after all listeners are set, so the views are wired before any response arrives.
        getOrderDetail()
    }

    /**
     * Starts as an empty OrderResponse so the views can be filled with or without a loaded order.
     * Each successful fetch replaces it whole, and a failure resets it to empty.
     */
    var orderTemp = OrderResponse()

    /**
     * The state decides the label, the description, the big icon and the buttons. The same string
     * feeds each lookup, so an unknown state gives an empty description, no icon and no buttons.
     */
    private fun stateData(orderState: String) {
        binding.apply {
            tvState.text = OrderConstant.getPersonOrderState(orderState)
            tvDesc.text = desc(orderState)
            val stateSrc = stateSrc(orderState)
            // -1 is the stateSrc sentinel for "no icon". INVISIBLE rather than GONE keeps the
            // icon's space, so the layout does not shift between states.
            imgStatus.visibility = if (stateSrc == -1) View.INVISIBLE else View.VISIBLE
            if (stateSrc != -1)
                imgStatus.setImageResource(stateSrc)
        }
        operationButtons(orderState)
    }

    private fun operationButtons(orderState: String) {
        // stateData runs after every refetch. Without clearing first, each reload would add
        // another set of buttons.
        binding.layoutOperation.removeAllViews()
        val operations = operations(orderState)
        operations.forEach { button ->
            val textView = TextView(this)
            textView.text = button.text
            // The lambda is looked up on the button when clicked. The builders assign function
            // after creating the button, and that assignment is what runs.
            textView.setOnClickListener { button.function.invoke() }
            textView.setBackgroundResource(button.background)
            textView.setTextColor(button.textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            // The dimensions are resolved to pixels and truncated by toInt. They set 20dp side
            // padding, a fixed 35dp height and a 14dp gap to the right of each button.
            val dp20 = resources.getDimension(com.common.commonlib.R.dimen.font_20dp).toInt()
            textView.setPadding(dp20, 0, dp20, 0)
            textView.gravity = Gravity.CENTER
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimension(com.common.commonlib.R.dimen.font_35dp).toInt()
            )
            layoutParams.rightMargin = resources.getDimension(com.common.commonlib.R.dimen.font_14dp).toInt()
            binding.layoutOperation.addView(textView, layoutParams)
        }
    }

    /**
     * Also runs on the empty order from getOrderDetailFail, so every field must accept default
     * values. Null image URLs become "" before getFirstImg.
     */
    private fun initOrderInfo() {
        binding.apply {
            tvServiceName.text = orderTemp.serveName
            showPrice()
            tvCount.text = "x ${orderTemp.serveNum}"
            tvRemark.text = orderTemp.remark
            tvOrderNumber.text = orderTemp.orderNo
            tvOrderTime.text = orderTemp.createTime
            GlideUtils.show(
                this@PersonOrderDetailActivity,
                StringUtils.getFirstImg(orderTemp.carouselImageUrls ?: ""),
                serviceImg
            )
            doRefundView()
            doMentorView()
            // An unknown or missing channel maps to "". The payment row and its divider line are
            // then hidden together.
            val payType = getPayChannel(orderTemp.payChannel ?: "")
            tvPayType.text = payType
            if (payType.isBlank()) {
                layoutPayWay.visibility = View.GONE
                linePayWay.visibility = View.GONE
            } else {
                layoutPayWay.visibility = View.VISIBLE
                linePayWay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * priceType decides what the original-price slot shows. "fix" shows the original price through
     * getDeleteLineString, "unfix" shows it plain, "periodic" shows cycleUnit there, and any other
     * type shows nothing.
     */
    private fun showPrice() {
        binding.apply {
            tvPriceOriginal.text = when (orderTemp.priceType) {
                "fix" -> StringUtils.getDeleteLineString(orderTemp.priceOriginalString)
                "unfix" -> orderTemp.priceOriginalString
                "periodic" -> orderTemp.cycleUnit
                else -> ""
            }
            // The rmb string is joined to the price with no space, while the refund amount below
            // puts a space between them.
            tvPricePresent.text = resources.getString(com.telvador.businessbase.R.string.rmb) + orderTemp.pricePresent
        }
    }

    private fun doRefundView() {
        binding.apply {
            // The refund block needs both status "8" and a non-zero refund amount. An order with
            // status "8" and refundMoney 0 keeps it hidden.
            if (orderTemp.orderStatus == "8" && !MathUtils.isZero(orderTemp.refundMoney)) {
                layoutRefund.visibility = View.VISIBLE
                tvRefundPrice.text = resources.getString(com.telvador.businessbase.R.string.rmb) + " " + orderTemp.refundMoney
            } else {
                layoutRefund.visibility = View.GONE
            }
        }
    }

    private fun doMentorView() {
        binding.apply {
            // An order without a mentor (tutorName null or the default "") hides the mentor block.
            if (!orderTemp.tutorName.isNullOrEmpty()) {
                layoutMentor.visibility = View.VISIBLE

                tvMentorName.text = orderTemp.tutorName
                tvMentorLabel.text = orderTemp.tutorLabel
                GlideUtils.show(
                    this@PersonOrderDetailActivity,
                    StringUtils.getFirstImg(orderTemp.tutorCarouselImageUrls, ","),
                    imgMentor
                )

                // The contact button is made visible only for status "5". It uses the first entry
                // of the comma-separated mentor image list as the avatar.
                if (orderTemp.orderStatus == "5") {
                    btnContactMentor.visibility = View.VISIBLE
                    btnContactMentor.setOnClickListener {
                        contactOrder(
                            orderTemp,
                            orderTemp.tutorId,
                            orderTemp.tutorName ?: "",
                            StringUtils.getFirstImg(orderTemp.tutorCarouselImageUrls, ",")
                        )
                    }
                }
            } else {
                layoutMentor.visibility = View.GONE
            }
        }
    }

    /**
     * Maps the numeric channel string to a display label. Any other value yields "", which
     * initOrderInfo treats as "hide the payment row".
     */
    private fun getPayChannel(channel: String) = when (channel) {
        "1" -> "微信"
        "2" -> "支付宝"
        "3" -> "对公"
        else -> ""
    }

    /**
     * The three lambdas are the request, the success handler and the failure handler. A missing
     * orderId extra requests order 0.
     */
    private fun getOrderDetail() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request
                .getOrderDetail(intent.getIntExtra("orderId", 0))
        }, { response ->
            val order = response?.data
            // A response whose data is null goes down the same failure path as a failed request.
            if (order != null) {
                orderTemp = order
                initOrderInfo()
                // The server's status wins. If it is null, the "state" extra passed by the caller
                // is used, and then "", which shows no icon and no buttons.
                stateData(order.orderStatus ?: intent.getStringExtra("state") ?: "")
            } else {
                getOrderDetailFail(response?.msg ?: "获取订单失败")
            }
        }, { response ->
            getOrderDetailFail(response?.msg ?: "获取订单失败")
        })
    }

    /**
     * Clearing orderTemp and redrawing keeps details from an earlier load from staying on screen
     * after a failed refresh.
     */
    private fun getOrderDetailFail(msg: String) {
        orderTemp = OrderResponse()
        initOrderInfo()
        showToast(this, msg)
    }

    /**
     * Called from the confirm dialog and from the PayCompanyActivity result. The request body
     * carries only the id of the current orderTemp, and success triggers a refetch.
     */
    fun cancelOrder() {
        RequestUtils.doRequestResult(lifecycleScope, {
            val body = OrderBaseRequestBody()
            body.id =orderTemp.id
            RequestUtils.request
                .cancelCompanyOrder(body)
        }, { response ->
            showToast(this, "取消成功")
            checkOrderStateChanged()
        }, { response ->
            showToast(this, response?.msg ?: "操作失败")
        })
    }

    /**
     * Branches on the loaded order's payChannel. A null or unknown channel does nothing.
     */
    private fun payStart() {
        when (orderTemp.payChannel) {
            "1" -> {
                showToast(this, "微信支付")
            }
            "2" -> {
                pay(intent.getIntExtra("orderId", 0), 2)
            }
            "3" -> {
                val intent = Intent(this, PayCompanyActivity::class.java)
                intent.putExtra("orderId",orderTemp.id)
                intent.putExtra("showCancel", true)
                // The result comes back through onActivityResult under 2345. showCancel lets that
                // screen return a "cancel" choice.
                startActivityForResult(intent, 2345)
            }
        }
    }

    /**
     * Overrides the base callback. Channel 3 payments add a note about waiting for review to the
     * success toast, and only success triggers a refetch.
     */
    override fun onPayResult(success: Boolean, msg: String, orderId: Int, payChannel: Int) {
        if(success){
            showToast(this, "支付成功${if(payChannel == 3)",请等待审核" else ""}")
            checkOrderStateChanged()
        }else {
            showToast(this, "支付失败")
        }
    }

    private fun goRefundReason() {
        val intent = Intent(this, RefundReasonActivity::class.java)
        intent.putExtra("orderId",  orderTemp.id)
        intent.putExtra("orderNo",  orderTemp.orderNo)
        intent.putExtra("finalPrice",  orderTemp.actualPrice)
        // 1234 ties the refund screen's result to the refetch in onActivityResult.
        startActivityForResult(intent, 1234)
    }

    /**
     * The request codes match the ones used by goRefundReason (1234) and payStart (2345). Results
     * with other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                checkOrderStateChanged()
            }
        }
        if (requestCode == 2345) {
            if (resultCode == RESULT_OK && data != null) {
                // "cancel" cancels the order. Any other or missing value counts as a payment
                // result, with success defaulting to false, reported as channel 3 for orderTemp's
                // id.
                when(data.getStringExtra("function")){
                    "cancel" -> {
                        cancelOrder()
                    }
                    else -> onPayResult(data.getBooleanExtra("success",false),"",orderTemp.id,3)
                }
            }
        }
    }

    private fun doTicket() {
        val intent = Intent(this, TicketApplyActivity::class.java)
        intent.putExtra("orderId",  orderTemp.id)
        intent.putExtra("orderNo",  orderTemp.orderNo)
        startActivity(intent)
    }

    /**
     * The single refresh point: a new fetch rebuilds the fields, the status and the buttons from
     * the fresh orderTemp.
     */
    private fun checkOrderStateChanged() {
        getOrderDetail()
    }

    /**
     * On success the toast shows the server message and the screen closes.
     */
    private fun deleteOrder() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request
                .deleteOrder(orderTemp.id)
        }, { response ->
            showToast(this, response?.msg ?: "删除失败")
            finish()
        }, { response ->
            showToast(this, response?.msg ?: "删除失败")
        })
    }

    /**
     * A template with empty text and a no-op action. Callers set text and function after adding it
     * to their list, which works because the list holds the same object the apply block edits.
     */
    private fun getCommonOperationButtonWhite(): OrderOperationButton =
        OrderOperationButton(
            "",
            com.telvador.businessbase.R.drawable.bg_button_negative,
            resources.getColor(com.telvador.businessbase.R.color.color_text),
            {}
        )

    private fun getCommonOperationButtonTheme(): OrderOperationButton =
        OrderOperationButton(
            "",
            com.telvador.businessbase.R.drawable.bg_button,
            resources.getColor(com.telvador.businessbase.R.color.white),
            {}
        )

    /**
     * Returns a drawable id, or -1 when the state has no icon. Statuses "6" and "8" share one
     * image.
     */
    private fun stateSrc(orderState: String): Int {
        return when (orderState) {
            "1" -> com.telvador.businessbase.R.drawable.big_pay_wait
            "3" -> com.telvador.businessbase.R.drawable.big_cancel
            "7" -> com.telvador.businessbase.R.drawable.big_complete
            "6" -> com.telvador.businessbase.R.drawable.big_refund
            "8" -> com.telvador.businessbase.R.drawable.big_refund
            "5" -> com.telvador.businessbase.R.drawable.big_servicing
            "4" -> R.drawable.big_service_wait
            else -> -1
        }
    }

    /**
     * Statuses "5" and "4" share a description, and any state not listed gets "".
     */
    private fun desc(orderState: String): String =
        when (orderState) {
            "1" -> "请及时付款"
            "3" -> "订单关闭，如需服务可以点击再次购买"
            "5", "4" -> "等待平台确认，确认后即开始服务"
            "6" -> "正在等待平台审核您的退款申请"
            "7" -> "服务已结束"
            "8" -> "退款已按原路返回"
            else -> ""
        }

    /**
     * Builds a fresh list on each call, so buttons are never shared between renders. Unknown
     * states give an empty list and an empty button row.
     */
    private fun operations(orderState: String): MutableList<OrderOperationButton> =
        when (orderState) {
            "1" -> getPayWaitOperations()
            "3" -> getCancelOperations()
            "8" -> getRefundCompleteOperations()
            "7" -> getCompleteOperations()
            "6" -> getRefundingOperations()
            "5" -> getServicingOperations()
            "4" -> getServiceWaitOperations()
            else -> mutableListOf()
        }

    private fun getPayWaitOperations(): MutableList<OrderOperationButton> {
        val operations = mutableListOf<OrderOperationButton>()
        getCommonOperationButtonWhite().apply {
            operations.add(this)
            text = "取消订单"
            // The order is cancelled only on the dialog's positive choice. The negative choice
            // just closes it.
            function = {
                showNoticeDialog("确认取消?",
                    object : OnDialogListener<Any?> {
                        override fun onPositive(value: Any?) {
                            cancelOrder()
                        }

                        override fun onNegative() {
                        }
                    })
            }
        }
        getCommonOperationButtonTheme().apply {
            operations.add(this)
            text = "去支付"
            function = {
                if (orderTemp.priceType == "unfix" && MathUtils.isZero(orderTemp.actualPrice)) {
                    showToast(this@PersonOrderDetailActivity, "请先咨询客服改价")
                } else {
                    val payUrl = orderTemp.payUrl
                    when {
                        // A channel "3" order with a non-blank payUrl is taken as already
                        // submitted. For example, payChannel "3" with payUrl "" still goes to
                        // payStart and opens PayCompanyActivity.
                        orderTemp.payChannel == "3" && payUrl != null && !payUrl.isBlank() -> showToast(this@PersonOrderDetailActivity, "您已提交，请等待审核")
                        else -> {
                            payStart()
                        }
                    }
                }
            }
        }
        return operations
    }

    private fun getServiceWaitOperations(): MutableList<OrderOperationButton> {
        val operations = mutableListOf<OrderOperationButton>()
        getCommonOperationButtonWhite().apply {
            operations.add(this)
            text = "退款"
            // Opens the refund-reason screen. A confirmed refund comes back as RESULT_OK under
            // 1234 and triggers a refetch.
            function = { goRefundReason() }
        }
        return operations
    }

    private fun getCancelOperations(): MutableList<OrderOperationButton> {
        val operations = mutableListOf<OrderOperationButton>()
        getCommonOperationButtonWhite().apply {
            operations.add(this)
            text = "删除订单"
            // After a successful delete, deleteOrder closes this screen.
            function = { deleteOrder() }
        }
        getCommonOperationButtonTheme().apply {
            operations.add(this)
            text = "再次购买"
            // Opens the service page for the order's serveId and closes this detail screen. The
            // same action is repeated in the two refund builders below.
            function = {
                val intent = Intent(baseContext, ServiceDetailActivity::class.java)
                intent.putExtra("id", orderTemp.serveId)
                startActivity(intent)
                finish()
            }
        }
        return operations
    }

    /**
     * This status shows no action buttons, which leaves layoutOperation empty.
     */
    private fun getServicingOperations(): MutableList<OrderOperationButton> {
        return mutableListOf()
    }

    /**
     * Offers only the buy-again action, with no refund or delete option.
     */
    private fun getRefundingOperations(): MutableList<OrderOperationButton> {
        val operations = mutableListOf<OrderOperationButton>()
        getCommonOperationButtonTheme().apply {
            operations.add(this)
            text = "再次购买"
            function = {
                val intent = Intent(baseContext, ServiceDetailActivity::class.java)
                intent.putExtra("id", orderTemp.serveId)
                startActivity(intent)
                finish()
            }
        }
        return operations
    }

    /**
     * Same single buy-again button as the refunding builder.
     */
    private fun getRefundCompleteOperations(): MutableList<OrderOperationButton> {
        val operations = mutableListOf<OrderOperationButton>()
        getCommonOperationButtonTheme().apply {
            operations.add(this)
            text = "再次购买"
            function = {
                val intent = Intent(baseContext, ServiceDetailActivity::class.java)
                intent.putExtra("id", orderTemp.serveId)
                startActivity(intent)
                finish()
            }
        }
        return operations
    }

    /**
     * No buttons for this status either.
     */
    private fun getCompleteOperations(): MutableList<OrderOperationButton> {
        return mutableListOf()
    }
}
