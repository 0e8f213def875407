/*
 * Payment-method picker with three rows at indices 0, 1 and 2, in the order payWechat, payAli,
 * payCompany. choosePay records the index, highlights the chosen row and shows only that row's
 * icon. Confirming sends the index to the listener; deny just dismisses. The third row is visible
 * only when showCompany is true.
 */
package com.telvador.businessbase.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.DialogPayWayBinding

class PayWayDialog(
    context: Context,
    private val listener: OnDialogListener<Int>?,
    val showCompany: Boolean = false
) : Dialog(context, com.common.commonlib.R.style.customDialog) {

    /**
     * Holds a value from 0 to 2 and starts at 0. The listener receives this index, not a
     * payment-type code.
     */
    private var payTypePosition = 0
    /**
     * Order must line up with iconList and with the indices the click handlers pass to choosePay.
     */
    private val payList: MutableList<LinearLayout> by lazy {
        mutableListOf(
            binding.payWechat, binding.payAli, binding.payCompany
        )
    }
    private val iconList: MutableList<ImageView> by lazy {
        mutableListOf(
            binding.rbWechat, binding.rbAli,binding.rbCompany
        )
    }
    private val binding by lazy { DialogPayWayBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.payWechat.setOnClickListener {
            choosePay(0)
        }
        binding.payAli.setOnClickListener {
            choosePay(1)
        }
        binding.payCompany.setOnClickListener {
            choosePay(2)
        }
        // A hidden row stays in payList, but it cannot be tapped, so index 2 is never chosen when
        // showCompany is false.
        binding.payCompany.visibility = if(showCompany) {
            View.VISIBLE
        }else {
            View.GONE
        }

        binding.tvDeny.setOnClickListener {
            dismiss()
        }
        binding.tvAgree.setOnClickListener {
            listener?.onPositive(payTypePosition)
            dismiss()
        }

        // Preselects index 0, so confirming without tapping anything sends 0.
        choosePay()
    }

    /**
     * For example, choosePay(1) gives payAli bg_pay_select and a visible rbAli, while rows 0 and 2
     * get bg_white_r5 and hidden icons.
     */
    private fun choosePay(position: Int = 0) {
        payTypePosition = position
        payList.forEachIndexed { index, linearLayout ->
            if (position == index) {
                linearLayout.setBackgroundResource(R.drawable.bg_pay_select)
                iconList[index].visibility = View.VISIBLE
            } else {
                linearLayout.setBackgroundResource(R.drawable.bg_white_r5)
                iconList[index].visibility = View.GONE
            }
        }
    }

}
