/*
 * Collects the new password at the end of the reset flow and submits it through
 * RequestUtils.doRequestResult in lifecycleScope. The text watcher, the next-button check and the
 * visibility toggle all read the same edtPassword field. passwordVisible carries the toggle state
 * between taps. On success the screen opens ResetPasswordSuccessActivity, calls
 * LoginManager.initToken and finishes, in that order.
 */
package com.telvador.ui.login

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivityResetPasswordPasswordBinding
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.ResetPasswordRequestBody
import com.telvador.businessbase.net.response.BaseResponse
import com.telvador.businessbase.utils.LoginManager

class ResetPasswordPasswordActivity : BaseActivity() {

    /**
     * Flipped on each tap of btnShowPassword and starts false, so the first tap passes true to
     * setVisiblePassword.
     */
    private var passwordVisible = false

    /**
     * Lazily bound to containerView from BaseActivity, so it is first touched in init and not
     * earlier.
     */
    private val binding by lazy { ActivityResetPasswordPasswordBinding.bind(containerView) }

    override fun showTitle(): String {
        return "重置密码"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_reset_password_password
    }

    override fun init() {
        binding.btnShowPassword.setOnClickListener {
            passwordVisible = !passwordVisible
            setVisiblePassword(passwordVisible, binding.edtPassword)
        }

        binding.btnNext.setOnClickListener {
            // isBlank rejects whitespace-only input, such as six spaces, which would otherwise
            // pass the length check below.
            if (binding.edtPassword.text.toString().isBlank()) {
                this.showToast("请填写密码")
                return@setOnClickListener
            }

            // Length counts raw characters, spaces included, so a value like two spaces followed
            // by abcd passes both checks.
            if (binding.edtPassword.text.length < 6) {
                this.showToast("密码长度不能小于6位")
                return@setOnClickListener
            }
            updatePassword()
        }

        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                p0?.apply {
                    // Uses the same six-character threshold as the click check: 5 characters
                    // disable btnNext and 6 enable it.
                    setButtonEnable(length >= 6, binding.btnNext)
                }

            }
        })
    }

    /**
     * TYPE_CLASS_TEXT is OR'ed into both branches because a variation flag only takes effect
     * together with an input class.
     */
    private fun setVisiblePassword(visible: Boolean, view: EditText) {
        if (visible) {
            view.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            view.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        // Changing inputType can move the caret, so it is put back at the end of the current text.
        view.setSelection(view.text.length)
    }

    private fun updatePassword() {
        // The first lambda sends the field text, the second runs on success and the third on
        // failure. Both handlers get a possibly null response, which is why each has a fallback
        // message.
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.resetPassword(ResetPasswordRequestBody(binding.edtPassword.text.toString()))
        }, { it: BaseResponse? ->
            showToast(it?.msg ?: "修改成功")
            // This screen is finished after the success screen starts, so back does not return to
            // the password form.
            val intent = Intent(baseContext, ResetPasswordSuccessActivity::class.java)
            startActivity(intent)
            LoginManager.initToken("")
            finish()
        }, { it: BaseResponse? ->
            showToast(it?.msg ?: "修改失败")
        })
    }
}
