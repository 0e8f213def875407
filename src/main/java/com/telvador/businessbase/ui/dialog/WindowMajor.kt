/*
 * Shows a bottom popup with two lists for picking a MajorDataResponse: the left column holds the
 * top-level entries and the right column holds the children of the highlighted entry. Both columns
 * use MajorAdapter, but only the left one tracks and highlights a selected row. On open, row 0 is
 * highlighted and the right column shows data[0].children, or nothing when data is empty. Tapping
 * a left row moves the highlight and swaps the right list, and tapping a right row reports that
 * child and closes the popup.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.WindowIndustryBinding
import com.telvador.businessbase.net.response.MajorDataResponse

class WindowMajor(context: Context, data: List<MajorDataResponse>) :
    PopupWindow(context) {
    private lateinit var contentView: View
    private val binding by lazy {
        WindowIndustryBinding.bind(contentView)
    }
    private val typeAdapter by lazy {
        MajorAdapter(true)
    }
    private val dataAdapter by lazy {
        MajorAdapter(false)
    }
    /**
     * This is read only during init, and the left column gets a copy of it, so reassigning it
     * later does not change what is shown.
     */
    var data: List<MajorDataResponse> = listOf()
    private var listener: OnDialogListener<MajorDataResponse>? = null

    init {
        this.data = data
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
        with(binding) {
            typeAdapter.setOnItemClickListener { adapter, view, position ->
                typeAdapter.updateUI(position)
                // Replaces the right list with the tapped entry's children, which keeps both
                // columns in step with the highlight.
                dataAdapter.setNewInstance(typeAdapter.getItem(position).children)
            }
            rvType.adapter = typeAdapter
            typeAdapter.setNewInstance(this@WindowMajor.data.toMutableList())
            dataAdapter.setOnItemClickListener { adapter, view, position ->
                listener?.onPositive(dataAdapter.getItem(position))
                dismiss()
            }
            rvData.adapter = dataAdapter
            dataAdapter.setNewInstance(if (this@WindowMajor.data.isEmpty()) {
                mutableListOf()
            } else this@WindowMajor.data[0].children)

        }
    }

    fun setListener(listener: OnDialogListener<MajorDataResponse>) {
        this.listener = listener
    }

    fun show(anchor: View) {
        // The anchor only supplies the window to attach to, and the popup sits on the bottom edge
        // with no offset.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    class MajorAdapter(var changeUI: Boolean = true) :
        BaseQuickAdapter<MajorDataResponse, BaseViewHolder>(R.layout.item_service_parent) {
        /**
         * Starts at 0 to match the right column, which shows data[0].children on first open.
         */
        private var selectPosition = 0
        override fun convert(holder: BaseViewHolder, item: MajorDataResponse) {
            holder.setGone(R.id.label, true)
                .setText(R.id.tv_name, item.majorName)
            if (changeUI) {
                // Only the row whose current adapter position equals selectPosition gets the
                // page_background colour. Every other row is reset to 0 (transparent) because
                // recycled views may still carry the old highlight.
                if (selectPosition == holder.absoluteAdapterPosition) {
                    holder.setBackgroundColor(
                        R.id.tv_name,
                        context.resources.getColor(R.color.page_background)
                    )
                } else {
                    holder.setBackgroundColor(R.id.tv_name, 0)
                }
            } else {
                holder.setBackgroundColor(R.id.tv_name, 0)
            }
        }

        /**
         * Returns early when the index is unchanged, and otherwise rebinds both rows. For example,
         * with 0 selected and a tap on 2, before is 0 and selectPosition becomes 2, so rows 0 and
         * 2 redraw.
         */
        fun updateUI(index: Int) {
            val before = selectPosition
            if (selectPosition == index) return
            selectPosition = index
            notifyItemChanged(before)
            notifyItemChanged(selectPosition)
        }


    }

}
