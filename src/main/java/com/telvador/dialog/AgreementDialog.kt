/*
 * Shows a privacy agreement dialog that cannot be cancelled. Its text contains two tappable policy
 * names, and each one opens TextActivity with its own title. Deny only dismisses the dialog; agree
 * dismisses it and then passes the doLogin flag to the listener, if one was given.
 */
package com.telvador.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.common.commonlib.view.dialog.OnDialogListener
import com.galrobex.xgt_app_android.databinding.DialogPolicyAgreeBinding
import com.telvador.businessbase.R
import com.telvador.businessbase.ui.TextActivity
import com.telvador.businessbase.widget.CustomClickSpan

/**
 * 说明：隐私协议的Diglog
 */
class AgreementDialog(context: Context, private val listener: OnDialogListener<Boolean>?, private var doLogin:Boolean = false) : Dialog(context, com.common.commonlib.R.style.customDialog) {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView.
     */
    private val binding: DialogPolicyAgreeBinding by lazy { DialogPolicyAgreeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The back key and outside taps cannot close the dialog, so the user must press one of the
        // two buttons.
        setCancelable(false)
        showContent()
        binding.tvDeny.setOnClickListener { dismiss() }
        binding.tvAgree.setOnClickListener {
            dismiss()
            listener?.onPositive(doLogin)
        }
    }

    /**
     * 显示协议内容，为协议名称设置可点击的SpannableString
     * */
    private fun showContent() {
        val protocolStr = context.resources.getString(R.string.protocol)
        val privateStr = context.resources.getString(R.string.private_policy)
        val content =
            "欢迎使用“薪岗通”APP，我们非常重视您的个人信息和隐私保护。在您使用本APP服务之前，请仔细阅读${protocolStr}和${privateStr}，我们将按照您同意的条款使用您的个人信息，以便为您提供服务。"

        val spannable = SpannableString(content)
        val color1 = context.resources.getColor(R.color.theme)
        val clickSpan1 = object : CustomClickSpan(color1) {
            override fun onClick(widget: View) {
                val context1 = context
                val intent = Intent(context, TextActivity::class.java)
                intent.putExtra("title", "账户服务与隐私协议")
                context1.startActivity(intent)
            }
        }

        val coloR2 = context.resources.getColor(R.color.theme)
        val clickSpan2 = object : CustomClickSpan(coloR2) {
            override fun onClick(widget: View) {
                val context1 = context
                val intent = Intent(context, TextActivity::class.java)
                intent.putExtra("title", "薪岗通隐私政策")
                context1.startActivity(intent)
            }
        }

        // The start offset 49 and the trailing 30 are fixed character positions in content, so any
        // change to the text around the policy names must adjust them; only the names' own lengths
        // are computed.
        spannable.setSpan(
            clickSpan1, 49, 49 + protocolStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second span starts one character after the first ends, which skips the single
        // joining character between the two names.
        spannable.setSpan(
            clickSpan2,
            50 + protocolStr.length,
            spannable.length - 30,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvContent.text = spannable
        // LinkMovementMethod lets the spans receive taps; the transparent highlight stops a
        // coloured flash on the pressed text.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }
}
