/*
 * Category list in which the row at the stored selection index is highlighted with theme-coloured
 * text, the page background and a visible label marker. Other rows get the default text colour, no
 * background and a hidden marker. The index lives in this adapter, starts at the first row and is
 * moved through updateSelection.
 */
package com.telvador.businessbase.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.ServiceListResponse

class ServiceParentAdapter : BaseQuickAdapter<ServiceListResponse, BaseViewHolder>(R.layout.item_service_parent) {

    private var selectionPosition = 0

    fun getCurrent() = selectionPosition
    /**
     * Only the old and new rows are rebound; selecting the current row again does nothing.
     */
    fun updateSelection(select: Int) {
        val previous = selectionPosition
        if (previous == select) return
        selectionPosition = select
        notifyItemChanged(previous)
        notifyItemChanged(selectionPosition)
    }

    override fun convert(holder: BaseViewHolder, item: ServiceListResponse) {
        holder.setText(R.id.tv_name, item.typeName)

        if (selectionPosition == holder.absoluteAdapterPosition) {
            holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.theme))
                .setBackgroundColor(R.id.tv_name, context.resources.getColor(R.color.page_background))
                .setVisible(R.id.label, true)
        } else {
            holder.setTextColor(R.id.tv_name, context.resources.getColor(com.common.commonlib.R.color.color_33))
                .setBackgroundColor(R.id.tv_name, 0)
                .setVisible(R.id.label, false)
        }
    }

    override fun setNewInstance(list: MutableList<ServiceListResponse>?) {
        // A selection outside the new list is reset to 0, for example index 5 against a 3-item
        // list, or any index when the list is null.
        if (selectionPosition < 0 || selectionPosition >= (list?.size ?: 0)) selectionPosition = 0
        super.setNewInstance(list)
    }
}
