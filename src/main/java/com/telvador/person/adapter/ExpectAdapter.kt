/*
 * Binds job expectations to rows showing type, position, salary range with unit, city and
 * industries, with a divider below every row but the last.
 */
package com.telvador.person.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.utils.DataUtils

class ExpectAdapter: BaseQuickAdapter<BriefExpectRequestBody, BaseViewHolder>(R.layout.item_job_expect) {

    override fun convert(holder: BaseViewHolder, item: BriefExpectRequestBody) {
        // The salary reads as min-max followed by the unit name. The divider is hidden when the
        // holder's position equals data.size - 1.
        holder.setText(R.id.tv_type, DataUtils.formatJobTypeToLocal(item.expectType))
            .setText(R.id.tv_job, item.professionName)
            .setText(R.id.tv_salary, "${item.minSalary}-${item.maxSalary}${item.salaryUnitName}")
            .setText(R.id.tv_city, item.cityName)
            .setText(R.id.tv_industry, item.industryNames)
            .setVisible(R.id.divider, holder.absoluteAdapterPosition != data.size - 1)
    }
}
