/*
 * Abstract company order-detail screen. Subclasses supply an optional extra section, the header
 * text and icon, the expected status code and the action buttons. init builds the shared layout
 * and then loads the order named by the "orderId" intent extra. If the loaded status differs from
 * stateCode(), it hands off to the detail screen that OrderTargetUtils picks and finishes itself;
 * otherwise the order is kept in orderTemp, drawn, and passed to doDataExtra. Cancel, refund and
 * payment flows act on orderTemp and then re-fetch the order to detect a status change, with
 * results coming back through request codes 1234 and 2345.
 */
package com.telvador.company.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.BaseUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.StringUtils
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.OrderBaseRequestBody
import com.telvador.businessbase.net.response.OrderResponse
import com.telvador.businessbase.ui.PayCompanyActivity
import com.telvador.businessbase.ui.order.RefundReasonActivity
import com.telvador.businessbase.ui.order.TicketApplyActivity
import com.telvador.company.R
import com.telvador.company.databinding.ActivityCompanyOrderDetailBinding
import com.telvador.company.ui.OrderTargetUtils
import com.telvador.company.ui.activity.order.SubOrderDetailActivity

import java.io.File

abstract class CompanyBaseOrderDetailActivity : BaseActivity() {

    /**
     * Created lazily from containerView, so the binding is built on its first use inside init
     * rather than when the activity is constructed.
     */
    private val binding by lazy {
        ActivityCompanyOrderDetailBinding.bind(containerView)
    }

    /**
     * Read-only access to orderTemp; it returns the current reference, so callers see the new
     * object after a reload and an empty OrderResponse before one.
     */
    val orderBean: OrderResponse
        get() = orderTemp

    /**
     * Starts as an empty OrderResponse so field reads before the request finishes need no null
     * check on the order itself; it is replaced on success and reset on failure.
     */
    private var orderTemp: OrderResponse = OrderResponse()

    /**
     * Assigned only when extraView() is not -1; a subclass that returns -1 must never read it, or
     * the lateinit access throws.
     */
    lateinit var extraView: View

    override fun getStatusBarColor(): Int {
        return resources.getColor(com.telvador.businessbase.R.color.theme)
    }

    override fun showTitle(): String {
        return "订单详情"
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun activityContentId(): Int {
        return R.layout.activity_company_order_detail
    }

    /**
     * Layout resource for the subclass section, or -1 when the subclass adds nothing.
     */
    abstract fun extraView(): Int
    /**
     * Runs right after the extra view is inflated and attached, before the order request starts,
     * so it can set up views but has no order data yet.
     */
    abstract fun doUiExtra()
    /**
     * Order matters: the extra view and header are set up from subclass values that do not depend
     * on the order, and only then is the order requested.
     */
    override fun init() {
        if (extraView() != -1) {
            extraView = LayoutInflater.from(this).inflate(extraView(), null, false)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // One dimension value is reused for all four margins around the extra section.
            val margin =
                resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
            params.leftMargin = margin
            params.rightMargin = margin
            params.bottomMargin = margin
            params.topMargin = margin
            binding.container.addView(extraView, params)
            doUiExtra()
        }

        binding.toolbar.apply {
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            imgRight.apply {
                setImageResource(com.telvador.businessbase.R.drawable.servant_white)
                visibility = View.VISIBLE
                setOnClickListener {
                    // orderTemp is read when the button is tapped, so a tap before loading
                    // finishes passes the empty order.
                    getCommonServantInfo { type, name, image ->
                        contactOrder(orderTemp, type, name, image)
                    }
                }
            }
            btnBack.apply {
                setImageResource(com.telvador.businessbase.R.drawable.btn_back_white)
                setOnClickListener {
                    finish()
                }
            }
        }
        binding.apply {
            tvState.text = state()
            tvDesc.text = desc()
            val srcId = stateSrc()
            // -1 means no icon; INVISIBLE rather than GONE keeps the icon's space in the header
            // layout.
            imgStatus.visibility = if (srcId == -1) View.INVISIBLE else View.VISIBLE
            if (srcId != -1) {
                imgStatus.setImageResource(srcId)
            }
            // Copies whatever tvOrderNumber currently shows, which is empty until the order loads
            // or after a failed load.
            btnCopy.setOnClickListener {
                if (BaseUtils.copyStr(
                        this@CompanyBaseOrderDetailActivity,
                        tvOrderNumber.text.toString()
                    )
                ) {
                    showToast(this@CompanyBaseOrderDetailActivity, "已复制到剪贴板")
                }
            }
        }
        getOrderDetail()
    }

    /**
     * Called again on each initOrderInfo run, including the failure path with an empty order, so
     * implementations must tolerate empty fields.
     */
    abstract fun operations(): List<OrderOperationButton>

    /**
     * 订单状态状态码
     */
    abstract fun stateCode(): String

    abstract fun desc(): String

    @DrawableRes
    abstract fun stateSrc(): Int

    abstract fun state(): String

    private fun operationButtons() {
        // Clearing first keeps repeated loads from stacking duplicate buttons.
        binding.layoutOperation.removeAllViews()
        operations().forEach {
            TextView(this).apply {
                text = it.text
                // The click parameter is ignored; it refers to the OrderOperationButton of this
                // iteration, so each view runs its own button's function.
                setOnClickListener { _ ->
                    it.function()
                }
                setBackgroundResource(it.background)
                setTextColor(it.textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                val padding = this@CompanyBaseOrderDetailActivity.resources
                    .getDimension(com.common.commonlib.R.dimen.font_20dp).toInt()
                setPadding(padding, 0, padding, 0)
                gravity = Gravity.CENTER
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    this@CompanyBaseOrderDetailActivity.resources
                        .getDimension(com.common.commonlib.R.dimen.font_35dp).toInt()
                )
                // Only a right margin is set, so the last button also keeps a trailing gap.
                params.rightMargin =
                    this@CompanyBaseOrderDetailActivity.resources
                        .getDimension(com.common.commonlib.R.dimen.font_14dp).toInt()
                binding.layoutOperation.addView(this, params)
            }
        }
    }


    /**
     * Fills the common order fields from orderTemp and then rebuilds the action buttons; null text
     * fields show as empty strings.
     */
    private fun initOrderInfo() {
        binding.apply {
            val order = orderTemp
            tvServiceName.text = order.serveName ?: ""
            showPrice()
            tvCount.text = "x ${order.serveNum}"
            tvRemark.text = order.remark ?: ""
            tvOrderNumber.text = order.orderNo ?: ""
            tvOrderTime.text = order.createTime ?: ""
            GlideUtils.show(
                this@CompanyBaseOrderDetailActivity,
                StringUtils.getFirstImg(order.carouselImageUrls ?: ""),
                serviceImg
            )
            // Example: payChannel "2" gives 支付宝 and shows the row; a null or unknown channel maps
            // to "" and hides both the row and its divider.
            val payWay = getPayChannel(orderTemp.payChannel ?: "")
            tvPayType.text = payWay
            if (payWay.isBlank()) {
                layoutPayWay.visibility = View.GONE
                linePayWay.visibility = View.GONE
            } else {
                layoutPayWay.visibility = View.VISIBLE
                linePayWay.visibility = View.VISIBLE
            }
        }
        operationButtons()
    }

    /**
     * The price type decides the secondary text: "fix" strikes through the original price, "unfix"
     * shows it plain, "periodic" shows the cycle unit in its place, and any other value leaves it
     * blank. The present price always gets the currency prefix.
     */
    private fun showPrice() {
        binding.apply {
            when (orderTemp.priceType) {
                "fix" -> {
                    tvPriceOriginal.text =
                        StringUtils.getDeleteLineString(orderTemp.priceOriginalString)
                }
                "unfix" -> {
                    tvPriceOriginal.text = orderTemp.priceOriginalString
                }
                "periodic" -> {
                    tvPriceOriginal.text = orderTemp.cycleUnit
                }
                else -> {
                    tvPriceOriginal.text = ""
                }
            }
            tvPricePresent.text =
                "${resources.getString(com.telvador.businessbase.R.string.rmb)}${orderTemp.pricePresent}"
        }
    }

    /**
     * Progress updates keep rewriting the loading text. On completion the downloaded path is
     * previewed. On failure a file left at the returned path is deleted before the toast. The
     * catch covers exceptions thrown synchronously by downloadFile itself.
     */
    private fun downloadServiceProtocol(url: String) {
        try {
            downloadFile(url,
                object : DownloadProgressListener {
                    override fun onProgress(progress: Int) {
                        showLoading("下载中$progress%")
                    }

                    override fun onComplete(value: String) {
                        closeLoading()
                        previewFile(value)
                    }

                    override fun onFail(value: String?) {
                        closeLoading()
                        value?.let {
                            val file = File(it)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                        showToast(this@CompanyBaseOrderDetailActivity, "预览失败")
                    }
                }, false
            )
        } catch (e: Exception) {
            closeLoading()
            showToast(this, "预览失败")
        }
    }

    /**
     * Maps the backend channel codes "1" to "3" to labels; any other value yields an empty string,
     * which initOrderInfo treats as no payment method.
     */
    private fun getPayChannel(channel: String): String {
        return when (channel) {
            "1" -> "微信"
            "2" -> "支付宝"
            "3" -> "对公"
            else -> ""
        }
    }

    /**
     * The order id comes from the intent with a default of 0. When the returned status differs
     * from stateCode(), it shows a loading dialog, waits 1000 ms, and builds a minimal bean
     * holding only id and status for OrderTargetUtils. If a target exists, this screen is
     * replaced; if not, the loading dialog closes and the page stays with only its header filled.
     * The early returns keep a mismatched order out of orderTemp.
     */
    fun getOrderDetail() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.getOrderDetail(intent.getIntExtra("orderId", 0))
        }, { response ->
            response?.data?.let { data ->
                if (stateCode() != data.orderStatus) {
                    showLoading("确认订单状态")
                    binding.root.postDelayed({
                        val bean = OrderResponse()
                        bean.id = data.id
                        bean.orderStatus = data.orderStatus
                        val intent = OrderTargetUtils.getTargetOrderDetail(this, bean)
                        if (intent != null) {
                            closeLoading()
                            startActivity(intent)
                            finish()
                        } else {
                            closeLoading()
                        }
                    }, 1000)
                    return@doRequestResult
                }
                orderTemp = data
                initOrderInfo()
                doDataExtra()
                return@doRequestResult
            }
            // Reached when the call succeeds but data is null; the server message is used if
            // present, otherwise a default text.
            val msg = response?.msg ?: "获取订单失败"
            getOrderDetailFail(msg)
        }, { response ->
            val msg = response?.msg ?: "获取订单失败"
            getOrderDetailFail(msg)
        })
    }

    /**
     * Called only after a successful load whose status matches stateCode(), once orderTemp and the
     * common views are filled.
     */
    abstract fun doDataExtra()

    /**
     * Resets to an empty order and redraws, so fields from an earlier load are cleared and the
     * buttons are rebuilt from operations().
     */
    private fun getOrderDetailFail(msg: String) {
        orderTemp = OrderResponse()
        initOrderInfo()
        showToast(this@CompanyBaseOrderDetailActivity, msg)
    }

    /**
     * Sends the id of the currently loaded order; on success it re-checks the status so the screen
     * can move to the cancelled state's detail view.
     */
    fun cancelOrder() {
        RequestUtils.doRequestResult(lifecycleScope, {
            val body = OrderBaseRequestBody().apply {
                id = orderTemp.id
            }
            RequestUtils.request.cancelCompanyOrder(body)
        }, {
            showToast(this, "取消成功")
            checkOrderStateChanged()
        }, { response ->
            val msg = response?.msg ?: "操作失败"
            showToast(this, msg)
        })
    }

    /**
     * Channel "1" only shows a toast, "2" goes through the inherited pay with channel 2, and "3"
     * opens the company transfer screen under request code 2345 with the cancel option on. A null
     * or other channel does nothing.
     */
    fun payStart(orderId: Int) {
        when (orderTemp.payChannel) {
            "1" -> {
                showToast(this, "微信支付")
            }
            "2" -> {
                pay(orderId, 2)
            }
            "3" -> {
                val intent = Intent(this, PayCompanyActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("showCancel", true)
                startActivityForResult(intent, 2345)
            }
        }
    }

    /**
     * Channel 3 gets a message that the payment awaits review; a success triggers a status
     * re-check, while a failure only shows a toast.
     */
    override fun onPayResult(success: Boolean, msg: String, orderId: Int, payChannel: Int) {
        if (success) {
            showToast(
                this,
                if (payChannel == 3) "支付成功,请等待审核" else "支付成功"
            )
            checkOrderStateChanged()
        } else {
            showToast(this, "支付失败")
        }
    }

    fun goRefundReason() {
        val intent = Intent(this, RefundReasonActivity::class.java)
        intent.putExtra("orderId", orderTemp.id)
        intent.putExtra("orderNo", orderTemp.orderNo)
        intent.putExtra("finalPrice", orderTemp.actualPrice)
        startActivityForResult(intent, 1234)
    }

    /**
     * 1234 is the refund-reason result and 2345 the company transfer result. For 2345, a "cancel"
     * function extra cancels the order. Any other extra is treated as a channel-3 payment result,
     * with success defaulting to false when the extra is missing. Other request codes, such as
     * 3456, fall through with only the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            checkOrderStateChanged()
        }
        if (requestCode == 2345 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getStringExtra("function") == "cancel") {
                cancelOrder()
            }
            else {
                onPayResult(data.getBooleanExtra("success",false),"",orderTemp.id,3)
            }
        }
    }

    /**
     * A null or blank contract URL gives the same toast; otherwise the loading dialog is shown
     * before the download starts.
     */
    fun checkServiceProtocol() {
        orderTemp.contractUrl?.let { url ->
            if (url.isBlank()) {
                showToast(this, "未查询到有效服务协议")
                return
            }
            showLoading("下载中")
            downloadServiceProtocol(url)
        } ?: run {
            showToast(this, "未查询到有效服务协议")
        }
    }

    fun doTicket() {
        val intent = Intent(this, TicketApplyActivity::class.java)
        intent.putExtra("orderId", orderTemp.id)
        intent.putExtra("orderNo", orderTemp.orderNo)
        startActivity(intent)
    }

    /**
     * 检查订单是否已经改变,并切换activity
     * 退款申请，支付成功后，检查订单状态是否改变，
     * 如果改变就直接跳转到目标订单详情，并finish自己
     */
    private fun checkOrderStateChanged() {
        // Unlike getOrderDetail, there is no delay, the full returned data goes to
        // OrderTargetUtils, and a failed request is silently ignored. If the status is unchanged,
        // nothing on screen is redrawn.
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.getOrderDetail(intent.getIntExtra("orderId", 0))
        }, { response ->
            response?.data?.let { data ->
                if (stateCode() != data.orderStatus) {
                    val intent = OrderTargetUtils.getTargetOrderDetail(baseContext, data)
                    if (intent != null) {
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }, {

        })
    }

    /**
     * On success the toast shows the server message and the screen closes; on failure the screen
     * stays open.
     */
    fun deleteOrder() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.deleteOrder(orderTemp.id)
        }, { response ->
            val msg = response?.msg ?: "删除失败"
            showToast(this@CompanyBaseOrderDetailActivity, msg)
            finish()
        }, { response ->
            val msg = response?.msg ?: "删除失败"
            showToast(this@CompanyBaseOrderDetailActivity, msg)
        })
    }

    /**
     * Neutral button template: empty text, the negative background, the regular text color and a
     * click action that does nothing.
     */
    fun getCommonOperationButtonWhite(): OrderOperationButton {
        return OrderOperationButton(
            "",
            com.telvador.businessbase.R.drawable.bg_button_negative,
            resources.getColor(com.telvador.businessbase.R.color.color_text)
        ) {}
    }

    /**
     * Theme-colored counterpart of the neutral template: empty text, the filled background, white
     * text and a no-op action.
     */
    fun getCommonOperationButtonTheme(): OrderOperationButton {
        return OrderOperationButton(
            "",
            com.telvador.businessbase.R.drawable.bg_button,
            resources.getColor(com.telvador.businessbase.R.color.white)
        ) {}
    }

    /**
     * Draws one row per sub-order; the whole layout is shown only for periodic orders but is
     * filled either way. Status 1 gets the themed unchecked icon and a pay button, and status 7
     * gets the checked icon and a theme-colored connector. For example, statuses [7, 1] give a
     * checked first row with a colored line and a second row with a pay button and no line,
     * because the last row's connector is hidden. The detail button appears for non-1 rows except
     * the row whose id equals the current order's id.
     */
    fun showProgress(progress: List<OrderResponse.SubOrder>, progressLayout: LinearLayout) {
        progressLayout.isVisible = orderTemp.isPeriod
        progressLayout.removeAllViews()
        progress.forEachIndexed { index, subOrder ->
            val item = LayoutInflater.from(this)
                .inflate(R.layout.item_progress, null, false)
            item.findViewById<TextView>(R.id.tv_title).text = subOrder.showName ?: ""
            item.findViewById<TextView>(R.id.tv_label).text =
                "(${OrderConstant.getCompanySubOrderState(subOrder.orderStatus.toString())} ${subOrder.showTime ?: ""})"
            val resId = when (subOrder.orderStatus) {
                1 -> com.common.commonlib.R.drawable.rb_uncheck_theme
                7 -> com.common.commonlib.R.drawable.rb_check
                else -> com.common.commonlib.R.drawable.rb_uncheck
            }
            item.findViewById<ImageView>(R.id.icon).setImageResource(resId)
            val colorID = if (subOrder.orderStatus == 7) {
                com.telvador.businessbase.R.color.theme
            } else {
                com.telvador.businessbase.R.color.color_DDDDDD
            }
            item.findViewById<View>(R.id.line)
                .setBackgroundColor(resources.getColor(colorID))
            item.findViewById<View>(R.id.line).isVisible = index != progress.size - 1

            item.findViewById<TextView>(R.id.btn_pay).apply {
                isVisible = subOrder.orderStatus == 1
                setOnClickListener {
                    goSubOrderDetail(subOrder.id, orderTemp.payChannel)
                }
            }
            item.findViewById<TextView>(R.id.btn_detail).apply {
                isVisible = !(1 == subOrder.orderStatus) && orderTemp.id != subOrder.id
                setOnClickListener {
                    goSubOrderDetail(subOrder.id, orderTemp.payChannel)
                }
            }
            progressLayout.addView(
                item,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * showPay is true only for a periodic price type with cycle payment. The child is started
     * under request code 3456, which onActivityResult does not handle.
     */
    private fun goSubOrderDetail(subOrderId: Int, payChannel: String?) {
        val intent = Intent(this, SubOrderDetailActivity::class.java).apply {
            putExtra("orderId", subOrderId)
            putExtra("payChannel", payChannel)
            putExtra(
                "showPay",
                orderTemp.priceType == "periodic" && orderTemp.payType == "cycle"
            )
        }
        startActivityForResult(intent, 3456)
    }
}
