/*
 * Signs a user in with a phone number and SMS code, or binds a phone number to a WeChat account
 * when the launching intent carries a non-blank openId extra. isWxLoginBindPhone reads that extra
 * on every call and drives the title, button text, visibility and the success and failure
 * handling. Typing in either field re-checks whether the login button is enabled. A tap, once the
 * agreement box is ticked, runs loginSms; its success goes through onOnlyLoginSuccess, which in
 * binding mode sends a second request to bind the WeChat profile before closing.
 */
package com.telvador.ui.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.PatternUtils
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivityLoginSmsBinding
import com.telvador.bean.WxLoginJumpData
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.BindWxRequestBody
import com.telvador.businessbase.net.body.LoginRequestBody
import com.telvador.businessbase.utils.LoginManager
import com.telvador.utils.AppActivityObservable

class LoginSmsActivity : BaseLoginActivity() {
    /**
     * Created on first access from containerView, so nothing may touch it before the base class
     * has set up the content view; init is its first user here.
     */
    private val binding: ActivityLoginSmsBinding by lazy {
        ActivityLoginSmsBinding.bind(containerView)
    }

    override fun showTitle(): String {
        return if (isWxLoginBindPhone()) "绑定手机号" else "验证码登录/注册"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_login_sms
    }

    override fun init() {
        super.init()

        binding.btnSend.setOnClickListener {
            // Full phone validation happens only before sending a code; enabling the login button
            // relies on the plain length check in inputFinish.
            if (!PatternUtils.isValidPhone(binding.edtAccount.text.toString())) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            sendSmsCode(binding.btnSend, binding.edtAccount.text.toString())
        }
        binding.btnSend.text = "获取验证码"
        setButtonEnable(true, binding.btnSend)

        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Both watchers recompute the same combined condition, so the login button tracks
                // whichever field changed last.
                setButtonEnable(inputFinish(), binding.btnLogin)
            }
        })
        binding.edtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setButtonEnable(inputFinish(), binding.btnLogin)
            }
        })

        showAgreement(binding.tvAgree)

        binding.btnLogin.setOnClickListener {
            // The agreement is checked at tap time, not when the button is enabled, so an enabled
            // button can still be refused with a toast.
            if (!binding.checkAgree.isChecked) {
                showToast("请阅读并同意用户协议")
                return@setOnClickListener
            }
            loginSms()
        }

        binding.loginWechat.setOnClickListener {
            if (!binding.checkAgree.isChecked) {
                showToast("请阅读并同意用户协议")
                return@setOnClickListener
            }
            wechatLogin()
        }

        binding.btnPassword.setOnClickListener {
            backToLogin()
        }
        // In binding mode the other-login section and the password switch are hidden, leaving the
        // SMS route as the only way forward.
        binding.layoutOther.visibility = if (isWxLoginBindPhone()) View.GONE else View.VISIBLE
        binding.btnPassword.visibility = if (isWxLoginBindPhone()) View.GONE else View.VISIBLE
        binding.btnLogin.text = if (isWxLoginBindPhone()) "绑定" else "登 录"
        binding.btnFindBack.setOnClickListener {
            findBack()
        }

    }

    /**
     * A missing, empty or whitespace-only openId means normal login; the intent is re-read on each
     * call rather than cached.
     */
    private fun isWxLoginBindPhone(): Boolean {
        val openId = intent.getStringExtra("openId")
        return !openId.isNullOrBlank()
    }

    /**
     * In binding mode this screen simply closes and returns to its caller. Otherwise it opens
     * LoginActivity with a slide-from-left animation and closes itself, so both screens are not
     * left on the stack.
     */
    private fun backToLogin() {
        // 跳转回微信绑定手机号
        if (isWxLoginBindPhone()) {
            finish()
        } else {
            val intent = Intent(baseContext, LoginActivity::class.java)

            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            finish()
        }
    }

    /**
     * The toolbar back arrow follows the same routing as the password-login button.
     */
    override fun toolbarBack() {
        backToLogin()
    }

    private fun inputFinish(): Boolean {
        // Counts characters only, e.g. an 11-character phone and a 6-character code give true, and
        // a 10-character phone gives false.
        return binding.edtAccount.text.length == 11 && binding.edtCode.text.length == 6
    }

    private fun loginSms() {
        // The three lambdas are the request, the success handler and the failure handler. A
        // successful call with a null body is still reported as a failure.
        RequestUtils.doRequestResult(
            lifecycleScope, {
                RequestUtils.request.loginSms(
                    LoginRequestBody().apply {
                        username = binding.edtAccount.text.toString()
                        code = binding.edtCode.text.toString()
                    }
                )
            },
            {
                if (it != null) {
                    onOnlyLoginSuccess(it.token)
                } else {
                    showError("登录失败")
                }
            },
            {
                // A failure message containing "不存在" is taken to mean the phone has no account, so
                // registration starts with that phone. In binding mode this screen also closes.
                if (it?.msg?.contains("不存在") == true) {
                    doRegister(binding.edtAccount.text.toString())
                    if(isWxLoginBindPhone()){
                        finish()
                    }
                } else {
                    showError(if (it != null) it.msg else "登录失败")
                }
            })
    }

    /**
     * In binding mode any error closes the screen, with "绑定失败" as the fallback text; in normal
     * mode the user stays and can retry.
     */
    private fun showError(msg: String?) {
        if(isWxLoginBindPhone()){
            showToast(msg?:"绑定失败")
            finish()
        }else {
            showToast(msg?:"登录失败")
        }
    }

    override fun onOnlyLoginSuccess(token: String) {
        if (isWxLoginBindPhone()) {
            // The new token is stored before the bind request is sent.
            LoginManager.initToken(token)
            // 绑定微信
            RequestUtils.doRequestResult(
                lifecycleScope, {
                    RequestUtils.request.bindWechatInfo(
                        BindWxRequestBody().apply {
                            // The profile fields come from the same intent extras whose openId
                            // selected binding mode.
                            headImg = intent.getStringExtra("headImg")
                            openId = intent.getStringExtra("openId")
                            unionId = intent.getStringExtra("unionId")
                            nickName = intent.getStringExtra("nickName")
                        }
                    )
                },
                {
                    // 返回登录页面
                    AppActivityObservable.observe(
                        "back_to_login_page_and_login_success",
                        WxLoginJumpData().also { it.loginToken = token }
                    )
                    // The token is published under the "back_to_login_page_and_login_success" key
                    // before closing, so the screen that observes it completes the login.
                    finish()
                },
                {
                    // A failed bind shows the server message, or a fallback, and also closes the
                    // screen.
                    showToast(it?.msg?:"操作失败")
                    finish()
                }
            )

        } else {
            // In normal mode the base class handles the token.
            super.onOnlyLoginSuccess(token)
        }
    }


}
