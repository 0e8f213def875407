/*
 * Yes/no confirmation dialog showing the notice text. Each button first dismisses the dialog and
 * then notifies the optional listener.
 */
package com.telvador.businessbase.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.common.commonlib.R
import com.common.commonlib.view.dialog.OnDialogListener

class NoticeDialog(
    context: Context,
    private val listener: OnDialogListener<Any>?,
    val notice: String = "是否确认"
) : Dialog(context, R.style.customDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.telvador.businessbase.R.layout.dialog_notice)

        findViewById<TextView>(com.telvador.businessbase.R.id.tv_deny).setOnClickListener {
            dismiss()
            listener?.onNegative()
        }

        findViewById<TextView>(com.telvador.businessbase.R.id.tv_agree).setOnClickListener {
            dismiss()
            // Passes Unit because the positive callback carries no data; dismissal happens first,
            // so whatever the listener does runs after this dialog closes.
            listener?.onPositive(Unit)
        }

        findViewById<TextView>(com.telvador.businessbase.R.id.tv_content).text = notice
    }

}
