/*
 * Lets the user set a new password. The submit button validates the field and sends it through
 * RequestUtils. On success the locally saved copy is refreshed and the screen returns RESULT_OK.
 * The toggle button and the shared passwordVisible flag switch the field between masked and
 * visible text.
 */
package com.telvador.businessbase.ui.user

import android.app.Activity
import android.text.InputType
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.log.Logger
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.PatternUtils
import com.common.commonlib.utils.RSAUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.ActivityUpdatePasswordBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.ResetPasswordRequestBody
import android.widget.EditText

class UpdatePasswordActivity : BaseSmsActivity() {
    private val binding by lazy { ActivityUpdatePasswordBinding.bind(containerView) }
    /**
     * Starts false to match a masked field; each tap on btnShowPassword flips it and reapplies the
     * input type.
     */
    private var passwordVisible: Boolean = false
    override fun showTitle(): String {
        return "修改密码"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_update_password
    }

    override fun init() {
        binding.apply {
            btnShowPassword.setOnClickListener {
                passwordVisible = !passwordVisible
                setVisiblePassword(passwordVisible, edtPassword)
            }
            btnSubmit.setOnClickListener {
                // The request is sent only after checkPassword passes, so a short or badly formed
                // value is stopped locally.
                if (checkPassword()) {
                    updatePassword()
                }
            }
        }
    }

    private fun checkPassword(): Boolean {
        val password = binding.edtPassword.text.toString()
        // Length is checked before characters: "abc12" (5) fails here, while "abc123" goes on to
        // the letters-and-digits check.
        if (password.length < 6) {
            showToast("密码长度不得少于6位")
            return false
        }
        if (!PatternUtils.isValidOnlyNumAndLetter(password)) {
            showToast("只能包含数字和字母")
            return false
        }
        return true
    }

    private fun setVisiblePassword(visible: Boolean, view: EditText) {
        if (visible) {
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // The input type was just replaced, so the cursor is put back at the end of the current
        // text.
        view.setSelection(view.text.length)

    }

    private fun updatePassword() {
        // onSuccess toasts the server message, or a default when the result or msg is null, then
        // saves and closes. onError only toasts, leaving the screen open for another try.
        RequestUtils.doRequestResult(
            scope = lifecycleScope,
            request = {
                RequestUtils.request.resetPassword(ResetPasswordRequestBody(binding.edtPassword.text.toString()))
            },
            onSuccess = {
                showToast(it?.msg ?: "修改成功")
                updateSuccess()
            },
            onError = {
                showToast(it?.msg ?: "修改失败")
            }
        )
    }

    private fun updateSuccess() {
        checkLocalPassword()
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Only refreshes the stored password when one was saved before; encrypts it if a public key is available
    private fun checkLocalPassword() {
        // MMKVUtils reads from whichever store was last selected, so the user store is chosen
        // before the saved password is checked.
        MMKVUtils.switch("mmkv_user")
        var password = binding.edtPassword.text.toString()
        if (MMKVUtils.getString("mmkv_user_password").isNotBlank()) {
            // The public key lives in a separate store, which is why the user store must be
            // selected again before writing.
            MMKVUtils.switch("mmkv_module_rsa")
            if (MMKVUtils.getString("mmkv_rsa_public").isNotBlank()) {
                try {
                    password = RSAUtils.encrypt(
                        binding.edtPassword.text.toString(),
                        MMKVUtils.getString("mmkv_rsa_public")
                    )
                } catch (e: Exception) {
                    // If encryption throws, password keeps the text read from the field, and that
                    // value is what gets written.
                    Logger.d("xgt", "密码加密失败")
                }
            }
            // Without this switch, the write would land in the RSA store instead of the user
            // store.
            MMKVUtils.switch("mmkv_user")
            MMKVUtils.putString("mmkv_user_password", password)
        }
    }
}
