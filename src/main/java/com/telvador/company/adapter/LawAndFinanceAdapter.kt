/*
 * Binds law and finance entries to rows with a title and body text; through LoadMoreModule the
 * list supports paged loading.
 */
package com.telvador.company.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.company.R
import com.telvador.company.bean.LawAndFinanceData

class LawAndFinanceAdapter :
    BaseQuickAdapter<LawAndFinanceData, BaseViewHolder>(R.layout.item_law_and_finance), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LawAndFinanceData) {
        holder.setText(R.id.tv_title,item.title?:"").setText(R.id.tv_content,item.content?:"")
        val tv_content = holder.getView<TextView>(R.id.tv_content)
        // A tap toggles the body between 3 lines and 1000 lines. Any other starting value, such as
        // the layout's own maxLines, switches to 3 on the first tap.
        tv_content.setOnClickListener {
            tv_content.apply {
                if (maxLines == 3){
                    maxLines = 1000
                }else{
                    maxLines = 3
                }
            }
        }
    }
}
