/*
 * Shows a fixed list of refund reasons as tappable rows in a slide-in popup and reports the chosen
 * reason. The init block inflates the layout, configures the popup, builds one row per reason in
 * showReasons and wires the close button. Tapping a row passes its text to the listener and
 * dismisses the popup. Rows are created in code rather than from a layout, with sizes taken from
 * dimension resources.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R

class WindowRefundReason(var context: Context, var listener: OnDialogListener<String>?) : PopupWindow(context) {
    private var contentView: View? = null
    /**
     * Row order on screen follows the order of this list.
     */
    private val reasons = mutableListOf("服务能力与态度不行", "出现重大服务事故", "价格太贵了", "有更好的选择", "服务满足不了业务需求", "其他")
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.window_refund_reason, null, false)
        contentView.let {
            contentView = it
            setContentView(contentView)
        }
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim

        showReasons()
        contentView?.findViewById<ImageView>(R.id.btn_close)?.setOnClickListener { dismiss() }
    }
    private fun showReasons(){
        contentView?.findViewById<LinearLayout>(R.id.layout)?.let {
            // Clearing first keeps a repeated call from duplicating rows.
            it.removeAllViews()
            reasons.forEach{reason->
                if(reason.isNotBlank()){
                    var item = TextView(context)
                    item.text = reason
                    item.setOnClickListener {
                        // The listener is nullable; with none set, a tap only dismisses.
                        listener?.onPositive(reason)
                        dismiss()
                    }
                    item.isSingleLine = true
                    item.setTextColor(item.context.resources.getColor(R.color.color_text))
                    item.setBackgroundResource(R.drawable.bg_white_r5)
                    item.gravity = (Gravity.CENTER_VERTICAL)
                    // getDimension returns pixels as a float, so the padding is truncated to an
                    // int.
                    item.setPadding(item.context.resources.getDimension(com.common.commonlib.R.dimen.font_14dp).toInt(),0,0,0)
                    // A width of -1 is MATCH_PARENT; the height comes from a dimension resource,
                    // truncated to whole pixels.
                    val layoutParams = LinearLayout.LayoutParams(-1, item.context.resources.getDimension(com.common.commonlib.R.dimen.font_44dp).toInt())
                    // This margin is applied above each row, including the first.
                    layoutParams.topMargin = item.context.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
                    it.addView(item,layoutParams)
                }
            }
        }
    }
}
