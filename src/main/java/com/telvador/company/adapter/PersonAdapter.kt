/*
 * Binds home-page person cards with a name, experience, salary, education, company, job and
 * advantage text, plus a row of label chips. What is shown depends on the stored user type. When
 * the viewer is the person role, the avatar and advantage text are hidden. Labels arrive as one
 * comma-separated string and are rebuilt as TextView chips on each bind. Through LoadMoreModule
 * the list supports paged loading.
 */
package com.telvador.company.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.home.item.HomePersonItem

class PersonAdapter : BaseQuickAdapter<HomePersonItem, BaseViewHolder>(
    R.layout.item_home_person
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomePersonItem) {
        // Null fields show as empty text, except workYear, which shows "0年".
        holder.setText(R.id.tv_name, item.name ?: "")
            .setText(R.id.tv_year, "${item.workYear ?: 0}年")
            .setText(R.id.tv_salary, item.exceptSalary ?: "")
            .setText(R.id.tv_major, item.highEducationName ?: "")
            .setText(R.id.tv_company, item.companyName ?: "")
            .setText(R.id.tv_job, item.professionName ?: "")
            .setText(R.id.tv_advantage, item.advantage ?: "")
        // The user type is read from the "mmkv_user" store, so that store is selected first.
        MMKVUtils.switch_("mmkv_user")
        // Both branches set visibility explicitly because rows are recycled. A row last bound in
        // the other mode must be reset.
        if (MMKVUtils.getString("mmkv_user_type") == BaseConstant.ROLE_PERSON) {
           holder.setGone(R.id.tv_advantage, true)
           holder.setGone(R.id.img_person, true)
        } else {
            holder.setGone(R.id.tv_advantage, false)
            holder.setGone(R.id.img_person, false)
            GlideUtils.show(context, item.headImg, holder.getView(R.id.img_person))
        }
        val labelsParent = holder.getView<LinearLayout>(R.id.layout_labels)
        // "a,,b" splits into ["a","","b"], and the blank entry is skipped, so two chips appear. An
        // empty string gives [""], so the layout is visible but holds no chips.
        addLabels(labelsParent, item.label?.split(",")?.toMutableList())
    }

    private fun addLabels(labelsLayout: LinearLayout, list: List<String>?) {
        // Chips left over from the previous item bound to this recycled row are cleared before new
        // ones are added.
        labelsLayout.removeAllViews()
        // A null list and an empty list both hide the label row.
        if (list == null) {
            labelsLayout.visibility = View.GONE
        } else if (list.isEmpty()) {
            labelsLayout.visibility = View.GONE
            return
        } else {
            labelsLayout.visibility = View.VISIBLE
            list.forEach {
                if (it.isNotBlank()) {
                    labelsLayout.addView(
                        TextView(context).apply {
                            gravity = Gravity.CENTER
                            text = it
                            isSingleLine = true
                            setBackgroundResource(R.drawable.bg_gray_r2)
                            // Chips use 10sp text with font_7dp horizontal padding.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                10f
                            )
                            setTextColor(resources.getColor(com.common.commonlib.R.color.font_666))
                            setPadding(
                                resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
                                0,
                                resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
                                0
                            )
                        },
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            // Each chip gets a font_8dp end margin and top margin, which spaces
                            // the chips along the horizontal LinearLayout.
                            marginEnd = context.resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
                            topMargin = context.resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
                        }
                    )
                }
            }
        }
    }

}
