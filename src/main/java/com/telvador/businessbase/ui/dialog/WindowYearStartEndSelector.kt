package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.common.commonlib.pickerview.adapter.ArrayWheelAdapter
import com.common.commonlib.pickerview.view.WheelView
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.WindowYearStartEndSelectorBinding
import java.util.Calendar

/**
 * Popup for picking a start and end year (ten years back to five ahead); confirm reports "yyyy-yyyy",
 * a start after the end calls onNegative and stays open.
 */
class WindowYearStartEndSelector(var context: Context, var title: String) : PopupWindow(context) {
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private val yearData = (currentYear - 10..currentYear + 5).map { it.toString() }
    private var contentView: View? = null
    private val binding by lazy { WindowYearStartEndSelectorBinding.bind(contentView!!) }
    private var listener: OnDialogListener<String>? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.window_year_start_end_selector, null, false)
        setContentView(contentView)
        this.isFocusable = true
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim
        binding.tvTitle.text = title
        binding.btnCancel.setOnClickListener { this.dismiss() }
        binding.btnConfirm.setOnClickListener {
            val start = yearData[binding.wheelViewStart.currentItem]
            val end = yearData[binding.wheelViewEnd.currentItem]
            if (start.toInt() <= end.toInt()) {
                this.dismiss()
                listener?.onPositive("$start-$end")
            } else {
                listener?.onNegative()
            }
        }
        initWheel(binding.wheelViewStart)
        initWheel(binding.wheelViewEnd)
    }

    fun setListener(listener: OnDialogListener<String>) {
        this.listener = listener
    }

    private fun initWheel(wheelView: WheelView) {
        wheelView.apply {
            setTextSize(15f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(3f)
            setBackgroundColor(context.resources.getColor(R.color.white))
            setCyclic(false)
            currentItem = yearData.indexOf(currentYear.toString())
            adapter = ArrayWheelAdapter(yearData)
        }
    }
}
