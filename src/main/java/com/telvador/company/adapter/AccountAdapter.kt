/*
 * Binds each sub-account record to an item_sub_account row, showing the name, ID and creation
 * date, and loading the avatar through GlideUtils.
 */
package com.telvador.company.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.GlideUtils
import com.telvador.businessbase.net.response.SubAccountResponse
import com.telvador.company.R

class AccountAdapter : BaseQuickAdapter<SubAccountResponse, BaseViewHolder>(
    R.layout.item_sub_account, null
) {

    override fun convert(holder: BaseViewHolder, item: SubAccountResponse) {
        // A null realName shows as empty text; the permission line is filled and then hidden with
        // setGone(true).
        holder.setText(R.id.tv_name, item.realName ?: "")
            .setText(R.id.tv_id, "ID：${item.userId}")
            .setText(R.id.tv_permission, "权限：【无】")
            .setGone(R.id.tv_permission, true)
            .setText(R.id.tv_time, "创建日期：${item.createTime}")
        GlideUtils.show(context, item.avatar, holder.getView(R.id.img_head))
    }

}
