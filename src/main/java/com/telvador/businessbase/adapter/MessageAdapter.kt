/*
 * Binds a paged message list with load-more support. Order messages use the theme circle, show the
 * order label and show the check-order view. Other messages use the blue circle and show the
 * message icon. The unread dot is hidden once hasRead() is true. Missing time, title and content
 * fall back to empty text.
 */
package com.telvador.businessbase.adapter

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.net.response.MessageResponse

class MessageAdapter :
    BaseQuickAdapter<MessageResponse, BaseViewHolder>(R.layout.item_message),
    LoadMoreModule {

    /**
     * Runs once per adapter instance, before any row is bound.
     */
    init {
        MMKVUtils.switch("mmkv_user")
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MessageResponse
    ) {
        holder.setText(R.id.tv_time, item.showTime ?: "")
            .setGone(R.id.img_notice, item.hasRead())
        if (item.isOrder) {
            holder.getView<RelativeLayout>(R.id.layout_type)
                .setBackgroundResource(R.drawable.circle_theme)
            // setVisible(false) leaves the view invisible but still taking space, while setGone
            // removes tv_check_order from the layout.
            holder.setVisible(R.id.tv_order, true)
                .setVisible(R.id.icon_message, false)
                .setGone(R.id.tv_check_order, false)
        } else {
            holder.getView<RelativeLayout>(R.id.layout_type)
                .setBackgroundResource(R.drawable.circle_blue)
            holder.setVisible(R.id.tv_order, false)
                .setVisible(R.id.icon_message, true)
                .setGone(R.id.tv_check_order, true)
        }
        holder.setText(R.id.tv_title, item.title ?: "")
            .setText(R.id.tv_content, item.content ?: "")
    }

    /**
     * Picks the company mapping, which also needs a context, when the stored
     * "mmkv_user_is_company" flag is true, and the person mapping otherwise.
     */
    private fun getOrderState(orderState: String): String {
        return if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
            OrderConstant.getCompanyOrderState(context, orderState)
        } else OrderConstant.getPersonOrderState(orderState)
    }
}
