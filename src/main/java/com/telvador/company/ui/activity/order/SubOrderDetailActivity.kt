/*
 * Shows one sub-order, loaded by the "orderId" intent extra, and builds a row of action buttons
 * for it. init styles the toolbar and calls getSubOrderDetail. A successful load stores the result
 * in orderTemp and renders it through initOrderInfo. A failed load renders an empty OrderResponse,
 * then shows a toast. Every button action reads orderTemp when clicked, so it acts on the last
 * loaded order. The corporate-transfer and Alipay payment paths reload the order after success,
 * and the fee-detail file can be downloaded or previewed through PreviewNoticeDialog.
 */
package com.telvador.company.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.BaseUtils
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MathUtils
import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.OrderOperationButton
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.OrderResponse
import com.telvador.businessbase.ui.PayCompanyActivity
import com.telvador.businessbase.ui.order.TicketApplyActivity
import com.telvador.company.databinding.ActivityCompanyOrderDetailBinding
import com.telvador.company.ui.dialog.PreviewNoticeDialog

import java.io.File

class SubOrderDetailActivity : BaseActivity() {

    /**
     * Bound lazily to containerView, so it must not be read before BaseActivity has inflated
     * activityContentId into that container.
     */
    private val binding by lazy { ActivityCompanyOrderDetailBinding.bind(containerView) }
    
    override fun showToolbar() = false

    override fun showTitle() = ""

    override fun activityContentId() = com.telvador.company.R.layout.activity_company_order_detail

    override fun getStatusBarColor() = resources.getColor(com.telvador.businessbase.R.color.theme)

    override fun init() {
        binding.toolbar.run {
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            imgRight.run {
                setImageResource(com.telvador.businessbase.R.drawable.servant_white)
                visibility = View.GONE
                setOnClickListener {
                    // contactOrder receives orderTemp as it is at click time, not as it was when
                    // this listener was attached.
                    getCommonServantInfo { id, name, image ->
                        contactOrder(orderTemp, id, name, image, true)
                    }
                }
            }
            btnBack.run {
                setImageResource(com.telvador.businessbase.R.drawable.btn_back_white)
                setOnClickListener {
                    finish()
                }
            }
        }
        getSubOrderDetail()
    }

    /**
     * Starts as an empty OrderResponse so rendering and button building can read its fields before
     * any load succeeds. A successful load replaces it, and a failed load resets it.
     */
    private var orderTemp = OrderResponse()

    private fun getSubOrderDetail() {
        RequestUtils.doRequestResult(lifecycleScope, {
            // A missing extra sends -1 as the order id.
            RequestUtils.request.getOrderDetail(intent.getIntExtra("orderId", -1))
        }, { dataResponse ->
            val data = dataResponse?.data
            // A null response and a response without data both count as failure. The server's msg
            // is shown when present, otherwise the default text.
            if (dataResponse == null || data == null) {
                getOrderDetailFail(dataResponse?.msg ?: "获取订单失败")
                return@doRequestResult
            }

            orderTemp = data
            initOrderInfo()
        }, { getOrderDetailFail(it?.msg ?: "获取订单失败") })
    }

    private fun getOrderDetailFail(msg: String) {
        // Resetting clears values left from an earlier load, such as a reload after payment, so a
        // failed reload does not keep showing the old order.
        orderTemp = OrderResponse()
        initOrderInfo()
        showToast(msg)
    }

    private fun initOrderInfo() {
        binding.tvServiceName.text = orderTemp.serveName
        showPrice()
        binding.tvCount.text = "x " + orderTemp.serveNum
        binding.tvRemark.text = orderTemp.remark
        binding.tvOrderNumber.text = orderTemp.orderNo
        binding.tvOrderTime.text = orderTemp.createTime
        GlideUtils.show(this, StringUtils.getFirstImg(orderTemp.carouselImageUrls ?: ""), binding.serviceImg)

        // The order's own channel wins, then the intent extra, then empty. For example, a null
        // order channel with extra "2" shows "支付宝". Blank or unknown codes hide the pay-way row
        // and its divider line.
        val payChannel =  (orderTemp.payChannel ?: intent.getStringExtra("payChannel") ?: "")
        val payName = getPayChannel(payChannel)
        binding.tvPayType.text = payName
        if (payName.isBlank()) {
            binding.layoutPayWay.visibility = View.GONE
            binding.linePayWay.visibility = View.GONE
        } else {
            binding.layoutPayWay.visibility = View.VISIBLE
            binding.linePayWay.visibility = View.VISIBLE
        }
        // Copies the displayed order number text, which is empty after a failed load.
        binding.btnCopy.setOnClickListener {
            if (BaseUtils.copyStr(this, binding.tvOrderNumber.text.toString())) {
                showToast("已复制到剪贴板")
            }
        }
        binding.tvState.text = orderTemp.orderStatusName
        binding.tvDesc.text = ""
        // Buttons are rebuilt on every render, so they follow the current status.
        operationButtons()
    }
    
    /**
     * Maps channel codes "3", "2" and "1" to labels. Any other code gives a blank name.
     */
    private fun getPayChannel(payChannel: String) = when (payChannel) {
        "3" -> "对公"
        "2" -> "支付宝"
        "1" -> "微信"
        else -> ""
    }

    private fun showPrice() {
        // The zero check reads actualPrice, but the shown text comes from pricePresent. A zero
        // actualPrice shows the rmb string followed by "-".
        val price = if (MathUtils.isZero(orderTemp.actualPrice)) "-" else orderTemp.pricePresent
        binding.tvPricePresent.text = resources.getString(com.telvador.businessbase.R.string.rmb) + price
        binding.tvPriceOriginal.text = "元"
    }

    /**
     * The fee-detail button is left out only when payDetailUrl is non-null and blank. A null URL
     * still adds the button, and clicking it then reaches the "查询失败" branch of showPayDetail.
     */
    private fun payDetailCheck(): MutableList<OrderOperationButton> = if (orderTemp.payDetailUrl?.isBlank() == true) mutableListOf() else mutableListOf(
        getCommonOperationButtonWhite().apply {
            this.text = "费用明细"
            this.function = {
                showPayDetail()
            }
        }
    )

    /**
     * Both branches start from payDetailCheck. Status "1" with "showPay" adds the pay button, and
     * statuses "2", "5" or "7" with "showPay" add the invoice button. For example, status "2",
     * showPay true and a non-blank detail URL give [费用明细, 开票].
     */
    private fun operations(): MutableList<OrderOperationButton> {
        val temp: MutableList<OrderOperationButton>
        if (orderTemp.orderStatus == "1") {
            temp = payDetailCheck()

            if (intent.getBooleanExtra("showPay", false)) {
                temp += getCommonOperationButtonTheme().apply {
                    this.text = "去支付"
                    this.function = {
                        val payUrl = orderTemp.payUrl
                        if (orderTemp.payChannel == "3" && payUrl != null && payUrl.isNotBlank()) {
                            showToast("您已提交，请等待审核")
                        } else {
                            // When the channel is null or unknown, payStart matches nothing and
                            // the click has no effect.
                            payStart(orderTemp.payChannel ?: intent.getStringExtra("payChannel"))
                        }
                    }
                }
            }

        } else {
            temp = payDetailCheck()
        }

        if (intent.getBooleanExtra("showPay", false)) {
            if (orderTemp.orderStatus == "2" || orderTemp.orderStatus == "5" || orderTemp.orderStatus == "7") {
                temp += getCommonOperationButtonWhite().apply {
                    this.text = "开票"
                    this.function = {
                        startActivity(Intent(this@SubOrderDetailActivity, TicketApplyActivity::class.java).apply {
                            this.putExtra("orderId", orderTemp.id)
                            this.putExtra("orderNo", orderTemp.orderNo)
                        })
                    }
                }
            }
        }

        return temp
    }

    private fun showPayDetail() {
        val payDetailUrl = orderTemp.payDetailUrl
        if (payDetailUrl != null) {
            showPreviewNoticeDialog(payDetailUrl)
        } else {
            showToast("查询失败")
        }
    }
    
    /**
     * Positive downloads the file. Negative previews it only when FileUtils.isUrlFileValid accepts
     * the URL, otherwise it asks the user to download instead.
     */
    private fun showPreviewNoticeDialog(url: String) {
        PreviewNoticeDialog(this, object : OnDialogListener<Any> {
            override fun onPositive(value: Any?) {
                downloadPayDetail(url, false)
            }

            override fun onNegative() {
                if (FileUtils.isUrlFileValid(url)) {
                    downloadPayDetail(url, true)
                } else showToast("文件不支持预览，请直接下载")
            }
        }, "确认操作").show()
    }

    private fun downloadPayDetail(url: String, preview: Boolean) {
        // The loading text tracks the percentage from onProgress. onComplete's value is the local
        // file path, which is either previewed or shown in a toast.
        showLoading("请稍后 0%")
        downloadFile(FileUtils.formatImgUrl(url), object : DownloadProgressListener {
            override fun onProgress(progress: Int) {
                updateLoading("请稍后 " + progress + "%")
            }

            override fun onComplete(value: String) {
                closeLoading()
                if (preview) {
                    previewFile(value)
                } else {
                    showToast("下载完成：" + value)
                }
            }

            // In preview mode the file at the reported path is deleted, and both "预览失败" and "下载失败"
            // toasts appear. Plain downloads show only the second toast.
            override fun onFail(value: String?) {
                closeLoading()
                if (preview) {
                    showToast("预览失败")
                    value?.run { File(this).delete() }
                }
                showToast("下载失败")
            }
        }, false)
    }
    
    /**
     * "3" opens PayCompanyActivity with request code 2345, whose result arrives in
     * onActivityResult. "2" calls the base pay with channel 2. "1" only shows a toast, and any
     * other value does nothing.
     */
    private fun payStart(payChannel: String?) {
        when (payChannel) {
            "3" -> { // 对公支付
                startActivityForResult(Intent(this, PayCompanyActivity::class.java).apply {
                    this.putExtra("orderId", orderTemp.id)
                    this.putExtra("showCancel", true)
                }, 2345)
            }

            "2" -> pay(orderTemp.id, 2)

            "1" -> {
                showToast("微信支付")
            }
        }
    }

    /**
     * On success the order is reloaded so status and buttons update. Channel 3 adds a note about
     * waiting for review.
     */
    override fun onPayResult(success: Boolean, msg: String, orderId: Int, payChannel: Int) {
        if (success) {
            showToast("支付成功" + if (payChannel == 3) ",请等待审核" else "")
            getSubOrderDetail()
        } else {
            showToast("支付失败")
        }
    }

    private fun operationButtons() {
        // The old buttons must be removed first, or each render would add another copy of the row.
        binding.layoutOperation.removeAllViews()
        operations().forEach { item ->
            val button = TextView(this).apply {
                this.text = item.text
                this.setOnClickListener {
                    item.function.invoke()
                }
                this.setBackgroundResource(item.background)
                this.setTextColor(item.textColor)
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                val padding = resources.getDimension(com.common.commonlib.R.dimen.font_20dp).toInt()
                this.setPadding(padding, 0, padding, 0)
                this.gravity = Gravity.CENTER
            }
            // Each button wraps its text width, has a fixed font_35dp height and a font_14dp right
            // margin as the gap to the next button.
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimension(com.common.commonlib.R.dimen.font_35dp).toInt())
            layoutParams.setMargins(0, 0, resources.getDimension(com.common.commonlib.R.dimen.font_14dp).toInt(), 0)
            binding.layoutOperation.addView(button, layoutParams)
        }
    }

    /**
     * Template with empty text and a no-op action, which callers replace inside apply. It uses the
     * negative background with the normal text color, while the theme variant below uses bg_button
     * with white text.
     */
    private fun getCommonOperationButtonWhite() = OrderOperationButton("",
        com.telvador.businessbase.R.drawable.bg_button_negative,
        resources.getColor(com.telvador.businessbase.R.color.color_text)) { }

    private fun getCommonOperationButtonTheme() = OrderOperationButton("",
        com.telvador.businessbase.R.drawable.bg_button,
        resources.getColor(com.telvador.businessbase.R.color.white)) { }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 2345 returning RESULT_OK counts as a submitted transfer. A cancelled
        // transfer leaves the screen as it was.
        if (requestCode == 2345 && resultCode == Activity.RESULT_OK) {
            showToast("提交成功，等待审核")
            getSubOrderDetail()
        }
    }
}
