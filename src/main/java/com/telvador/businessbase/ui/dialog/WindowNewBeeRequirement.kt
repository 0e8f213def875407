/*
 * Lets the user pick a month and a day value with plus and minus buttons in a slide-in popup and
 * returns them as one string. The month counter is bounded to 1..12 and the day counter to 1..5,
 * both stepped through doCalculate, which edits the number shown in the TextView directly. Confirm
 * dismisses the popup and passes the two current texts joined by a hyphen to the listener; cancel
 * only dismisses.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.WindowNewBeeRequirementBinding

class WindowNewBeeRequirement(var context: Context, title: String) : PopupWindow(context) {
    private var contentView: View? = null
    private var listener: OnDialogListener<String>? = null
    /**
     * Bound lazily, so it works only after the init block has set contentView.
     */
    private val binding: WindowNewBeeRequirementBinding by lazy { WindowNewBeeRequirementBinding.bind(contentView!!) }
    fun setListener(listener: OnDialogListener<String>) {
        this.listener = listener
    }
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.window_new_bee_requirement, null, false)
        contentView.let {
            contentView = it
            setContentView(contentView)
        }
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener?.let {
                // For a month showing 3 and a day showing 2, the listener receives "3-2".
                it.onPositive(binding.tvMonth.text.toString() + "-" + binding.tvDay.text.toString())
            }
        }
        binding.tvTitle.text =title

        binding.monthMinus.setOnClickListener {
            // The month counter tops out at 12.
            doCalculate(false ,binding.tvMonth,12)
        }

        binding.monthPlus.setOnClickListener {
            doCalculate(true ,binding.tvMonth,12)
        }
        binding.dayMinus.setOnClickListener {
            // The day counter tops out at 5, not at a calendar day count.
            doCalculate(false ,binding.tvDay,5)
        }
        binding.dayPlus.setOnClickListener {
            doCalculate(true ,binding.tvDay,5)
        }
    }
    // Steps the number shown in resultView by one, kept within 1..max
    private fun doCalculate(isPlus: Boolean, resultView: TextView, max:Int){
        // The shown text must parse as an integer; toInt throws NumberFormatException otherwise.
        var result = resultView.text.toString().toInt()
        // At the lower bound 1, minus leaves the value unchanged.
        if(result==1&&isPlus==false){
            return
        }
        // At the upper bound, plus leaves the value unchanged, e.g. 12 on the month counter stays
        // 12.
        if(result==max&&isPlus){
            return
        }
        if(isPlus){
            result++
        }else{
            result--
        }
        resultView.text =result.toString()
        
    }
}
