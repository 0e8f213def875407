/*
 * Shows picked image paths in a list. A blank entry, which starts as the only item, renders an
 * add-image tile with no delete button. Taps go to the listener with the position and whether the
 * add tile was hit.
 */
package com.telvador.businessbase.utils

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.GlideUtils
import com.telvador.businessbase.R

/**
 *
 * 描述　:封装图片选择器 本地展示
 */
class ImagePickerAdapter(var listener: MultiImagePickerListener?) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_image_picker,
        mutableListOf("")
    ) {

    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        holder.setGone(R.id.btn_delete, item.isBlank())
        holder.getView<ImageView>(R.id.btn_delete).setOnClickListener {
            // Position is read at click time, not bind time, so it follows later removals.
            listener?.onDelete(holder.absoluteAdapterPosition)
        }
        holder.getView<ImageView>(R.id.img_content).setOnClickListener {
            listener?.onClick(
                holder.absoluteAdapterPosition,
                item.isBlank()
            )
        }
        if (item.isBlank()) {
            holder.setImageResource(R.id.img_content, R.drawable.add_img)
        } else {
            GlideUtils.show(context, item, holder.getView<ImageView>(R.id.img_content))
        }
    }

    val realData: MutableList<String> get() {
        val realData = mutableListOf<String>()
        realData.addAll(data)
        // 末尾的空白项是“添加图片”占位，不计入实际数据
        if (realData.isNotEmpty() && realData.last().isBlank()) {
            realData.removeLast()
        }
        return realData
    }

    fun getRealDataCount(): Int {
        if (data.isEmpty()) {
            return 0
        }
        // Example: data [a, b, ""] gives 2, while [a, b, c] with no add tile gives 3.
        return if (data.last().isBlank()) data.size - 1 else data.size
    }

    fun removeLast() {
        data.removeLast()
        // Notifies after removal, so data.size equals the index the removed item had.
        notifyItemRemoved(data.size)
    }

}
