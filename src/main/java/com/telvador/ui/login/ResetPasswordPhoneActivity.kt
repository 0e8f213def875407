/*
 * Starts the password reset by accepting a phone number. The next button is enabled only at 11
 * characters, and a tap then checks the number with PatternUtils. A valid number goes to
 * SMSCodeActivity under the "phone" extra, which that screen reads back.
 */
package com.telvador.ui.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.PatternUtils
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivityResetPasswordPhoneBinding
import com.telvador.businessbase.base.BaseActivity

class ResetPasswordPhoneActivity : BaseActivity() {

    private val binding by lazy { ActivityResetPasswordPhoneBinding.bind(containerView) }

    override fun showTitle(): String {
        return "重置密码"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_reset_password_phone
    }

    override fun init() {
        binding.edtAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // The button is enabled only at exactly 11 characters, so 10 or 12 leave it
                    // disabled. The format itself is checked on click.
                    setButtonEnable(length == 11, binding.btnNext)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnNext.setOnClickListener {
            // Length alone does not prove a valid number. A failed check shows a toast with a
            // warning icon and starts nothing.
            if (!PatternUtils.isValidPhone(binding.edtAccount.text.toString())) {
                this.showToast("手机号码错误\n请重新输入", com.telvador.businessbase.R.drawable.warning)
                return@setOnClickListener
            }
            val intent = Intent(baseContext, SMSCodeActivity::class.java)
            intent.putExtra("phone", binding.edtAccount.text.toString())
            // This activity is not finished, so back from the code screen returns here with the
            // number still entered.
            startActivity(intent)
        }
    }


}
