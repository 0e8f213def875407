/*
 * Shows a registration-success screen whose only button performs toolbarBack, the same action as
 * the toolbar's back control.
 */
package com.telvador.ui.login

import android.widget.TextView
import com.galrobex.xgt_app_android.R
import com.telvador.businessbase.base.BaseActivity

class RegisterSuccessActivity : BaseActivity() {


    override fun showTitle(): String {
        return "注册成功"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_register_success
    }

    override fun init() {
        // The button is looked up by id, since this screen has no view binding.
        findViewById<TextView>(R.id.btn_login).setOnClickListener {
            toolbarBack()
        }
    }

}
