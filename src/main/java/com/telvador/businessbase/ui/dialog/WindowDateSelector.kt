/*
 * Provides a bottom popup with three wheels for picking a date from today up to the end of the
 * fourth following year. The wheels are chained: changing the year rebuilds the months and then
 * the days, and changing the month rebuilds the days. Confirm closes the popup and passes the
 * chosen date to the listener as year-MM-dd, with month and day padded to two digits.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.common.commonlib.pickerview.adapter.ArrayWheelAdapter
import com.common.commonlib.pickerview.view.WheelView
import com.common.commonlib.utils.DateUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.WindowDatePickerBinding
import java.util.Calendar

class WindowDateSelector(var context: Context, title: String) : PopupWindow(context) {

    private var contentView: View? = null
    private var listener: OnDialogListener<String>? = null

    /**
     * This binds to contentView lazily, so the first use must come after init has inflated the
     * layout.
     */
    private val binding: WindowDatePickerBinding by lazy { WindowDatePickerBinding.bind(contentView!!) }

    private var yearData: MutableList<String> = ArrayList()
    private var monthData: MutableList<String> = ArrayList()
    private var dayData: MutableList<String> = ArrayList()

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.window_date_picker, null, false)
        setContentView(contentView)
        this.isFocusable = true
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0))
        this.animationStyle = com.common.commonlib.R.style.picker_view_slide_anim

        binding.run {
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnConfirm.setOnClickListener {
                dismiss()
                listener?.onPositive(
                    yearData[wheelYear.currentItem] + "-" + monthData[wheelMonth.currentItem] + "-" + dayData[wheelDay.currentItem]
                )
            }
            tvTitle.text = title

            yearData = ArrayList()
            // The range 0..4 gives five years, from the current year through four years after it.
            for (i in 0..4) {
                yearData.add((Calendar.getInstance().get(Calendar.YEAR) + i).toString())
            }
            initWheel(wheelYear, yearData)
            wheelYear.setOnItemSelectedListener {
                refreshMonthData()
                refreshDayData()
            }
            wheelMonth.setOnItemSelectedListener {
                refreshDayData()
            }
        }
        // Months must be built before days, because refreshDayData reads the month wheel's current
        // item.
        refreshMonthData()
        refreshDayData()
    }

    fun setListener(listener: OnDialogListener<String>) {
        this.listener = listener
    }

    /**
     * When the first (current) year is selected, past months are left out. For example, if
     * Calendar.MONTH is 6, index starts at 7 and the list is 07 to 12. Any later year gets 01 to
     * 12.
     */
    private fun refreshMonthData() {
        var index = if (binding.wheelYear.currentItem == 0) Calendar.getInstance().get(Calendar.MONTH) + 1 else 1
        monthData.clear()
        while (index <= 12) {
            monthData.add(if (index < 10) "0$index" else "$index")
            index++
        }
        initWheel(binding.wheelMonth, monthData)
    }

    private fun refreshDayData() {
        val year = yearData[binding.wheelYear.currentItem].toInt()
        val month = monthData[binding.wheelMonth.currentItem].toInt()
        val daysCount = DateUtils.getDaysInMonth(year, month)
        // In the current year and month, the list starts at today, so past days cannot be chosen.
        // For example, on day 15 of a 30-day month, the list is 15 to 30.
        var index = if (year == Calendar.getInstance().get(Calendar.YEAR) && month == Calendar.getInstance().get(Calendar.MONTH) + 1) Calendar.getInstance().get(Calendar.DAY_OF_MONTH) else 1
        dayData.clear()
        while (index <= daysCount) {
            dayData.add(if (index < 10) "0$index" else "$index")
            index++
        }
        initWheel(binding.wheelDay, dayData)
    }

    /**
     * Setting currentItem to 0 on each call means any rebuild snaps that wheel back to its first
     * entry. A year change therefore resets both the month and the day.
     */
    private fun initWheel(wheelView: WheelView, data: List<String>) {
        wheelView.setTextSize(15f)
        wheelView.setItemsVisibleCount(10)
        wheelView.setLineSpacingMultiplier(3f)
        wheelView.setBackgroundColor(wheelView.context.resources.getColor(R.color.white))
        wheelView.setCyclic(false)
        wheelView.currentItem = 0
        wheelView.adapter = ArrayWheelAdapter(data)
    }
}
