/*
 * Shows the given BriefFileResponse list in a full-width popup that wraps its height and slides in
 * and out. The constructor does all the setup. When a row is tapped, the popup closes and the
 * tapped item goes to the listener's onPositive.
 */
package com.telvador.person.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.telvador.businessbase.databinding.WindowRecyclerviewBinding
import com.telvador.businessbase.net.response.BriefFileResponse
import com.telvador.person.adapter.BriefFileAdapter
import com.common.commonlib.view.dialog.OnDialogListener

class WindowBrief(
    context: Context,
    var listener: OnDialogListener<BriefFileResponse>?,
    var data: MutableList<BriefFileResponse>
): PopupWindow(context) {
    private var contentView: View? = LayoutInflater.from(context).inflate(com.telvador.businessbase.R.layout.window_recyclerview, null, false)
    /**
     * The binding is lazy and uses contentView!!, so it works only because contentView is inflated
     * in its initializer before init runs.
     */
    private val binding by lazy { WindowRecyclerviewBinding.bind(contentView!!) }

    init {
        setContentView(contentView)
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        // A fully transparent background lets the popup's own layout show through.
        val dw = ColorDrawable(0x00000000)
        setBackgroundDrawable(dw)
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim
        // The operate bar in the shared layout is hidden because this popup only picks an item.
        binding.layoutOperate.visibility = View.GONE
        val adapter = BriefFileAdapter(false)
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // If no listener was given, a tap only dismisses the popup.
            listener?.onPositive(adapter.getItem(position))
        }
        binding.rv.adapter = adapter
        adapter.setNewInstance(data)
    }
}
