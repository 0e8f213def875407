/*
 * Shows a bottom-sliding popup with start and end year/month wheel pairs, and reports a range as
 * "start~end". The end may be "至今" when hasNow is set. initData fills each pair: it builds the
 * years, selects the last one, and loads the matching months through getMonthData. After that, a
 * year selection reloads only its own pair's months. The four list fields are created once and
 * only cleared and refilled, because the confirm handler and the year-selection closures share
 * those list objects. Confirm checks the order with checkResult before reporting.
 */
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
import com.telvador.businessbase.databinding.WindowYearMonthStartEndSelectorBinding
import java.util.Calendar

class WindowYearMonthStartEndSelector(
    var context: Context,
    var title: String,
    hasNow: Boolean = false
) :
    PopupWindow(context) {
    private lateinit var yearDataStart: MutableList<String>
    private lateinit var monthDataStart: MutableList<String>
    private lateinit var yearDataEnd: MutableList<String>
    private lateinit var monthDataEnd: MutableList<String>

    private var contentView: View? = null
    private val binding by lazy {
        WindowYearMonthStartEndSelectorBinding.bind(contentView!!)
    }
    private var listener: OnDialogListener<String>? = null

    init {
        contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.window_year_month_start_end_selector, null, false)
        setContentView(contentView)
        this.isFocusable = true
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim
        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }
        binding.btnConfirm.setOnClickListener {

            val startYear = yearDataStart[binding.wheelViewYearStart.currentItem]
            val startMonth = monthDataStart[binding.wheelViewMonthStart.currentItem]
            val endYear = yearDataEnd[binding.wheelViewYearEnd.currentItem]
            // When the end is "至今" its month list is empty, so no month is read and an empty month
            // is passed on.
            val endMonth =
                if (endYear == "至今") "" else monthDataEnd[binding.wheelViewMonthEnd.currentItem]
            // An invalid range keeps the popup open and calls onNegative instead of dismissing.
            if (checkResult(startYear, startMonth, endYear, endMonth)) {
                val text1 = "$startYear-$startMonth"
                val text2 = if (endYear == "至今") endYear else "$endYear-$endMonth"
                this.dismiss()
                listener?.onPositive("$text1~$text2")
            } else {
                listener?.onNegative()
            }
        }
        yearDataStart = mutableListOf()
        monthDataStart = mutableListOf()
        yearDataEnd = mutableListOf()
        monthDataEnd = mutableListOf()
        initData(
            binding.wheelViewYearStart,
            binding.wheelViewMonthStart,
            yearDataStart,
            monthDataStart,
            false
        )
        // Only the end pair may get the "至今" entry; the start pair always ends at the current
        // year.
        initData(binding.wheelViewYearEnd, binding.wheelViewMonthEnd, yearDataEnd, monthDataEnd, hasNow)
    }

    fun setListener(listener: OnDialogListener<String>) {
        this.listener = listener
    }

    private fun checkResult(
        startYear: String,
        startMonth: String,
        endYear: String,
        endMonth: String
    ): Boolean {
        // An open-ended range is always valid. Within one year the end month may equal the start
        // month, e.g. 03 to 03 passes and 03 to 01 fails. Across years only the year order counts
        // and months are not compared.
        return if (endYear == "至今") {
            true
        } else {
            if (startYear == endYear)
                endMonth.toInt() >= startMonth.toInt()
            else startYear.toInt() < endYear.toInt()
        }
    }

    private fun initData(
        wheelYear: WheelView,
        wheelMonth: WheelView,
        yearData: MutableList<String>,
        monthData: MutableList<String>,
        hasNow: Boolean
    ) {
        // Clearing and refilling keeps the list object the caller holds in its field, so the
        // confirm handler reads the same data this wheel shows.
        yearData.clear()
        val maxYear = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 1970..maxYear) {
            yearData.add(i.toString())
        }
        if (hasNow) yearData.add("至今")
        // This runs once per pair with the same title, so the second call sets the same text
        // again.
        binding.tvTitle.text = title
        initWheel(wheelYear, yearData, true)
        getMonthData(if (!hasNow) Calendar.getInstance().get(Calendar.YEAR).toString() else "至今"
        , wheelMonth, monthData)
        wheelYear.setOnItemSelectedListener {
            getMonthData(yearData[it], wheelMonth, monthData)
        }
    }

    private fun getMonthData(
        yearSelect: String,
        wheelMonth: WheelView,
        data: MutableList<String>
    ) {
        // The month list is emptied and refilled, not replaced, because the list passed in is the
        // field the confirm handler indexes.
        data.clear()
        val monthDate = if (yearSelect == Calendar.getInstance().get(Calendar.YEAR).toString()) {
            mutableListOf<String>().apply {
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                for (i in 1..currentMonth) {
                    // Single digits are zero-padded: 3 becomes "03", while 11 stays "11".
                    add("${if (i < 10) "0" else ""}${i}")
                }
            }
        } else if (yearSelect == "至今") {
            mutableListOf<String>()
        } else mutableListOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
        data.addAll(monthDate)
        initWheel(wheelMonth, data, false)
    }

    private fun initWheel(wheelView: WheelView, data: List<String>, isLast: Boolean) {
        wheelView.apply {
            setTextSize(15f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(3f)
            setBackgroundColor(context.resources.getColor(R.color.white))
            setCyclic(false)
            // Year wheels start on their newest entry (the current year or "至今"), and month wheels
            // start on their first month after every rebuild.
            currentItem = if (isLast) data.size - 1 else 0
            adapter = ArrayWheelAdapter(data)
        }
    }
}
