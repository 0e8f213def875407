/*
 * Lets the user choose company or person service, stores the choice in MMKV and passes it, with
 * the stored user id, to RoleUpdateActivity before closing.
 */
package com.telvador.ui.login

import android.content.Intent
import android.widget.LinearLayout
import com.common.commonlib.utils.MMKVUtils
import com.galrobex.xgt_app_android.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.ui.RoleUpdateActivity

class SelectUserTypeActivity : BaseActivity() {

    override fun showTitle(): String {
        return "选择服务类型"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_select_user_type
    }

    override fun init() {
        findViewById<LinearLayout>(R.id.layout_company).setOnClickListener {
            goHomePage(true)
        }
        findViewById<LinearLayout>(R.id.layout_person).setOnClickListener {
            goHomePage(false)
        }
    }

    private fun goHomePage(isCompany: Boolean) {
        // Called first, so the put and the get below both run after the switch to "mmkv_user".
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putBoolean("mmkv_user_is_company", isCompany)
        val intent = Intent(this, RoleUpdateActivity::class.java).apply {
            putExtra("userId", MMKVUtils.getInt("mmkv_user_userid"))
            // The same boolean that was just stored is also passed directly, so RoleUpdateActivity
            // receives it in the intent.
            putExtra("changeToCompany", isCompany)
        }
        startActivity(intent)
        finish()
    }
}
