/*
 * Binds each published job into an item_release_job row of a load-more list. Text fields cover the
 * requirements, salary, city and three counters. Visibility toggles come from flags and
 * needCover() on PublishedJobResponse.
 */
package com.telvador.businessbase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.PublishedJobResponse
import com.telvador.businessbase.utils.DataUtils

/*
 * 已发布的职位
 */
class ReleaseJobAdapter : BaseQuickAdapter<PublishedJobResponse, BaseViewHolder>(R.layout.item_release_job, null), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PublishedJobResponse) {
        // The counters become text through toString, and the job type text comes from
        // DataUtils.formatJobTypeToLocal. label_new_bee is shown only when postType is "3".
        holder.setText(R.id.tv_name, item.professionName ?: "")
            .setText(R.id.tv_year, item.experienceRequireName ?: "")
            .setText(R.id.tv_major, item.minEducationName ?: "")
            .setText(R.id.tv_type, DataUtils.formatJobTypeToLocal(item.postType))
            .setText(R.id.tv_salary, item.salary ?: "")
            .setText(R.id.tv_address, item.cityName ?: "")
            .setText(R.id.tv_communicated, item.chatCnt.toString())
            .setText(R.id.tv_see_me, item.viewCnt.toString())
            .setText(R.id.tv_received, item.resumeCnt.toString())
            .setText(R.id.tv_reason, item.checkFailReason)
            .setGone(R.id.label_new_bee, item.postType != "3")

        // Every bind sets each of the three overlays either way, so a reused holder does not carry
        // over the previous job's state. layout_ing follows isReleasing, layout_fail follows
        // isCheckFail, and cover follows needCover().
        holder.setGone(R.id.layout_ing, !item.isReleasing)
        holder.setGone(R.id.layout_fail, !item.isCheckFail)
        holder.setGone(R.id.cover, !item.needCover())

    }
}
