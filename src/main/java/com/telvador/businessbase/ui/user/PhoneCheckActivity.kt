/*
 * Verifies an SMS code sent to the account phone kept in the "mmkv_user" store, then acts on the
 * "title" extra. The "unbind" flow returns RESULT_OK to its caller. The "password" and "phone"
 * flows open the matching update screen with request code 1234. This screen closes once that
 * update screen reports RESULT_OK.
 */
package com.telvador.businessbase.ui.user

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.ActivityPhoneCheckBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.UpdatePhoneRequestBody

class PhoneCheckActivity : BaseSmsActivity() {

    private val binding by lazy {
        ActivityPhoneCheckBinding.bind(containerView)
    }

    override fun showTitle() = getTitleName()
    override fun activityContentId() = R.layout.activity_phone_check
    override fun init() {
        // The store is switched to "mmkv_user" right before each read of "mmkv_user_account" here,
        // in the send handler and in the request body.
        MMKVUtils.switch("mmkv_user")
        binding.tvCurrent.text = "当前绑定手机号为：${MMKVUtils.getString("mmkv_user_account")}"

        binding.btnNext.setOnClickListener {
            checkSmsCode()
        }

        binding.btnSend.setOnClickListener {
            MMKVUtils.switch("mmkv_user")
            sendSmsCode(binding.btnSend, MMKVUtils.getString("mmkv_user_account"), "1")
        }
        binding.btnNext.text = if (intent.getStringExtra("title") == "unbind")"确定" else "下一步"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both update screens are started with 1234, so a successful password or phone change also
        // closes this check screen.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) finish()
    }

    /**
     * A missing or unknown extra gives an empty title, which matches no branch in
     * checkSmsCodeSuccess, so a verified code then does nothing.
     */
    private fun getTitleName(): String {
        return when (intent.getStringExtra("title")) {
            "unbind" -> "验证身份"
            "phone" -> "修改绑定手机号"
            "password" -> "修改密码"
            else -> ""
        }
    }

    private fun checkSmsCode() {
        // The body is built from the typed code and the stored account phone. On failure the
        // server message is shown, or a fixed fallback text when the error is null.
        RequestUtils.doRequestResult(lifecycleScope, {
            MMKVUtils.switch("mmkv_user")
            val bean =
                UpdatePhoneRequestBody(
                    code = binding.edtCode.text.toString(),
                    phone = MMKVUtils.getString("mmkv_user_account")
                )
            RequestUtils.request.checkSmsCode(bean)
        }, {
            checkSmsCodeSuccess()
        }, {
            showToast(it?.msg ?: "验证码错误")
        })
    }

    private fun checkSmsCodeSuccess() {
        // This branches on the displayed title rather than the raw extra, so these literals must
        // stay identical to those returned by getTitleName.
        when (getTitleName()) {
            "验证身份" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            "修改密码" -> {
                startActivityForResult(
                    Intent(this, UpdatePasswordActivity::class.java),
                    1234
                )
            }
            "修改绑定手机号" -> {
                startActivityForResult(
                    Intent(this, UpdatePhoneActivity::class.java),
                    1234
                )
            }
        }
    }
}
