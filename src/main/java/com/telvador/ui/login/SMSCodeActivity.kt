/*
 * Second reset step, reached with the number in the "phone" extra. It sends an SMS code through
 * sendSmsCode from BaseLoginActivity and enables submission at six characters. Submitting calls
 * loginSms with the number and code. A returned token is stored with LoginManager.initToken, and
 * only then does ResetPasswordPasswordActivity open.
 */
package com.telvador.ui.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.common.commonlib.ext.showToast
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivitySmsCodeBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.LoginRequestBody
import com.telvador.businessbase.net.response.LoginResponse
import com.telvador.businessbase.utils.LoginManager
import androidx.lifecycle.lifecycleScope

class SMSCodeActivity : BaseLoginActivity() {

    private val binding by lazy { ActivitySmsCodeBinding.bind(containerView) }

    override fun showTitle(): String {
        return "输入验证码"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_sms_code
    }

    override fun init() {
        // btnSend is enabled and labelled at start, so a code can be requested right away.
        setButtonEnable(true, binding.btnSend)
        binding.btnSend.text = "发送验证码"
        binding.btnSend.setOnClickListener {
            // The number is read from the intent on each tap. A missing extra becomes an empty
            // string rather than null.
            sendSmsCode(binding.btnSend, intent.getStringExtra("phone") ?: "")
        }
        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                p0?.apply {
                    // Exactly 6 characters enable btnNext, while 5 or 7 disable it.
                    setButtonEnable(length == 6, binding.btnNext)
                }

            }
        })

        binding.btnNext.setOnClickListener {
            checkSmsCode()
        }
    }

    // Logs in by SMS code to obtain the token used for the password reset
    private fun checkSmsCode() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.loginSms(LoginRequestBody().apply {
                // Uses the same empty-string fallback for a missing number as the send handler.
                username = intent.getStringExtra("phone") ?: ""
                code = binding.edtCode.text.toString()
            })
        }, { it: LoginResponse? ->
            val token = it?.token
            // A successful response without a token stores nothing and navigates nowhere. It only
            // shows a toast.
            if (token != null) {
                LoginManager.initToken(token)
                checkSmsCodeSuccess()
            } else {
                showToast("操作失败")
            }
        }, { it: LoginResponse? ->
            showToast(it?.msg ?: "操作失败")
        })
    }

    private fun checkSmsCodeSuccess() {
        val intent = Intent(baseContext, ResetPasswordPasswordActivity::class.java)
        // this.intent is needed because the local intent shadows the activity's property. finish
        // removes the code screen, so it is skipped when going back.
        intent.putExtra("phone", this.intent.getStringExtra("phone"))
        startActivity(intent)
        finish()
    }
}
