/*
 * Changes the bound phone number. The send button validates the phone and asks BaseSmsActivity's
 * sendSmsCode for a code. Submit sends the code and phone to the server. On success the new number
 * replaces the saved account in the user store and the screen returns RESULT_OK. Both buttons rely
 * on checkPhone.
 */
package com.telvador.businessbase.ui.user

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.PatternUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.ActivityUpdatePhoneBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.UpdatePhoneRequestBody

class UpdatePhoneActivity : BaseSmsActivity() {
    private val binding by lazy { ActivityUpdatePhoneBinding.bind(containerView) }
    override fun showTitle(): String {
        return "修改绑定手机号"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_update_phone
    }

    override fun init() {
        binding.apply {
            btnSend.setOnClickListener {
                if (checkPhone()) {
                    // btnSend is passed along with the number and "1"; nothing is sent unless
                    // checkPhone passes.
                    sendSmsCode(btnSend, edtPhone.text.toString(), "1")
                }
            }
            btnSubmit.setOnClickListener {
                // The code is checked before the phone, so when both are missing only the code
                // toast shows. return@setOnClickListener leaves just this click handler.
                if (edtSmsCode.text.isBlank()) {
                    showToast("请输入短信验证码")
                    return@setOnClickListener
                }
                if (checkPhone()) {
                    updatePhone()
                }

            }
        }
    }

    private fun updateSuccess() {
        // Selects the user store so the new number overwrites the saved account there, not in
        // whichever store was last selected.
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putString("mmkv_user_account", binding.edtPhone.text.toString())
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun checkPhone(): Boolean {
        if (!PatternUtils.isValidPhone(binding.edtPhone.text.toString())) {
            showToast("请输入正确的手机号")
            return false
        }
        return true
    }

    private fun updatePhone() {
        // The body is built from both fields as they stand at submit time. The account is saved
        // only from onSuccess, so a failed request leaves the stored number unchanged.
        RequestUtils.doRequestResult(
            scope = lifecycleScope,
            request = {
                RequestUtils.request.updatePhone(UpdatePhoneRequestBody(binding.edtSmsCode.text.toString(), binding.edtPhone.text.toString()))
            },
            onSuccess = {
                showToast(it?.msg ?: "修改成功")
                updateSuccess()
            },
            onError = {
                showToast(it?.msg ?: " 修改失败")
            }
        )
    }
}
