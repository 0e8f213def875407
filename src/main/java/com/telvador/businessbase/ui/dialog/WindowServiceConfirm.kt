/*
 * Shows a bottom popup that confirms a service purchase and builds the `ServiceBuyParam` handed to
 * the listener. The init block inflates the layout and wires the buttons first, then fills in the
 * image, name and price. Depending on `priceType` and `payType`, it also adds one selectable row
 * per attribute or per pay period. Row clicks and the quantity buttons keep updating the shared
 * `buyParam` and `currentAttrIndex`. The buy button copies the quantity into `buyParam`, passes it
 * to the listener set through `setListener`, and closes the window.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.ServiceBuyParam
import com.telvador.businessbase.databinding.WindowServiceConfirmBinding
import com.telvador.businessbase.net.response.ServiceAttr
import com.telvador.businessbase.net.response.ServiceDetailResponse
import com.telvador.businessbase.utils.DataUtils

/**
 * Description: 服务购买确认
 */
class WindowServiceConfirm(val context: Context, detailData: ServiceDetailResponse) : PopupWindow(context) {

    /**
     * Holds the inflated root view; it is assigned in `init` before anything reads `binding`.
     */
    private var contentView: View? = null

    /**
     * Binding is created on first access, so it must not be read before `contentView` is inflated
     * in `init`; the first read is the close-button wiring.
     */
    private val binding: WindowServiceConfirmBinding by lazy {
        WindowServiceConfirmBinding.bind(contentView!!)
    }

    /**
     * Assigned in `init` before `showPrice` and the row builders write into it; the click handlers
     * only run after construction.
     */
    private lateinit var buyParam: ServiceBuyParam  // 购买入参

    /**
     * Index of the checked row, shared by `showAttrs` and `showPeriods`; it starts at 0 because
     * the first row is pre-checked.
     */
    private var currentAttrIndex = 0// 当前选中规格位置

    private var listener: OnDialogListener<ServiceBuyParam>? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.window_service_confirm, null, false)
        // 设置Popwindow的View
        setContentView(contentView)
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000)) // 去掉黑边
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim

        binding.btnClose.setOnClickListener { dismiss() }
        // Decrement never goes below 1, and a blank field becomes "1": "5" gives "4", "1" stays
        // "1".
        binding.btnMinus.setOnClickListener {
            when {
                // 空
                binding.edtCount.text.toString().isBlank() -> binding.edtCount.setText("1")
                // >1
                getCountValue() > 1 -> binding.edtCount.setText("${getCountValue() - 1}")
                // =1
                else -> binding.edtCount.setText("1")
            }
        }
        // Increment is capped at 99: "98" gives "99", and "99" stays "99".
        binding.btnPlus.setOnClickListener {
            when {
                // 空
                binding.edtCount.text.toString().isBlank() -> binding.edtCount.setText("1")
                // <99
                getCountValue() < 99 -> binding.edtCount.setText("${getCountValue() + 1}")
                // =99
                else -> binding.edtCount.setText("99")
            }
        }
        binding.btnBuy.setOnClickListener {
            when {
                // A blank quantity only shows a toast and keeps the window open; with no listener
                // set, the click does nothing and the window stays open.
                binding.edtCount.text.isBlank() -> context.showToast("请填写数量")
                else -> listener?.let {
                    buyParam.count = binding.edtCount.text.toString()
                    it.onPositive(buyParam)
                    dismiss()
                }
            }

        }

        // 初始化数据

        buyParam = ServiceBuyParam()

        GlideUtils.show(
            context,
            StringUtils.getFirstImg(detailData.carouselImageUrls, ","),
            binding.serviceImg
        )
        binding.tvServiceName.text = detailData.serveName ?: ""
        showPrice(context, detailData)
        val attributeDtos = detailData.attributeDtos
        // Preselects the first attribute's id so a purchase without any row click still carries an
        // attribute.
        if (!attributeDtos.isNullOrEmpty()) {
            buyParam.attrId = attributeDtos[0].attrId
        }
        // The period label appears only when the service is periodic and `payType` is not "now".
        binding.tvPeriod.visibility =
            if (detailData.isPeriod && detailData.payType != "now") View.VISIBLE else View.GONE
        if (detailData.priceType == "fix") {
            // 固定价格
            binding.layoutAttr.visibility =
                if (detailData.isFixButWithoutAttrs) View.GONE else View.VISIBLE
            // Clearing the container keeps child positions equal to list indexes, which the row
            // click handlers rely on via `getChildAt`.
            binding.layoutAttrContainer.removeAllViews()
            // 超过4个才使用固定高度
            binding.layoutAttr.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                if (detailData.attributeDtos?.size ?: 0 > 4)
                    (4.5f * context.resources.getDimension(com.common.commonlib.R.dimen.font_60dp)).toInt() //每项60dp,可滚动
                else LinearLayout.LayoutParams.WRAP_CONTENT
            )
            detailData.attributeDtos?.let {
                if (!detailData.isFixButWithoutAttrs) {
                    showAttrs(it)
                }
            }
        } else if (detailData.priceType == "periodic") {
            // 周期性定价
            binding.layoutAttr.visibility = View.VISIBLE
            // 超过4个才使用固定高度
            binding.layoutAttr.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                if (detailData.payPeriods?.size ?: 0 > 4)
                    (4.5f * context.resources.getDimension(com.common.commonlib.R.dimen.font_60dp)).toInt() //每项60dp,可滚动
                else LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.layoutAttrContainer.removeAllViews()
            // Period rows are built only for "cycle" payment; any other `payType` hides the
            // selection area.
            if (detailData.payType == "cycle") {
                detailData.payPeriods?.let {
                    showPeriods(it)
                }
            } else {
                binding.layoutAttr.visibility = View.GONE
            }
        } else {
            binding.layoutAttr.visibility = View.GONE
        }
    }

    fun setListener(listener: OnDialogListener<ServiceBuyParam>?) {
        this.listener = listener
    }

    /**
     * Returns 0 for a blank field; otherwise it parses the text as an integer.
     */
    private fun getCountValue(): Int {
        return if (binding.edtCount.text.toString().isBlank()) {
            0
        } else {
            binding.edtCount.text.toString().toInt()
        }
    }

    /**
     * 初始化价格
     */
    private fun showPrice(context: Context, detail: ServiceDetailResponse) {
        // Starts `buyParam` with the service-level prices; selecting an attribute row later
        // overwrites them.
        buyParam.originalPrice = detail.priceOriginal
        buyParam.presentPrice = detail.pricePresent
        // "fix" shows the original price struck through, "periodic" shows `cycleUnit` in the same
        // slot, and any other type shows the plain original price string.
        if (detail.priceType == "fix") {
            binding.tvOriginalPrice.text =
                StringUtils.getDeleteLineString(detail.priceOriginalString)
        } else {
            // 周期性
            binding.tvOriginalPrice.text =
                if (detail.priceType == "periodic") detail.cycleUnit else detail.priceOriginalString
        }
        binding.tvPrice.text =
            context.resources.getString(R.string.rmb) + " " + detail.pricePresentString
    }

    /**
     * 初始化属性
     */
    private fun showAttrs(serviceAttrs: List<ServiceAttr>) {
        // Adds one row per attribute and checks only the first one.
        serviceAttrs.forEachIndexed { i, it ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_service_attr, null, false)
            setCheck(view.findViewById(R.id.rb), i == 0)
            view.findViewById<TextView>(R.id.tv_label).text = it.attrName
            view.setOnClickListener {
                // Clicking the row that is already checked does nothing. Otherwise the new row is
                // checked, the attribute's id and prices are copied into `buyParam` and the price
                // texts, and the previous row is unchecked by its index before `currentAttrIndex`
                // moves. For example, going from row 0 to row 2 unchecks child 0 and sets the
                // index to 2.
                if (i != currentAttrIndex) {
                    setCheck(view.findViewById(R.id.rb), true)
                    buyParam.attrId = serviceAttrs[i].attrId
                    buyParam.originalPrice = serviceAttrs[i].price
                    buyParam.presentPrice = serviceAttrs[i].presentPrice
                    binding.tvOriginalPrice.text =
                        StringUtils.getDeleteLineString(serviceAttrs[i].price.toString())
                    binding.tvPrice.text =
                        context.resources.getString(R.string.rmb) + " " + serviceAttrs[i].presentPrice
                    // 取消前一个选中
                    setCheck(
                        binding.layoutAttrContainer.getChildAt(currentAttrIndex)
                            .findViewById(R.id.rb),
                        false
                    )
                    currentAttrIndex = i
                }
            }
            binding.layoutAttrContainer.addView(
                view,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(com.common.commonlib.R.dimen.font_44dp).toInt()
                ).apply {
                    val margin = context.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
                    setMargins(margin, margin, margin, 0)
                })
        }
    }

    /**
     * 初始化周期付款
     */
    private fun showPeriods(periods: List<String>) {
        // The first period is written into `buyParam.payPeriod` up front, matching its pre-checked
        // row.
        periods.forEachIndexed { i, it ->
            if (i == 0) {
                buyParam.payPeriod = it
            }
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_service_attr, null, false)
            setCheck(view.findViewById(R.id.rb), i == 0)
            view.findViewById<TextView>(R.id.tv_label).text = DataUtils.formatPeriod(it)
            view.setOnClickListener {
                // Same selection swap as for attributes, but only `payPeriod` changes; prices stay
                // as `showPrice` set them.
                if (i != currentAttrIndex) {
                    setCheck(view.findViewById(R.id.rb), true)
                    buyParam.payPeriod = periods[i]
                    // 取消前一个选中
                    setCheck(
                        binding.layoutAttrContainer.getChildAt(currentAttrIndex)
                            .findViewById(R.id.rb),
                        false
                    )
                    currentAttrIndex = i
                }
            }
            binding.layoutAttrContainer.addView(
                view,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(com.common.commonlib.R.dimen.font_44dp).toInt()
                ).apply {
                    val margin = context.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
                    setMargins(margin, margin, margin, 0)
                })
        }
    }

    /**
     * Shows the checked or unchecked radio drawable on the row's image.
     */
    private fun setCheck(imageView: ImageView, check: Boolean) {
        imageView.setImageResource(
            if (check) com.common.commonlib.R.drawable.rb_check else com.common.commonlib.R.drawable.rb_uncheck
        )
    }

}
