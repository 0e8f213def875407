package com.telvador.businessbase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.I_Industry

/**
 * changeUI : 是否改变UI
 */
class IndustryAdapter<T : I_Industry>(var changeUI: Boolean = true) :
    BaseQuickAdapter<T, BaseViewHolder>(
        R.layout.item_service_parent
    ) {

    /**
     * Starts at 0, so the first row is highlighted before any call to updateUI.
     */
    private var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: T) {
        // The label is always hidden. The name background uses page_background for the selected
        // row and color 0 for every other row, and for all rows when changeUI is false.
        holder.setGone(R.id.label, true).setText(R.id.tv_name, item.selfText)
        if (changeUI) {
            if (selectPosition == holder.absoluteAdapterPosition) {
                holder.setBackgroundColor(
                    R.id.tv_name,
                    context.resources.getColor(R.color.page_background)
                )
            } else {
                holder.setBackgroundColor(R.id.tv_name, 0)
            }
        } else {
            holder.setBackgroundColor(R.id.tv_name, 0)
        }
    }

    /**
     * The old position is saved before it is overwritten so both rows can be redrawn. Example:
     * going from 0 to 3 rebinds rows 0 and 3, and calling with the current index does nothing.
     */
    fun updateUI(index: Int) {
        val lastPosition = selectPosition
        if (selectPosition == index) return
        selectPosition = index
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectPosition)
    }

}
