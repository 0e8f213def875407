/*
 * Drives a single-selection list of policy categories. selectionPosition holds the highlighted
 * index. updateSelection moves it and redraws only the affected rows. convert styles each row by
 * comparing it with its adapter position.
 */
package com.telvador.company.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.PolicyResponse

class PolicyParentAdapter : BaseQuickAdapter<PolicyResponse, BaseViewHolder>(R.layout.item_service_parent, null) {
    /**
     * Starts at 0, so the first category is highlighted by default.
     */
    private var selectionPosition = 0

    /**
     * Moving the selection from 0 to 2 rebinds only rows 0 and 2. Selecting the current index does
     * nothing.
     */
    fun updateSelection(selection: Int) {
        if (selectionPosition == selection) {
            return
        }
        val previous = selectionPosition
        selectionPosition = selection
        notifyItemChanged(previous)
        notifyItemChanged(selectionPosition)
    }

    override fun convert(holder: BaseViewHolder, item: PolicyResponse) {
        holder.setText(R.id.tv_name, item.typeName)
        if (selectionPosition == holder.absoluteAdapterPosition) {
            holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.theme))
                .setBackgroundColor(R.id.tv_name, context.resources.getColor(R.color.page_background))
                .setVisible(R.id.label, true)
        } else {
            // A background color of 0 is transparent, which clears the highlight on a recycled
            // row.
            holder.setTextColor(R.id.tv_name, context.resources.getColor(com.common.commonlib.R.color.color_33))
                .setBackgroundColor(R.id.tv_name, 0)
                .setVisible(R.id.label, false)
        }
    }

    override fun setNewInstance(list: MutableList<PolicyResponse>?) {
        // With a selection of 5 and a new list of 3 items, or a null list of size 0, the selection
        // is reset to 0 before the data is replaced.
        if (selectionPosition < 0 || selectionPosition >= (list?.size ?: 0)) {
            selectionPosition = 0
        }
        super.setNewInstance(list)
    }

    fun getCurrent(): Int {
        return selectionPosition
    }
}
