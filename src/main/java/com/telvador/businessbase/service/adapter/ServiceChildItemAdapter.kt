/*
 * Binds one service cell: its name label, the first carousel image loaded through GlideUtils, and
 * an icon sized from the screen width at a fixed aspect ratio.
 */
package com.telvador.businessbase.service.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.StringUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.ServiceItem

class ServiceChildItemAdapter(list: MutableList<ServiceItem>?) : BaseQuickAdapter<ServiceItem, BaseViewHolder>(
    R.layout.item_service_child_item,
    list
) {
    override fun convert(holder: BaseViewHolder, item: ServiceItem) {
        // A blank name hides the label entirely instead of leaving an empty gap.
        holder.setText(R.id.tv_label, item.serveName)
            .setGone(R.id.tv_label, item.serveName.isBlank())

        GlideUtils.show(
            context,
            StringUtils.getFirstImg(item.carouselImageUrls),
            holder.getView(R.id.img_icon)
        )
        //固定宽高比例为 79：45
        //宽度为屏幕宽度的 2/9
        val maxWidth = context.resources.displayMetrics.widthPixels / 9f * 2

        holder.getView<ImageView>(R.id.img_icon).layoutParams.let{
            it.width = maxWidth.toInt()
            // On a 1080 px wide screen the width is 1080 / 9 * 2 = 240 px and the height is 240 /
            // 79 * 45 ≈ 136.7, truncated to 136 px.
            it.height = (it.width / 79f * 45).toInt()
        }

    }
}
