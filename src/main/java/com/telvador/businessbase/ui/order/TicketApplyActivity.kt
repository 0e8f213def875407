/*
 * Collects invoice details for an order and submits them. A selector popup sets the invoice type,
 * storing both the shown label and a flag code. checkParams requires the type, header name, tax
 * number and email before submit builds the request from the form fields plus the order id and
 * number from the intent. Bank, bank account, registered phone and address are sent as entered,
 * empty or not. On success it toasts and finishes.
 */
package com.telvador.businessbase.ui.order

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.databinding.ActivityTicketApplyBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.ApplyTicketRequestBody
import com.telvador.businessbase.ui.dialog.WindowSingleSelector

class TicketApplyActivity : BaseActivity() {

    private val binding by lazy {
        ActivityTicketApplyBinding.bind(containerView)
    }

    /**
     * Holds the flag of the chosen type and stays empty until a choice is made; checkParams covers
     * that case by requiring tvTicketType to be non-blank.
     */
    private var ticketType = ""

    private val typeWindow by lazy {
        WindowSingleSelector(this,
            "选择类型", mutableListOf(
            StringPickerItem("电子普票","1"),StringPickerItem("电子专票","2")
        )
        ).apply {
            setListener(object : OnDialogListener<StringPickerItem> {
                override fun onPositive(value: StringPickerItem) {
                    binding.tvTicketType.text = value.getString()
                    // A null flag falls back to "1".
                    ticketType = value.flag?:"1"
                }
                override fun onNegative() {

                }
            })
        }
    }

    override fun showTitle(): String ="开票"

    override fun activityContentId(): Int =R.layout.activity_ticket_apply

    override fun init() {
        binding.btnSubmit.setOnClickListener {
            if(checkParams()){
                submit()
            }
        }
        binding.layoutType.setOnClickListener {
            showWindow(typeWindow)
        }
    }

    /**
     * Checks the fields in order and stops at the first blank one, so only that one message is
     * shown; text of only whitespace counts as blank.
     */
    private fun checkParams():Boolean{
        if(binding.tvTicketType.text.isBlank()){
            showToast("请选择类型")
            return false
        }
        if(binding.edtHead.text.isBlank()){
            showToast("请填写抬头名称")
            return false
        }
        if(binding.edtTax.text.isBlank()){
            showToast("请填写税号")
            return false
        }
        if(binding.edtMail.text.isBlank()){
            showToast("请填写邮箱")
            return false
        }
        return true
    }
    private fun submit(){
        RequestUtils.doRequestResult(lifecycleScope,{
            RequestUtils.request.applyTicket(ApplyTicketRequestBody().also {
                it.bankAccount = binding.edtBankAccount.text.toString()
                it.depositBank = binding.edtBank.text.toString()
                it.type = ticketType
                it.headerName = binding.edtHead.text.toString()
                it.taxNumber = binding.edtTax.text.toString()
                // -1 and "" are used if the launching intent lacks these extras.
                it.orderId = intent.getIntExtra("orderId",-1)
                it.orderNo = intent.getStringExtra("orderNo")?:""
                it.email = binding.edtMail.text.toString()
                it.registeredPhone = binding.edtRegisterPhone.text.toString()
                it.registeredAddress = binding.edtRegisterAddress.text.toString()
            })
        },{
            showToast(it?.msg?:"提交成功")
            finish()
        },{
            // On failure the activity stays open, so the same form can be submitted again.
            showToast(it?.msg?:"提交失败")
        })
    }
}
