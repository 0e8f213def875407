/*
 * Binds each Conversation to one list row, showing its name, last text, date, a capped unread
 * badge, an avatar and a trailing detail. Which detail is shown depends on a flag stored in MMKV,
 * which is read on every bind after the store is selected at construction.
 */
package com.telvador.businessbase.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.DateUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.chat.bean.Conversation

class ConversationAdapter: BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.item_conversation) {
    init {
        MMKVUtils.switch_("mmkv_user")
    }

    override fun convert(holder: BaseViewHolder, item: Conversation) {
        holder.setText(R.id.tv_show, item.showName)
            .setText(R.id.tv_content, item.lastText)
            .setText(R.id.tv_count, getUnreadCount(item.unreadCount))
            .setVisible(R.id.tv_count, item.unreadCount>0)
            .setText(R.id.tv_time, if (item.time<0) "" else DateUtils.format(item.time,"yyyy-MM-dd"))
        GlideUtils.show(context,item.faceUrl,holder.getView(R.id.img_face))
        //是查看求职类聊天，显示岗位名称，否则显示公司名称
        holder.setText(R.id.tv_expand,getExpandString(item))
    }

    private fun getExpandString(it: Conversation): String {
        // When the mmkv_user_is_company flag is set the job name is shown; otherwise company_extra
        // is shown.
        val str = if (MMKVUtils.getBoolean("mmkv_user_is_company")){
            it.expandData?.job_name
        }else{
            it.expandData?.company_extra
        }
        // A missing or blank value gives an empty string; otherwise the value gets a dot separator
        // in front, so "Designer" becomes " · Designer".
        return if (str.isNullOrBlank()) "" else " · " + str
    }

    private fun getUnreadCount(count:Int):String {
        // Caps the badge text, so -3 gives "0", 150 gives "99" and 7 gives "7". The badge itself
        // is hidden for counts of 0 or less.
        return if (count<0) "0" else if (count > 99) "99" else count.toString()
    }
}
