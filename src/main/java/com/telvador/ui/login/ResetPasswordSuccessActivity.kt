/*
 * Last reset screen. Both its button and the toolbar back open LoginActivity and then finish this
 * activity.
 */
package com.telvador.ui.login

import android.content.Intent
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivityResetSuccessBinding
import com.telvador.businessbase.base.BaseActivity

class ResetPasswordSuccessActivity : BaseActivity() {

    private val binding by lazy { ActivityResetSuccessBinding.bind(containerView) }

    override fun showTitle(): String {
        return "修改成功"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_reset_success
    }

    override fun init() {
        binding.backToLogin.setOnClickListener {
            backToLogin()
        }
    }

    /**
     * Sends toolbar back to the same login navigation as the button.
     */
    override fun toolbarBack() {
        backToLogin()
    }

    private fun backToLogin() {
        val intent = Intent(baseContext, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }
}
