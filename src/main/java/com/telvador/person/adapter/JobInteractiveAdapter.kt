/*
 * Shows a mixed list of interaction records. Items with type 5 are drawn as job rows with labels,
 * and items with type 7 as company rows with company name, size and job name. init registers each
 * type to a layout, and convert casts each item to the response class for its type. LoadMoreModule
 * enables paged loading.
 */
package com.telvador.person.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.InteractiveCompanyDataResponse
import com.telvador.businessbase.net.response.InteractiveJobResponse

class JobInteractiveAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(),
    LoadMoreModule {

    init {
        // 5：职位，7：公司
        addItemType(5, R.layout.item_job_home)
        addItemType(7, R.layout.item_job_company)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // An item reporting type 5 must be an InteractiveJobResponse, or the cast throws. Items of
        // any other type get no text set here.
        if (item.itemType == 5) {
            (item as InteractiveJobResponse).run {
                holder.setText(R.id.tv_name, professionName ?: "")
                    .setText(R.id.tv_company, (companyName ?: "") + "  " + (companySizeName ?: ""))
                    .setText(R.id.tv_salary, (salary ?: "") + (if (salaryMonth == 0) "" else "·${salaryMonth}薪"))
                    .setText(R.id.tv_city, areaName ?: "")
                    .setText(R.id.tv_user, (creator ?: "") + "·" + (creatorPostName ?: ""))

                val labelLayout = holder.getView<LinearLayout>(R.id.layout_label)
                showLabels(postKey, labelLayout)
            }
        }

        if (item.itemType == 7) {
            (item as InteractiveCompanyDataResponse).run {
                holder.setText(R.id.tv_company, companyName ?: "")
                    .setText(R.id.tv_company_size, companySizeName ?: "")
                    .setText(R.id.tv_user, jobName ?: "")
            }
        }
    }

    /**
     * Rebuilds the label strip from the comma-separated labels on every bind, because recycled
     * holders still hold the previous item's views. A null string leaves the strip empty, and
     * blank entries are skipped. Unlike JobAdapter's labels, these wrap their height and get
     * vertical padding from font_3dp and a top margin from font_6dp. The strip's visibility is
     * never changed.
     */
    private fun showLabels(
        labels: String?,
        layout: LinearLayout
    ) {
        layout.removeAllViews()
        labels?.split(",")?.forEach {
            if (it.isNotBlank()) {
                val textView = TextView(context)
                textView.text = it
                textView.isSingleLine = true
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                textView.setTextColor(context.resources.getColor(com.common.commonlib.R.color.color_66))
                textView.setPadding(
                    context.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
                    context.resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt(),
                    context.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
                    context.resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt()
                )
                textView.setBackgroundResource(R.drawable.bg_gray_r2)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = context.resources.getDimension(com.common.commonlib.R.dimen.font_6dp).toInt()
                params.marginEnd = context.resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
                layout.addView(textView, params)
            }
        }
    }
}
