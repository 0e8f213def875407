/*
 * Password login screen. When the "mmkv_user" store already holds a token, onResume skips the form
 * and opens RoleUpdateActivity; otherwise init restores the saved account and password, wires the
 * controls, and shows the agreement dialog on first install. The login button passes through a
 * debounced listener to loginListener, which checks phone, password and agreement in turn before
 * calling RequestUtils login and handing the token to onOnlyLoginSuccess. doLoginElse saves or
 * clears the password according to the remember checkbox, then calls the base class. MMKVUtils
 * works on one current store, so each block calls switch_ before it reads or writes.
 */
package com.telvador.ui.login

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.log.Logger
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.PatternUtils
import com.common.commonlib.utils.RSAUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivityLoginBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.LoginRequestBody
import com.telvador.businessbase.utils.LoginManager
import com.telvador.dialog.AgreementDialog
import com.telvador.ui.RoleUpdateActivity

class LoginActivity : BaseLoginActivity() {
    private var passwordVisible = false
    /**
     * Bound lazily, so containerView is read on first use rather than when the activity is
     * constructed.
     */
    val binding by lazy { ActivityLoginBinding.bind(containerView) }

    override fun activityContentId(): Int = R.layout.activity_login

    override fun showToolbar(): Boolean = false

    override fun onResume() {
        super.onResume()
        // The store is switched before every read because MMKVUtils keeps one current store.
        MMKVUtils.switch_("mmkv_user")
        val token = MMKVUtils.getString("mmkv_user_token")
        // getString gives a non-null value here, and a blank token keeps the user on this screen.
        if (token.isNotBlank()) {
            // A token already held by LoginManager is kept; the stored one only fills an empty
            // slot.
            if (LoginManager.getToken().isNullOrEmpty()) {
                LoginManager.initToken(token)
            }
            val intent = Intent(baseContext, RoleUpdateActivity::class.java)
            // This flag comes from the same "mmkv_user" store switched to above.
            intent.putExtra("changeToCompany", MMKVUtils.getBoolean("mmkv_user_is_company"))
            startActivity(intent)
            // Finishing removes this screen, so Back from the next screen does not return here.
            finish()
        }
    }

    // 距上次有效点击不足 interval 毫秒的点击会被忽略
    fun View.setDebouncedClickListener(
        interval: Long = CLICK_DEBOUNCE_INTERVAL,
        onClick: (View) -> Unit
    ) {
        // Each call captures its own lastClickTime, so every view debounces on its own. Only
        // accepted clicks move the timer: with clicks at 1000, 1500 and 1900 ms, the first fires,
        // the second is dropped (500 < 800), and the third fires (900 ≥ 800).
        var lastClickTime = 0L
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= interval) {
                lastClickTime = currentTime
                onClick(it)
            }
        }
    }

    override fun init() {
        super.init()
        // The first-install flag lives in the store named by the empty string, apart from the user
        // data.
        MMKVUtils.switch_("")
        val first_install: Boolean = MMKVUtils.getBoolean("mmkv_first_install", true)
        if (first_install) {
            // The flag is cleared before the dialog shows, so it appears once even if the user
            // declines.
            MMKVUtils.putBoolean("mmkv_first_install", false)
            showAgreementDialog(false)
        }

        MMKVUtils.switch_("mmkv_user")
        binding.edtAccount.setText(MMKVUtils.getString("mmkv_user_account"))
        var password = MMKVUtils.getString("mmkv_user_password")
        // A stored value longer than 12 characters is taken as RSA ciphertext and decrypted with
        // the stored private key. A plain password of 13 or more characters, saved after
        // encryption failed, is also sent to decrypt; if decrypt throws, the stored value is kept.
        if (password.isNotBlank() && password.length > 12) {
            //密码为空或不超过12位时不需要解密
            MMKVUtils.switch_("mmkv_module_rsa")
            try {
                password = RSAUtils.decrypt(password, MMKVUtils.getString("mmkv_rsa_private"))
            } catch (e: Exception) {
                Logger.d("LoginActivity", "密码解密失败")
            }
        }
        binding.edtPassword.setText(password)
        // The remember box starts ticked only when a password was stored.
        binding.checkRemember.isChecked = password.isNotBlank()
        // The watchers are attached below, after both setText calls, so the initial button state
        // is set here.
        setButtonEnable(inputFinish(), binding.btnLogin)
        binding.btnShowPassword.setOnClickListener {
            passwordVisible = !passwordVisible
            setVisiblePassword(passwordVisible, binding.edtPassword)
        }

        binding.tvRemember.setOnClickListener { binding.checkRemember.performClick() }

        binding.btnForgetPassword.setOnClickListener {
            startActivity(Intent(baseContext, ResetPasswordPhoneActivity::class.java))
        }

        showAgreement(binding.tvAgree)
        binding.btnCodeOrRegister.setOnClickListener {
            startActivity(Intent(baseContext, LoginSmsActivity::class.java))
            finish()
        }
        binding.loginWechat.setOnClickListener {
            // Unlike password login, WeChat login shows only a toast and does not open the
            // agreement dialog.
            if (!binding.checkAgree.isChecked) {
                showToast("请阅读并同意用户协议")
                return@setOnClickListener
            }
            wechatLogin()
        }
        binding.btnLogin.setDebouncedClickListener(){
            loginListener.onClick(it)
        }

        binding.edtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                setButtonEnable(inputFinish(), binding.btnLogin)
            }
        })
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                setButtonEnable(inputFinish(), binding.btnLogin)
            }
        })

        binding.btnFindBack.setOnClickListener { findBack() }
    }

    private fun inputFinish(): Boolean {
        // For example, a 10-character account keeps the button disabled whatever the password
        // length.
        return binding.edtAccount.length() == 11 && binding.edtPassword.length() >= 6
    }

    override fun doLoginElse() {
        // The public key is read from the RSA store. Each branch switches back to "mmkv_user"
        // before writing the password.
        MMKVUtils.switch_("mmkv_module_rsa")
        if (binding.checkRemember.isChecked) {
            var password = binding.edtPassword.text.toString()
            // With no public key, or when encrypt throws, the password is stored as typed.
            if (MMKVUtils.getString("mmkv_rsa_public").isNotBlank()) {
                try {
                    password = RSAUtils.encrypt(
                        password,
                        MMKVUtils.getString("mmkv_rsa_public")
                    )
                } catch (e: Exception) {
                    Logger.d("xgt", "密码加密失败")
                }
            }
            MMKVUtils.switch_("mmkv_user")
            MMKVUtils.putString("mmkv_user_password", password)
        } else {
            MMKVUtils.switch_("mmkv_user")
            MMKVUtils.putString("mmkv_user_password", "")
        }
        super.doLoginElse()
    }

    override fun showTitle(): String {
        return ""
    }

    private val loginListener = View.OnClickListener {
        // Checks run in order, and the first failure stops the click.
        if (!PatternUtils.isValidPhone(binding.edtAccount.text.toString())) {
            showToast("请填写正确的手机号")
            return@OnClickListener
        }
        if (binding.edtPassword.text.toString().isBlank()) {
            showToast("请填写密码")
            return@OnClickListener
        }
        if (!binding.checkAgree.isChecked) {
            // Passing true makes an accepted dialog run this listener again.
            showAgreementDialog(true)
            return@OnClickListener
        }
        RequestUtils.doRequestResult(
            lifecycleScope,
            flow = {
                RequestUtils.request.login(LoginRequestBody().apply {
                    username = binding.edtAccount.text.toString()
                    password = binding.edtPassword.text.toString()
                })
            },
            onSuccess = {
                it?.let {
                    onOnlyLoginSuccess(it.token)
                } ?: run {
                    showToast("登录失败")
                }
            },
            onFail = {
                showToast(it?.msg ?: "登录失败")
            }
        )
    }

    private fun showAgreementDialog(doLogin: Boolean) {
        val agreementDialog = AgreementDialog(this, object : OnDialogListener<Boolean> {
            // This doLogin is the value the dialog hands back, and it shadows the outer parameter.
            override fun onPositive(doLogin: Boolean) {
                binding.checkAgree.isChecked = true
                // Calling loginListener directly skips the debounce on btnLogin.
                if (doLogin) loginListener.onClick(binding.btnLogin)
            }

            override fun onNegative() {
            }
        }, doLogin)
        agreementDialog.show()
    }


    private fun setVisiblePassword(visible: Boolean, view: EditText) {
        if (visible) {
            view.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            view.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        // Moves the caret to the end of the text after the input type changes.
        view.setSelection(view.text.length)
    }

    companion object {
        /**
         * Minimum gap in milliseconds between accepted clicks.
         */
        private const val CLICK_DEBOUNCE_INTERVAL = 800L
    }
}
