/*
 * Binds each home service entry into a grid cell: it sets the label, loads the icon through
 * GlideUtils, and sizes the cell to one fifth of the usable screen width. The icon source depends
 * on the name: the one fixed label compared below uses iconRes, and every other entry uses icon.
 */
package com.telvador.businessbase.home

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.GlideUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.HomeServiceItemData

class HomeServiceAdapter : BaseQuickAdapter<HomeServiceItemData, BaseViewHolder>(R.layout.item_home_service_item){
    override fun convert(holder: BaseViewHolder, item: HomeServiceItemData) {
        holder.setText(R.id.tv_label, item.name ?: "")
        if ("全部服务" == item.name) {
            GlideUtils.show(context, item.iconRes, holder.getView<ImageView>(R.id.img_icon))
        } else {
            GlideUtils.show(context, item.icon, holder.getView<ImageView>(R.id.img_icon))
        }
        // five items per row, 40dp total horizontal margin
        val width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40f)) / 5
        // For example, on a 1080px screen at density 3, 40dp is 120px, so each cell is (1080 -
        // 120) / 5 = 192px wide. The layout params are recomputed on every bind, and the root is
        // expected to sit directly in a RecyclerView.
        holder.getView<LinearLayout>(R.id.root).run {
            layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
