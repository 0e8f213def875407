/*
 * Binds home job items to rows with title, company and size, salary, city and poster. It fills a
 * label strip with one TextView, built in code, per comma-separated tag in postKey. LoadMoreModule
 * enables load-more paging for this adapter.
 */
package com.telvador.person.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.MathUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.home.item.HomeWorkItem

class JobAdapter: BaseQuickAdapter<HomeWorkItem, BaseViewHolder>(R.layout.item_job_home), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeWorkItem) {

        // Null fields show as empty text. The salary gets a ·N薪 suffix only when MathUtils.isZero
        // reports the month count as non-zero. The post name is appended after " · " only if it is
        // not blank.
        holder.setText(R.id.tv_name, item.professionName ?: "")
            .setText(R.id.tv_company, (item.companyName ?: "") + "    " + (item.companySizeName ?: ""))
            .setText(R.id.tv_salary, (item.salary ?: "") + (if (MathUtils.isZero(item.salaryMonth)) "" else "·${item.salaryMonth}薪"))
            .setText(R.id.tv_city, item.areaName ?: "")
            .setText(R.id.tv_user, (item.creator ?: "") + (if (item.creatorPostName.isNullOrBlank()) "" else " · " + (item.creatorPostName)))

        val labelLayout = holder.getView<LinearLayout>(R.id.layout_label)
        // Tags come from postKey split on commas. A null postKey passes null, which hides the
        // strip.
        addLabels(labelLayout, item.postKey?.split(",")?.toMutableList())
    }

    private fun addLabels(layout: LinearLayout, values: List<String>?) {
        // Holders are reused, so labels left from the previous item are cleared before any new
        // ones are added.
        layout.removeAllViews()
        if (values == null) {
            layout.visibility = View.GONE
            return
        }
        if (values.isEmpty()) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        values.forEach {
            // Blank entries are skipped, so "Java,,Kotlin" yields two labels.
            if (it.isNotBlank()) {
                val view = TextView(context)
                view.gravity = Gravity.CENTER
                view.text = it
                view.isSingleLine = true
                view.setBackgroundResource(R.drawable.bg_gray_r2)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                view.setTextColor(view.context.resources.getColor(com.common.commonlib.R.color.font_666))
                view.setPadding(view.context.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),0,view.context.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),0)
                // Each label is 10sp single-line text on bg_gray_r2, filling the strip's height.
                // Its horizontal padding comes from font_7dp, and its end and top margins come
                // from font_8dp.
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.marginEnd = view.context.resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
                params.topMargin = view.context.resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
                layout.addView(view, params)
            }

        }
    }
}
