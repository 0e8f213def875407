/*
 * Shows each ServiceDetailResponse as an item_perk row with the service name on top and its
 * introduction below. Null fields show as empty text, and the list supports load-more paging.
 */
package com.telvador.businessbase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.ServiceDetailResponse

/*
 * 权益属性
 */
class PerkAdapter : BaseQuickAdapter<ServiceDetailResponse, BaseViewHolder>(R.layout.item_perk, null), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ServiceDetailResponse) {
        holder.setText(R.id.tv_top, item.serveName ?: "")
            .setText(R.id.tv_bottom, item.serveIntroduction ?: "")
    }
}
