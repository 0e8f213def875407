/*
 * Shows a full-width slide-in popup with two photo-source buttons and a cancel button. Each source
 * button dismisses the window, then reports the choice to the listener as a Boolean: true for the
 * select button, false for the take button. Cancel only dismisses.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R

/**
 * listener is a public var that the click handlers read when clicked, so replacing it after
 * construction changes who gets the result.
 */
class WindowSelectPhoto(
    var context: Context, var listener: OnDialogListener<Boolean>?
) : PopupWindow(context) {

    private var contentView: View? = null

    init {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.window_photo_picker, null, false)
        //设置弹出窗体的View
        this.setContentView(contentView)
        //设置弹出窗体的宽
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗体的高
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置弹出窗体可获得焦点
        this.isFocusable = true
        //设置弹出窗体外部可点击
        this.isOutsideTouchable = true
        //设置弹出窗体可触摸
        this.isTouchable = true
        //实例化一个ColorDrawable颜色为透明
        val dw = ColorDrawable(0x00000000)
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw)
        //设置弹出窗体动画效果
        this.animationStyle = com.common.commonlib.R.style.picker_view_slide_anim

        // The safe calls leave a button without a handler if the layout lacks its id. With no
        // listener set, the source buttons only dismiss.
        contentView?.findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener { dismiss() }
        contentView?.findViewById<TextView>(R.id.btn_select)?.setOnClickListener {
            dismiss()
            listener?.onPositive(true)
        }

        contentView?.findViewById<TextView>(R.id.btn_take)?.setOnClickListener {
            dismiss()
            listener?.onPositive(false)
        }
    }
}
