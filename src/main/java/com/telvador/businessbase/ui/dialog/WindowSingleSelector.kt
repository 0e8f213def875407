/*
 * Shows a bottom popup with a title and a non-cyclic wheel listing each item's `getString()` text.
 * Confirm passes the item at the wheel's current position to the listener and closes the window;
 * cancel just closes it.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.common.commonlib.pickerview.adapter.ArrayWheelAdapter
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.BasePickerItem
import com.telvador.businessbase.databinding.WindowSingleSelectorBinding

/**
 * 自定义PopupWindow实现底部弹窗
 */
class WindowSingleSelector<T : BasePickerItem>(
    var context: Context, title: String, data: MutableList<T>
) :
    PopupWindow(context) {

    private var contentView: View? = null

    /**
     * Created lazily on first access, which happens in `init` after `contentView` is inflated.
     */
    private val binding: WindowSingleSelectorBinding by lazy {
        WindowSingleSelectorBinding.bind(contentView!!)
    }

    private var listener: OnDialogListener<T>? = null

    init {
        // 设置Popwindow的View
        contentView = LayoutInflater.from(context).inflate(R.layout.window_single_selector, null, false)
        setContentView(contentView)
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000)) // 去掉黑边
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // The wheel's position indexes `data` directly, because the labels are added in the
            // same order. If no listener is set, confirm only dismisses.
            listener?.onPositive(data[binding.wheelView.currentItem])
            dismiss()
        }
        binding.tvTitle.text = title
        initWheel(data)
    }

    fun setListener(listener: OnDialogListener<T>) {
        this.listener = listener
    }

    private fun initWheel(data: MutableList<T>) {
        val wheelView = binding.wheelView
        wheelView.setTextSize(15f)
        // Shows 10 visible rows for lists of five or more items, and 5 otherwise.
        wheelView.setItemsVisibleCount(if (data.size >= 5) 10 else 5)
        wheelView.setLineSpacingMultiplier(3f)
        wheelView.setBackgroundColor(wheelView.context.resources.getColor(R.color.white))
        val array = arrayListOf<String>()
        wheelView.setCyclic(false)
        // Builds the label list from each item's `getString()`, in list order.
        data.forEach {
            array.add(it.getString())
        }
        wheelView.adapter = ArrayWheelAdapter(array)
    }
}
