/*
 * Shows a bottom-sliding popup that lists every IndustryData item with a check mark, lets the user
 * toggle any number of them, and passes a list to an OnDialogListener when Confirm is pressed. All
 * setup runs in init, and the layout is inflated before the lazy binding is first read. Each row
 * tap goes through handleSelect, which toggles the item and repoints the adapter at the kept
 * selection, and then only that row is rebound.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.WindowIndustryBinding
import com.telvador.businessbase.net.response.IndustryData

class WindowJobMultiSelector(
    context: Context,
    selectData: MutableList<IndustryData>,
    all: MutableList<IndustryData>
) :
    PopupWindow(context) {
    /**
     * Assigned first in init, and binding reads it lazily, so touching binding before that
     * assignment would throw on the uninitialised lateinit.
     */
    private lateinit var contentView: View
    private var selectData: MutableList<IndustryData> = mutableListOf()
    private val binding by lazy {
        WindowIndustryBinding.bind(contentView)
    }
    private var listener: OnDialogListener<List<IndustryData>>? = null
    private val jobAdapter by lazy {
        // Built from the field's initial empty list; handleSelect later points selectList at the
        // kept copy, so the first click swaps which list the check marks read.
        JobAdapter(selectData)
    }

    init {
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.window_industry, null, false)
        setContentView(contentView)
        isFocusable = true
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim
        // The layout is shared with other pickers, so this screen shows the Cancel/Confirm bar and
        // hides the type column, which leaves only rvData.
        binding.layoutOperate.visibility = View.VISIBLE
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // Dismisses before notifying, so the listener runs after the popup is already closed,
            // and nothing is reported if no listener was set.
            dismiss()
            listener?.onPositive(selectData)
        }
        // A copy of the caller's list is kept, so toggling items leaves the caller's list untouched
        // and the confirm callback hands back the copy.
        this.selectData = selectData.toMutableList()
        binding.rvType.visibility = View.GONE
        jobAdapter.setOnItemClickListener { adapter, view, position ->
            val item = jobAdapter.getItem(position)
            handleSelect(item)
            // Rebinding only the tapped row is enough, since only its membership changed and
            // convert reads selectList again.
            jobAdapter.notifyItemChanged(position)
        }
        jobAdapter.setNewInstance(all)
        binding.rvData.adapter = jobAdapter
    }

    fun setSelectListener(listener: OnDialogListener<List<IndustryData>>?) {
        this.listener = listener
    }


    /**
     * Toggling relies on IndustryData equality through contains and remove. For example, starting
     * from [A], tapping B gives [A, B], and tapping A then gives [B].
     */
    private fun handleSelect(item: IndustryData) {
        if (selectData.contains(item)) selectData.remove(item)
        else selectData.add(item)
        jobAdapter.selectList = selectData
    }

    class JobAdapter(var selectList: MutableList<IndustryData>) :
        BaseQuickAdapter<IndustryData, BaseViewHolder>(R.layout.item_job) {
        override fun convert(holder: BaseViewHolder, item: IndustryData) {
            holder.setText(R.id.tv_name, item.text)
            with(holder.getView<ImageView>(R.id.img_check)) {
                visibility = View.VISIBLE
                // The icon is always visible, and its image depends on whether the bound item is
                // in selectList when the row is bound.
                if (selectList.contains(item)) {
                    setImageResource(com.common.commonlib.R.drawable.rb_check)
                } else {
                    setImageResource(com.common.commonlib.R.drawable.rb_uncheck)
                }
            }
        }

    }

}
