/*
 * Modal progress dialog that back and outside touches cannot cancel, so the caller must dismiss it
 * in code.
 */
package com.telvador.businessbase.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.common.commonlib.R

class LoadingDialog(context: Context) : Dialog(context, R.style.customDialog) {

    private var tvMessage: TextView? = null
    /**
     * Has no effect before onCreate, because tvMessage is still null and the message is not stored
     * for later.
     */
    fun setMessage(message: CharSequence?) {
        tvMessage?.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.telvador.businessbase.R.layout.progress_loading)
        tvMessage = findViewById(com.telvador.businessbase.R.id.tvMessage)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
