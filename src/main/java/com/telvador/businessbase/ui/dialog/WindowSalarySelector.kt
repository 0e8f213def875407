/*
 * Shows a full-width slide-in popup where the user picks a salary range on scroll wheels and
 * returns it as a SalaryData. The constructor sets up the window, fills the unit and month-count
 * wheels, and loads the start and end wheels from one boundary entry. Picking a unit reloads both
 * range wheels. Picking a start reloads the end wheel from that start. Confirm reads the current
 * wheel positions and passes the result to the listener.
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
import com.telvador.businessbase.bean.SalaryData
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.databinding.WindowSalarySelectorBinding

/**
 * When byMonth is true the unit wheel is hidden and the unit is fixed to per month. monthCount
 * then only decides whether the month-count row shows.
 */
class WindowSalarySelector(
    var context: Context, title: String, private var byMonth: Boolean, private var monthCount: Boolean = true //按月时是否显示发薪月数
) : PopupWindow(context) {

    private var contentView: View? = null
    /**
     * These lists hold the strings shown on each wheel. Confirm turns the chosen wheel index back
     * into a value through them, so each list must stay the one last given to its wheel.
     */
    private lateinit var startData: MutableList<String>
    private lateinit var endData: MutableList<String>
    private lateinit var unitData: MutableList<String>
    private lateinit var countData: MutableList<String>

    private var listener: OnDialogListener<SalaryData>? = null

    fun setListener(listener: OnDialogListener<SalaryData>) {
        this.listener = listener
    }

    /**
     * This is lazy so it binds only after init has inflated contentView. The !! throws if binding
     * is read before that.
     */
    private val binding: WindowSalarySelectorBinding by lazy {
        WindowSalarySelectorBinding.bind(contentView!!)
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.window_salary_selector, null, false)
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

        binding.btnCancel.setOnClickListener { dismiss() }
        // The window is dismissed first. The result is built only when a listener is set.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener?.let { listener ->
                val min = startData[binding.wheelViewStart.currentItem].toInt()
                val max = endData[binding.wheelViewEnd.currentItem].toInt()
                val unit = if (byMonth) "元/月" else unitData[binding.wheelViewUnit.currentItem]
                // Month is the fourth unit, so the fixed "4" matches the unit wheel's position
                // plus one. For example, 元/天 at position 1 gives "2".
                val index = if (byMonth) "4" else (binding.wheelViewUnit.currentItem + 1).toString()

                val salaryData = SalaryData(min, max, 0, unit, index)
                salaryData.salaryCount =
                    if (byMonth)
                        // Strips the suffix, so "15月" becomes "15". Non-monthly results carry "0".
                        countData[binding.wheelViewCount.currentItem].replace("月", "")
                    else "0"
                listener.onPositive(salaryData)
            }
        }

        binding.tvTitle.text = title

        unitData = mutableListOf("元/时", "元/天", "元/周", "元/月")
        initWheel(binding.wheelViewUnit, unitData)
        // Each unit position picks its own boundary entry and reloads the start and end wheels
        // from it.
        binding.wheelViewUnit.setOnItemSelectedListener { index -> getStartData(BaseConstant.SALARY_BOUNDARY[index]) }

        countData = ArrayList()
        // Builds nine entries, 12月 through 20月 inclusive.
        for (i in 12..20) {
            countData.add("${i}月")
        }

        initWheel(binding.wheelViewCount, countData)

        if (byMonth) {
            binding.wheelViewUnit.visibility = View.GONE
            binding.layoutCount.visibility = if (monthCount) View.VISIBLE else View.GONE
        } else {
            binding.wheelViewUnit.visibility = View.VISIBLE
            binding.layoutCount.visibility = View.GONE
        }

        // Position 3 is 元/月, so a monthly selector starts from the same boundary the unit wheel
        // would pick for it.
        getStartData(BaseConstant.SALARY_BOUNDARY[if (byMonth) 3 else 0])
    }

    /**
     * Builds both lists from the same progression, so both wheels first offer the same values,
     * starting at position 0.
     */
    private fun getStartData(salaryData: SalaryData) {
        startData = ArrayList()
        endData = ArrayList()

        val min = salaryData.min
        val max = salaryData.max
        val step = salaryData.step

        // 参数检查
        if (step <= 0) {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }

        // 生成数字并添加到集合中
        for (i in min..max step step) {
            startData.add(i.toString())
            endData.add(i.toString())
        }

        initWheel(binding.wheelViewStart, startData)
        initWheel(binding.wheelViewEnd, endData)

        // This listener is registered again on each reload so it captures the current boundary
        // entry.
        binding.wheelViewStart.setOnItemSelectedListener { index ->
            getEndData(salaryData, index)
        }
    }

    /**
     * Limits the end wheel to values from the chosen start upward, so the end cannot be chosen
     * below the start. With the boundary above, start 1500 gives 1500 to 3000.
     */
    private fun getEndData(salaryData: SalaryData, startDataIndex: Int) {
        endData = java.util.ArrayList()

        val min: Int = startData[startDataIndex].toInt()
        val max = salaryData.max
        val step = salaryData.step

        // 参数检查
        if (step <= 0) {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }

        // 生成数字并添加到集合中
        for (i in min..max step step) {
            endData.add(i.toString())
        }

        initWheel(binding.wheelViewEnd, endData)
    }

    /**
     * 初始化滚轮样式和数据
     */
    private fun initWheel(wheelView: WheelView, data: List<String>, showLast: Boolean = false) {
        wheelView.setTextSize(15f)
        wheelView.setItemsVisibleCount(7)
        wheelView.setLineSpacingMultiplier(3f)
        wheelView.setBackgroundColor(wheelView.context.resources.getColor(R.color.white))
        wheelView.setCyclic(false)
        // The position is set before the adapter. Selection resets to the first item unless
        // showLast asks for the last.
        wheelView.currentItem = if (showLast) data.size - 1 else 0
        wheelView.setAdapter(ArrayWheelAdapter(data))
    }
}
