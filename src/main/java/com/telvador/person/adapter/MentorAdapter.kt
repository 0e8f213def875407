/*
 * Binds mentor entries to cards. It loads the first of the comma-separated carousel image URLs
 * through GlideUtils. It shows the name, the price prefixed by the rmb string resource, the served
 * count and a parent/child label pair.
 */
package com.telvador.person.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.StringUtils
import com.telvador.businessbase.net.response.MentorResponse
import com.telvador.person.R

class MentorAdapter: BaseQuickAdapter<MentorResponse, BaseViewHolder>(R.layout.item_mentor) {

    override fun convert(holder: BaseViewHolder, item: MentorResponse) {
        // A null URL list is passed on as an empty string.
        GlideUtils.show(context, StringUtils.getFirstImg(item.carouselImageUrls ?: "", ","), holder.getView<ImageView>(R.id.img))
        // The count reads 已服务N人 and the label reads parentLabelName/labelName.
        holder.setText(R.id.tv_name, item.tutorName)
            .setText(R.id.tv_price, context.resources.getString(com.telvador.businessbase.R.string.rmb) + item.presentPrice)
            .setText(R.id.tv_count, "已服务" + item.servePeople + "人")
            .setText(R.id.tv_label, item.parentLabelName + "/" + item.labelName)
    }
}
