/*
 * Presents a bottom popup with two lists: industry types, and the jobs for whichever type is
 * currently shown. Tapping a type highlights it and hands it to eventListener. The job list
 * changes only through setJobList or the four-argument show. In multi-select mode, tapping a job
 * toggles it in selectData, which the adapter shares to draw check marks, and Confirm closes the
 * popup and sends the whole selection. In single-select mode, the confirm bar and check marks are
 * hidden, and one tap sends that job alone.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.IndustryAdapter
import com.telvador.businessbase.databinding.WindowIndustryBinding
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.net.response.IndustryTypeData

class WindowJob(
    context: Context,
    eventListener: WindowEventListener<IndustryTypeData>,
    singleSelect: Boolean = false
) : PopupWindow(context) {

    private var contentView: View? = null
    private val binding: WindowIndustryBinding by lazy { WindowIndustryBinding.bind(contentView!!) }

    private val typeAdapter: IndustryAdapter<IndustryTypeData> by lazy { IndustryAdapter(true) }
    private var selectData: MutableList<IndustryData> = ArrayList()
    /**
     * The adapter is created with the list that selectData holds at first use. setJobList later
     * points both at the caller's list.
     */
    private val jobAdapter: JobAdapter by lazy { JobAdapter(selectData, singleSelect) }

    private var haveLoaded = false
    private var listener: OnDialogListener<List<IndustryData>>? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.window_industry, null, false)
        setContentView(contentView)
        this.isFocusable = true
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0))
        this.animationStyle = com.common.commonlib.R.style.picker_view_slide_anim

        binding.run {
            layoutOperate.visibility = if (singleSelect) View.GONE else View.VISIBLE
            btnCancel.setOnClickListener { dismiss() }
            btnConfirm.setOnClickListener {
                dismiss()
                listener?.onPositive(selectData)
            }
            typeAdapter.setOnItemClickListener { _, _, position ->
                typeAdapter.updateUI(position)
                eventListener.getData(typeAdapter.getItem(position))
            }
            rvType.adapter = typeAdapter
            jobAdapter.setOnItemClickListener { _, _, position ->
                if (singleSelect) listener?.onPositive(mutableListOf(jobAdapter.getItem(position)))
                else {
                    handleSelect(jobAdapter.getItem(position))
                    jobAdapter.notifyItemChanged(position)
                }
            }
            rvData.adapter = jobAdapter
        }
    }

    fun setSelectListener(listener: OnDialogListener<List<IndustryData>>) {
        this.listener = listener
    }

    /**
     * This returns true until show has been given a non-empty type list, which tells the caller
     * whether data still has to be fetched.
     */
    fun needRequest() = !haveLoaded

    /**
     * Membership uses IndustryData equality, so tapping an already-selected job removes it.
     * Because selectData may be the caller's own list, toggles change that list directly.
     */
    private fun handleSelect(data: IndustryData) {
        if (selectData.contains(data)) selectData.remove(data)
        else selectData.add(data)
        jobAdapter.selectList = selectData
    }

    fun show(view: View, type: MutableList<IndustryTypeData>, data: MutableList<IndustryData>, selected: MutableList<IndustryData>) {
        // An empty type list leaves haveLoaded false, so needRequest keeps asking for a load.
        haveLoaded = type.isNotEmpty()
        typeAdapter.setNewInstance(type)
        setJobList(data, selected)
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * This redisplays the popup with whatever lists were set before, without reloading anything.
     */
    fun show(view: View) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The selected list is kept by reference, not copied, so later toggles write into the list the
     * caller passed.
     */
    fun setJobList(data: MutableList<IndustryData>, selected: MutableList<IndustryData>) {
        selectData = selected
        jobAdapter.selectList = selectData
        jobAdapter.setNewInstance(data)
    }

    class JobAdapter(var selectList: List<IndustryData>, var singleSelect: Boolean = false) : BaseQuickAdapter<IndustryData, BaseViewHolder>(R.layout.item_job) {
        override fun convert(holder: BaseViewHolder, item: IndustryData) {
            holder.setText(R.id.tv_name, item.text)
            val ivCheck = holder.getView<ImageView>(R.id.img_check)
            // Check icons appear only in multi-select mode. An item shows as checked when
            // selectList contains an equal item.
            ivCheck.visibility = if (singleSelect) View.GONE else View.VISIBLE
            ivCheck.setImageResource(if (selectList.contains(item)) com.common.commonlib.R.drawable.rb_check else com.common.commonlib.R.drawable.rb_uncheck)
        }
    }
}
