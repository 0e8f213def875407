/*
 * Renders keyword chips from each item's check flag. Checked chips get the theme text color and
 * the outlined background, and the others get color_33 on gray. The adapter only reads check and
 * never changes it.
 */
package com.telvador.businessbase.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.JobKeywordData

class JobKeywordAdapter : BaseQuickAdapter<JobKeywordData, BaseViewHolder>(
    R.layout.item_text_gray_bg
) {

    override fun convert(holder: BaseViewHolder, item: JobKeywordData) {
        val tv_name = holder.getView<TextView>(R.id.tv_content)
        tv_name.text = item.name
        if (item.check) {
            tv_name.setTextColor(tv_name.context.resources.getColor(R.color.theme))
            tv_name.setBackgroundResource(R.drawable.bg_half_theme_sideline_theme_r2)
        } else {
            tv_name.setTextColor(tv_name.context.resources.getColor(com.common.commonlib.R.color.color_33))
            tv_name.setBackgroundResource(R.drawable.bg_gray_r2)
        }
    }

}
