/*
 * Shows a bottom-sliding popup with a year wheel and a month wheel, and reports the choice as
 * "YYYY-MM", or as "至今" when that optional last year entry is picked. The constructor builds years
 * from 1970 to the current year, selects the last entry, and fills the month wheel to match. Each
 * later year selection rebuilds the month list and wheel through getMonthData. Confirm reads both
 * wheels' current indexes against yearData and monthData, so those lists must match what the
 * wheels show.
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
import com.telvador.businessbase.databinding.WindowYearMonthSelectorBinding
import java.util.Calendar

class WindowYearMonthSelector(var context: Context, title: String, hasNow: Boolean = false) :
    PopupWindow(context) {
    private var contentView: View? = null
    /**
     * Binding is created from contentView on first access, so contentView must be inflated before
     * any binding use.
     */
    private val binding by lazy {
        WindowYearMonthSelectorBinding.bind(contentView!!)
    }
    private var listener: OnDialogListener<String>? = null
    private lateinit var yearData: MutableList<String>
    private lateinit var monthData: MutableList<String>

    init {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.window_year_month_selector, null, false)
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
            // The popup closes before the listener runs; with no listener set, confirm only closes
            // it.
            this.dismiss()
            // The "至今" entry has an empty month list, so it is reported alone without reading the
            // month wheel.
            if (yearData[binding.wheelViewYear.currentItem] == "至今") {
                listener?.onPositive("至今")
            } else listener?.onPositive(
                "${yearData[binding.wheelViewYear.currentItem]}-" +
                        monthData[binding.wheelViewMonth.currentItem]
            )
        }
        yearData = mutableListOf()
        val maxYear = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 1970..maxYear) {
            yearData.add(i.toString())
        }
        if (hasNow) yearData.add("至今")
        binding.tvTitle.text = title
        initWheel(binding.wheelViewYear, yearData, true)

        // The first month list must match the year wheel's first selection, which is its last
        // entry: the current year, or "至今" when hasNow is set.
        getMonthData(if (!hasNow) Calendar.getInstance().get(Calendar.YEAR).toString() else "至今")
        binding.wheelViewYear.setOnItemSelectedListener {
            getMonthData(yearData[it])
        }
    }

    private fun getMonthData(yearSelect: String) {
        // For the current year only months up to now are offered, e.g. Calendar.MONTH 2
        // (zero-based) gives 01, 02, 03; "至今" gets no months; any other year gets all twelve.
        monthData = if (yearSelect == Calendar.getInstance().get(Calendar.YEAR).toString()) {
            mutableListOf<String>().apply {
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                for (i in 1..currentMonth) {
                    add("${if (i < 10) "0" else ""}${i}")
                }
            }
        } else if (yearSelect == "至今") {
            mutableListOf<String>()
        } else mutableListOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")

        initWheel(binding.wheelViewMonth, monthData, false)
    }

    private fun initWheel(wheelView: WheelView, data: List<String>, isLast: Boolean) {
        wheelView.apply {
            setTextSize(15f)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(3f)
            setBackgroundColor(context.resources.getColor(R.color.white))
            setCyclic(false)
            // Years start on the newest entry, and months start on the first month after every
            // rebuild.
            currentItem = if (isLast) data.size - 1 else 0
            adapter = ArrayWheelAdapter(data)
        }
    }

    fun setListener(listener: OnDialogListener<String>) {
        this.listener = listener
    }
}
