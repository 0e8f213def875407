/*
 * Completes a registration for the phone passed in the intent by collecting a real name, ID card
 * number, password and optional invite code. Tapping confirm runs checkParams first and calls
 * doRegister only when every check passes. When the intent carries a non-blank openId, the WeChat
 * profile extras are sent in the same request. Success sets RESULT_OK and closes, so the launching
 * screen learns the outcome through its activity result.
 */
package com.telvador.ui.login

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.PatternUtils
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivityRegister2Binding
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.RegisterRequestBody2

class Register2Activity : BaseActivity() {
    private val binding: ActivityRegister2Binding by lazy {
        ActivityRegister2Binding.bind(containerView)
    }

    override fun showTitle(): String {
        return "注册"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_register2
    }

    override fun init() {
        binding.btnConfirm.setOnClickListener {
            if(checkParams()){
                doRegister()
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure, so a blank name shows only the name
     * toast even if the other fields are also wrong.
     */
    private fun checkParams(): Boolean {
        if(binding.edtRealName.text.toString().isBlank()){
            showToast("请填写真实姓名")
            return false
        }
        // `or` evaluates both sides, so the ID validator also runs on blank input; a blank ID
        // fails either way.
        if(binding.edtIdCard.text.toString().isBlank() or !PatternUtils.isValidIdNo(binding.edtIdCard.text.toString())){
            showToast("请填写正确的身份证号")
            return false
        }
        // The password is only checked for being blank; no length or format rule is applied.
        val password: CharSequence = binding.edtPassword.text
        if (password.isBlank()) {
            showToast("请输入密码")
            return false
        }
        return true
    }

    private fun registerSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun doRegister() {
        RequestUtils.doRequestResult(
            lifecycleScope,
            {
                RequestUtils.request.register2(
                    RegisterRequestBody2().apply {
                        cardNo = binding.edtIdCard.text.toString() // 身份证号
                        invitationCode = binding.edtInviteCode.text.toString() // 邀请码
                        realName = binding.edtRealName.text.toString() // 真实姓名
                        // A missing phone extra is sent as an empty username rather than stopping
                        // the request.
                        this.username = intent.getStringExtra("phone") ?: "" // 电话
                        password = binding.edtPassword.text.toString() // 密码
                        val wxLogin = intent.getStringExtra("openId")  // 存在说明是微信登录，自动绑定
                        if (!wxLogin.isNullOrBlank()) {
                            headImg = intent.getStringExtra("headImg")
                            openId = intent.getStringExtra("openId")
                            unionId = intent.getStringExtra("unionId")
                            nickName = intent.getStringExtra("nickName")
                        }
                    }
                )
            },
            { baseResponse ->
                baseResponse?.msg?.let {
                    // Even on success, a message containing "参数非法" is reported as a bad ID number
                    // and the screen stays open. A null response or null msg skips this block, so
                    // neither a toast nor registerSuccess happens.
                    if (it.contains("参数非法")) {
                        showToast("请输入正确的身份证号码")
                    } else {
                        registerSuccess()
                    }
                }
            },
            { baseResponse ->
                showToast(baseResponse?.msg?:"注册失败")
            }
        )
    }
}
