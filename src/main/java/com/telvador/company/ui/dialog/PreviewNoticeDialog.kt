/*
 * Shows a prompt dialog with two buttons and reports which one was tapped to an optional listener.
 * It closes itself before notifying in both cases.
 */
package com.telvador.company.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.common.commonlib.R
import com.common.commonlib.view.dialog.OnDialogListener

class PreviewNoticeDialog(context: Context,private val listener: OnDialogListener<Any>?,val notice:String="确认操作") : Dialog(context, R.style.customDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.telvador.company.R.layout.dialog_preivew_notice)
        // The tv_preview button is the negative choice and tv_download is the positive one, which
        // carries no payload. With a null listener, either button only closes the dialog.
        findViewById<TextView>(com.telvador.company.R.id.tv_preview).setOnClickListener {
            dismiss()
            listener?.onNegative()
        }
        findViewById<TextView>(com.telvador.company.R.id.tv_download).setOnClickListener {
            dismiss()
            listener?.onPositive(null)
        }
        findViewById<TextView>(com.telvador.company.R.id.tv_title).text = notice
    }
}
