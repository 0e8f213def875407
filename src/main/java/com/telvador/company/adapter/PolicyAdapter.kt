/*
 * Binds each policy item to a row showing its title, content and link text.
 */
package com.telvador.company.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.net.response.PolicyResponse
import com.telvador.company.R

class PolicyAdapter : BaseQuickAdapter<PolicyResponse.PolicyItem, BaseViewHolder>(
    R.layout.item_policy
) {

    override fun convert(holder: BaseViewHolder, item: PolicyResponse.PolicyItem) {

        // The link is shown only as text, and no click handling is attached here.
        holder
            .setText(com.telvador.company.R.id.tv_title, item.plcTitle)
            .setText(com.telvador.company.R.id.tv_content, item.plcContent)
            .setText(com.telvador.company.R.id.tv_link, item.plcLink)
    }
}
