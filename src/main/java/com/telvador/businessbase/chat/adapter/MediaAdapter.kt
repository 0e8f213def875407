/*
 * Shows media entries as icon-and-name cells, loading the icon from the item's resource id with
 * GlideUtils. Each bind resizes the cell to a square sized from the screen.
 */
package com.telvador.businessbase.chat.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.GlideUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.chat.bean.MediaItem

class MediaAdapter(list: MutableList<MediaItem>) : BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_media, list) {
    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        GlideUtils.show(context, item.resId, holder.getView(R.id.img_icon))
        holder.setText(R.id.tv_name, item.name)
        reSizeItem(holder.getView(R.id.root), holder.getView(R.id.img_icon))
    }

    private fun reSizeItem(root: LinearLayout, icon: ImageView) {
        // The shorter screen side is used so the size does not change with orientation. For
        // example, with a shorter side of 1080 px and 75 dp equal to 225 px, w = (1080 - 225) / 4
        // = 213 with integer division.
        val w = (Math.min(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context)) - DisplayUtils.dp2px(context, 75f)) / 4
        // RecyclerView.LayoutParams is used because the root is the direct child of the
        // RecyclerView.
        root.layoutParams = RecyclerView.LayoutParams(w, w)
        // The icon is half the cell width, for example 213 / 2 = 106.
        val iconWidth = w / 2
        icon.layoutParams = LinearLayout.LayoutParams(iconWidth, iconWidth)
    }
}
