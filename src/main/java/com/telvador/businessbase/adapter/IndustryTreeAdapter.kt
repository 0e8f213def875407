/*
 * Runs a two-level industry picker: each tree row binds a new IndustryLeafAdapter over its
 * industryDtos in a 3-column grid. Leaf taps come back through ItemClickListener into a closure
 * that holds the tree row's holder and item. In single mode, one check mark is tracked by
 * lastParent and last and reported with onSet. In multi mode, taps toggle the check flag, count is
 * kept under max, and changes are reported with onAdd or onRemove. The check flags live on the
 * data objects, so rebinding a row redraws the current choices.
 */
package com.telvador.businessbase.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.net.response.IndustryTreeData
import android.widget.TextView

/**
 * single : 是否单选
 * max : 多选时的最大数
 */
class IndustryTreeAdapter(var single: Boolean, var max: Int = 1) :
    BaseQuickAdapter<IndustryTreeData, BaseViewHolder>(R.layout.item_industry_tree) {

    /**
     * Tree row and leaf index of the single-mode choice; -1 means nothing has been picked yet.
     */
    private var lastParent = -1
    private var last = -1
    /**
     * Number of leaves checked in multi mode. It is public and can be lowered through doDescCount.
     */
    var count = 0
    var operationCallback: OperationCallback? = null

    override fun convert(
        holder: BaseViewHolder,
        item: IndustryTreeData
    ) {
        holder.setText(R.id.tv_tree, item.text)
        val leafAdapter = IndustryLeafAdapter()
        holder.getView<RecyclerView>(R.id.rv_leaf).let {
            leafAdapter.setNewInstance(item.industryDtos)
            leafAdapter.setClickListener(object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    if (single) {
                        // The old choice is cleared first. If it sits in another tree row, that
                        // whole row is rebound; if it sits in this row, only its leaf is redrawn.
                        if (lastParent >= 0 && last >= 0) {
                            data[lastParent].industryDtos?.get(last)?.check = false
                            if (lastParent != holder.absoluteAdapterPosition) {
                                notifyItemChanged(lastParent)
                            } else {
                                leafAdapter.notifyItemChanged(last)
                            }
                        }
                        item.industryDtos?.get(position)?.check = true
                        lastParent = holder.absoluteAdapterPosition
                        last = position
                        leafAdapter.notifyItemChanged(last)
                        // onSet receives the leaf that is now checked; count is not used in single
                        // mode.
                        operationCallback?.onSet(item.industryDtos?.get(last))
                    } else {
                        // A checked leaf is unchecked, count goes down, and onRemove receives the
                        // leaf index and the tree row index.
                        if (item.industryDtos?.get(position) != null
                            && item.industryDtos?.get(position)?.check == true
                        ) {
                            item.industryDtos?.get(position)?.check = false
                            leafAdapter.notifyItemChanged(position)
                            doDescCount()
                            operationCallback?.onRemove(
                                item.industryDtos?.get(position),
                                position,
                                holder.absoluteAdapterPosition
                            )
                        } else {
                            // The limit is reached when count equals max. Example: with max 3 and
                            // three leaves checked, a fourth tap only shows the toast and changes
                            // nothing.
                            if (count == max) {
                                leafAdapter.context.showToast(
                                    "不能超过${max}个"
                                )
                                return
                            }
                            item.industryDtos?.get(position)?.check = true
                            leafAdapter.notifyItemChanged(position)
                            count++
                            operationCallback?.onAdd(
                                item.industryDtos?.get(position),
                                position,
                                holder.absoluteAdapterPosition
                            )
                        }
                    }
                }
            })
            it.adapter = leafAdapter
            it.layoutManager = GridLayoutManager(it.context, 3)
        }
    }

    fun doDescCount() {
        count--
    }

    /**
     * Unchecks every leaf in every tree, sets count back to 0 and rebinds every row.
     */
    fun clear() {
        data.forEach { tree ->
            tree.industryDtos?.forEach {
                it.check = false
            }
        }
        count = 0
        notifyDataSetChanged()
    }

    /**
     * onAdd and onRemove are called only in multi mode, and onSet only in single mode.
     */
    interface OperationCallback {
        fun onAdd(
            item: IndustryLeafData?,
            leafPosition: Int,
            treePosition: Int
        )

        fun onRemove(
            item: IndustryLeafData?,
            leafPosition: Int,
            treePosition: Int
        )

        fun onSet(
            item: IndustryLeafData?
        )
    }

    /**
     * Carries a leaf's position from IndustryLeafAdapter up to the closure that
     * IndustryTreeAdapter.convert built for that tree row.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    class IndustryLeafAdapter :
        BaseQuickAdapter<IndustryLeafData, BaseViewHolder>(R.layout.item_industry_leaf) {

        private var mClickListener: ItemClickListener? = null

        fun setClickListener(item: ItemClickListener?) {
            mClickListener = item
        }

        override fun convert(
            holder: BaseViewHolder,
            item: IndustryLeafData
        ) {
            // Checked leaves use the theme outline and theme text color, while unchecked leaves
            // use the gray background and color_33.
            holder.setText(R.id.tv_leaf, item.text)
                .setBackgroundResource(
                    R.id.tv_leaf,
                    if (item.check) R.drawable.bg_half_theme_sideline_theme_r2 else R.drawable.bg_gray_r2
                )
                .setTextColorRes(
                    R.id.tv_leaf,
                    if (item.check) R.color.theme else com.common.commonlib.R.color.color_33
                )
            // The position is read when the click happens, not when the row is bound.
            holder.getView<TextView>(R.id.tv_leaf).setOnClickListener {
                mClickListener?.onItemClick(holder.absoluteAdapterPosition)
            }
        }
    }
}
