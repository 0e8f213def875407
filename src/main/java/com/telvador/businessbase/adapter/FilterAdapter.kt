/*
 * Builds a two-level filter panel: each parent row shows a category title and hosts its own child
 * adapter of options in a 3-column grid. The child adapters come already built inside each
 * FilterParent, so this adapter only attaches them. Single choice inside a group goes through
 * FilterChildAdapter.updateSelect, which keeps one checked option per group. clearSelect walks
 * every group and puts each one back to its "all" option.
 */
package com.telvador.businessbase.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.DisplayUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.FilterChild
import com.telvador.businessbase.bean.FilterParent

class FilterAdapter : BaseQuickAdapter<FilterParent, BaseViewHolder>(R.layout.item_filter_parent) {

    override fun convert(holder: BaseViewHolder, item: FilterParent) {
        // The "more" view stays visible only when the title is exactly one of the two listed
        // categories; any other title hides it.
        holder.setText(R.id.tv_name, item.text)
            .setGone(
                R.id.tv_more,
                !(item.text.equals("专业") || item.text.equals("行业分类"))
            )
        // The child list is attached only when the parent carries an adapter; a fresh 3-column
        // vertical GridLayoutManager is set on each bind.
        item.adapter?.also {
            holder.getView<RecyclerView>(R.id.rv_child).adapter = it
            holder.getView<RecyclerView>(R.id.rv_child).layoutManager =
                GridLayoutManager(holder.getView<RecyclerView>(R.id.rv_child).context, 3).also {
                    it.orientation = RecyclerView.VERTICAL
                }
        }
    }

    class FilterChildAdapter(
        data: MutableList<FilterChild>,
        position: Int
    ) :
        BaseQuickAdapter<FilterChild, BaseViewHolder>(R.layout.item_text_gray_bg, data) {
        /**
         * Index of the currently checked option, starting from the position passed in by the
         * caller.
         */
        private var selectIndex = position

        override fun convert(holder: BaseViewHolder, item: FilterChild) {
            holder.setText(R.id.tv_content, item.text.content ?: "")
                .setBackgroundResource(
                    R.id.tv_content,
                    if (item.check) R.drawable.bg_half_theme_sideline_theme_r2 else R.drawable.bg_gray_r2
                )
            // Every chip gets padding from font_3dp on the left and right and font_9dp on the top
            // and bottom. Its width is a third of the screen width minus the 40f margin. For
            // example, on a 1080 px screen where dp2px gives 120 px, each chip is (1080 - 120) / 3
            // = 320 px wide.
            holder.getView<TextView>(R.id.tv_content).let {
                it.setPadding(
                    it.context.resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt(),
                    it.context.resources.getDimension(com.common.commonlib.R.dimen.font_9dp).toInt(),
                    it.context.resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt(),
                    it.context.resources.getDimension(com.common.commonlib.R.dimen.font_9dp).toInt()
                )
                it.layoutParams.width = (DisplayUtils.getScreenWidth(it.context)
                        - DisplayUtils.dp2px(it.context, 40f)) / 3
            }
        }

        /**
         * Moves the single check mark. Calls with the same index or an out-of-range index are
         * ignored. Example: with selectIndex 0, updateSelect(2) unchecks item 0, checks item 2 and
         * redraws only rows 0 and 2.
         */
        fun updateSelect(index: Int) {
            if (index == selectIndex || index < 0 || index >= itemCount) return
            if (selectIndex >= 0 && selectIndex < data.size) {
                getItem(selectIndex).check = false
                notifyItemChanged(selectIndex)
            }
            selectIndex = index
            getItem(index).check = true
            notifyItemChanged(selectIndex)
        }

        /**
         * Only resets the index to 0; the check flags are not touched, so clearSelect sets those
         * itself.
         */
        fun clearSelectIndex() {
            selectIndex = 0
        }
    }

    fun clearSelect() {
        data.forEach {
            val adapter = it.adapter
            // Inside apply, data and notifyItemChanged refer to the child adapter, not to this
            // parent adapter.
            adapter?.apply {
                data.forEachIndexed { index, filterChild ->
                    if (filterChild.check && filterChild.text.flag != "all") {
                        filterChild.check = false
                        notifyItemChanged(index)
                    }
                    if (!filterChild.check && filterChild.text.flag == "all") {
                        filterChild.check = true
                        notifyItemChanged(index)
                    }
                }
                clearSelectIndex()
            }
        }
    }

}
