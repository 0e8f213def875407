/*
 * A full-width popup with three filter groups (work duration, time slot and days per week) whose
 * options start checked when their value equals the matching constructor flag. The flags are read
 * only once, in init, when getData builds the list handed to FilterAdapter, so later changes to
 * dateFlag, slotFlag or weekFlag don't update the shown checks. Selection state lives in the
 * adapter's data. The confirm button turns it into one picked item per group through getSelectData
 * and passes that to the listener registered with setListener.
 */
package com.telvador.company.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.adapter.FilterAdapter
import com.telvador.businessbase.bean.FilterChild
import com.telvador.businessbase.bean.FilterParent
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.company.R
import com.telvador.company.databinding.WindowPartTimeWorkTimeBinding

class WindowPartTimeWorkTime(
    context: Context,
    title: String,
    var dateFlag: String?,
    var slotFlag: String?,
    var weekFlag: String?
) : PopupWindow(context) {

    private var listener: OnDialogListener<List<StringPickerItem>>? = null
    /**
     * Bound lazily from contentView, so it must not be touched before init assigns contentView;
     * init assigns it before any binding access.
     */
    private val binding by lazy { WindowPartTimeWorkTimeBinding.bind(contentView!!) }
    private val adapter by lazy { FilterAdapter() }
    private var contentView: View?

    init {
        contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.window_part_time_work_time, null, false)
        setContentView(contentView)
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        // The listener receives the selection before the window dismisses. Cancel and outside
        // touches close the window without calling the listener.
        binding.btnConfirm.setOnClickListener {
            listener?.onPositive(getSelectData())
            dismiss()
        }
        binding.tvTitle.text = title
        binding.rv.adapter = adapter
        adapter.setNewInstance(getData())
    }

    fun setListener(listener: OnDialogListener<List<StringPickerItem>>) {
        this.listener = listener
    }

    private fun getData(): MutableList<FilterParent> {
        return mutableListOf(
            FilterParent(
                "工作日期",
                mutableListOf(
                    FilterChild(StringPickerItem("1个月", "1"),check = "1"==dateFlag),
                    FilterChild(StringPickerItem("2个月", "2"),check = "2"==dateFlag),
                    FilterChild(StringPickerItem("3个月", "3"),check = "3"==dateFlag),
                    FilterChild(StringPickerItem("6个月", "4"),check = "4"==dateFlag),
                    FilterChild(StringPickerItem("12个月", "5"),check = "5"==dateFlag),
                    FilterChild(StringPickerItem("长期兼职", "6"),check = "6"==dateFlag)
                ),
                false,
                -1
            ),
            FilterParent(
               "工作时间段",
                mutableListOf(
                    FilterChild(StringPickerItem("工作日", "1"),check = "1"==slotFlag),
                    FilterChild(StringPickerItem("周末节假日", "2"),check = "2"==slotFlag),
                    FilterChild(StringPickerItem("全周轮班", "3"),check = "3"==slotFlag),
                    FilterChild(StringPickerItem("按单安排时间", "4"),check = "4"==slotFlag),
                    FilterChild(StringPickerItem("不限时间", "5"),check = "5"==slotFlag)
                ),
                false,
                -1
            ),
            FilterParent(
                "每周工作天数",
                mutableListOf(
                    FilterChild(StringPickerItem("5天及以上", "1"),check = "1"==weekFlag),
                    FilterChild(StringPickerItem("3-4天", "2"),check = "2"==weekFlag),
                    FilterChild(StringPickerItem("2-3天", "3"),check = "3"==weekFlag),
                    FilterChild(StringPickerItem("1-2天", "4"),check = "4"==weekFlag),
                    FilterChild(StringPickerItem("无要求", "5"),check = "5"==weekFlag)
                ),
                false,
                -1
            )
        )
    }

    /**
     * Returns one item per group, in group order. A group with nothing checked yields an empty
     * StringPickerItem, and if several children in a group are checked, the last one wins.
     * Example: with dateFlag "3", slotFlag null and weekFlag "5" left as they were, the result is
     * [item "3", empty item, item "5"].
     */
    private fun getSelectData(): List<StringPickerItem> {
        val list = arrayListOf<StringPickerItem>()
        adapter.data.forEach {
            // Pre-filling with placeholders lets the loop below assign by group index without
            // gaps.
            list.add(StringPickerItem(""))
        }
        adapter.data.forEachIndexed { groupIndex, it ->
            it.children.forEach { child ->
                if (child.check) {
                    list[groupIndex] = child.text
                }

            }

        }
        return list
    }
}
