/*
 * Shows the same expectation rows as ExpectAdapter, plus a radio-style check image. It keeps one
 * selected index, which starts at the first row. updatePosition moves the selection and redraws
 * only the old and new rows, and getSelectItem returns the item at that index.
 */
package com.telvador.person.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.utils.DataUtils

class ExpectSelectAdapter: BaseQuickAdapter<BriefExpectRequestBody, BaseViewHolder>(R.layout.item_job_expect_select) {
    /**
     * The previously selected row, kept so updatePosition can redraw it as unchecked.
     */
    private var lastPosition = 0
    private var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: BriefExpectRequestBody) {
        holder.setText(R.id.tv_type,
            DataUtils.formatJobTypeToLocal(item.expectType))
            .setText(R.id.tv_job, item.professionName)
            .setText(R.id.tv_salary, "${item.minSalary}-${item.maxSalary}${item.salaryUnitName}")
            .setText(R.id.tv_city, item.cityName)
            .setText(R.id.tv_industry, item.industryNames)
            .setVisible(R.id.divider, holder.absoluteAdapterPosition != data.size - 1)

        if (selectPosition == holder.absoluteAdapterPosition) {
            holder.setImageResource(R.id.img_check, com.common.commonlib.R.drawable.rb_check)
        } else {
            holder.setImageResource(R.id.img_check, com.common.commonlib.R.drawable.rb_uncheck)
        }
    }

    /**
     * Re-selecting the current row does nothing. Going from 0 to 2 notifies rows 0 and 2, then
     * stores 2 as lastPosition.
     */
    fun updatePosition(position: Int) {
        if (position == selectPosition) return
        selectPosition = position
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectPosition)
        lastPosition = selectPosition
    }

    /**
     * Returns null when the list is empty.
     */
    fun getSelectItem(): BriefExpectRequestBody? {
        if (data.size <= 0) return null
        return data[selectPosition]
    }
}
