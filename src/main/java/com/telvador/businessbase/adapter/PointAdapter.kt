/*
 * Lists point records in item_point rows, each with content, creation time and a signed point
 * amount.
 */
package com.telvador.businessbase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.PointResponse

/*
 * 积分记录
 */
class PointAdapter : BaseQuickAdapter<PointResponse, BaseViewHolder>(R.layout.item_point, null) {

    override fun convert(holder: BaseViewHolder, item: PointResponse) {
        // Only isIncrease equal to "0" gets "-". Any other value gets "+", so 10 shows as "-10" or
        // "+10".
        holder.setText(R.id.tv_title, item.content)
            .setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_point, (if (item.isIncrease == "0") "-" else "+") + item.userIntegral)
    }
}
