/*
 * Single-line input dialog. It shows the given title and hint and caps input at maxLength
 * characters. Confirming with blank text shows the notice toast and keeps the dialog open.
 * Otherwise it passes the raw text to listener.onPositive and dismisses. Deny dismisses without
 * calling the listener.
 */
package com.telvador.businessbase.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import com.common.commonlib.R
import com.common.commonlib.ext.showToast
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.databinding.DialogEditLineBinding

class EditLineDialog(
    context: Context,
    private val listener: OnDialogListener<String>?,
    var title: String,
    var hintContent: String,
    var notice: String,
    var maxLength: Int = 10
) : Dialog(context, R.style.customDialog) {

    /**
     * Inflated lazily from the dialog's layoutInflater and first touched in onCreate.
     */
    private val binding by lazy { DialogEditLineBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvDeny.setOnClickListener {
            dismiss()
        }

        binding.tvAgree.setOnClickListener {
            val content = binding.edtContent.text.toString()
            // Whitespace-only input such as "   " counts as blank. Accepted text is passed
            // unchanged, so surrounding spaces are kept.
            if (content.isNullOrBlank()) {
                showToast(context, notice)
                return@setOnClickListener
            }
            listener?.onPositive(content)
            dismiss()
        }

        // Applied once, in onCreate, so changing title, hintContent or maxLength after the dialog
        // has been created does not update the views.
        binding.tvTitle.text = title
        binding.edtContent.hint = hintContent
        // Caps typed and pasted text. With the default of 10, an 11th character is rejected.
        binding.edtContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

}
