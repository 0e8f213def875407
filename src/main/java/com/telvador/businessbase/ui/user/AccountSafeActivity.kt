/*
 * Shows the account and security screen, routing phone and password changes to PhoneCheckActivity,
 * told apart by a title extra. Unbinding from a company and unregistering are both refused while
 * the stored user is the master account. Unbind is launched for a result, so a successful unbind
 * also closes this screen with RESULT_OK. A successful master transfer hides the sub-account
 * entry, clears the stored master flag and refreshes user info. Each access to user flags first
 * switches MMKV to the user store.
 */
package com.telvador.businessbase.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityAccountSafeBinding
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.CompanyDefaultJumpBean

class AccountSafeActivity:BaseActivity() {
    private val binding by lazy { ActivityAccountSafeBinding.bind(containerView) }
    override fun showTitle() = "账号与安全"
    override fun activityContentId() = R.layout.activity_account_safe
    override fun init() {
        binding.apply {
            showUnBind()
            layoutPhone.setOnClickListener {
                startActivity(Intent(this@AccountSafeActivity, PhoneCheckActivity::class.java).apply {
                    putExtra("title", "phone")
                })
            }
            layoutPassword.setOnClickListener {
                startActivity(Intent(this@AccountSafeActivity, PhoneCheckActivity::class.java).apply {
                    putExtra("title", "password")
                })
            }
            btnUnbind.setOnClickListener {
                MMKVUtils.switch("mmkv_user")
                if (MMKVUtils.getBoolean("mmkv_is_master")) {
                    showToast("请先转移主账号")
                    return@setOnClickListener
                }
                // Request code 1234 is matched in onActivityResult, where RESULT_OK passes
                // RESULT_OK back and finishes this screen.
                startActivityForResult(Intent(this@AccountSafeActivity,UnbindCompanyActivity::class.java),1234)
            }
            btnUnregister.setOnClickListener {
                MMKVUtils.switch("mmkv_user")
                if (MMKVUtils.getBoolean("mmkv_is_master")){
                    showToast("请先转移主账号")
                    return@setOnClickListener
                }
                startActivity(Intent(this@AccountSafeActivity,UnRegisterActivity::class.java))
            }
        }
    }

    private fun showCompanyIdentifyDialog() {
        showNoticeDialog("您还未认证企业，是否去认证？",object : OnDialogListener<Any> {
            override fun onPositive(value: Any?) {
                startActivity(Intent(this@AccountSafeActivity,CompanyIdentifyActivity::class.java))
            }

            override fun onNegative() {}
        })
    }

    private fun showUnBind() {
        MMKVUtils.switch("mmkv_user")
        val isCompany = MMKVUtils.getBoolean("mmkv_user_is_company")
        // Unbind appears only for company users whose stored company name is not blank. The
        // sub-account entry and its divider need both the company and master flags, so a company
        // user who is not master sees neither.
        binding.btnUnbind.visibility = if (isCompany && MMKVUtils.getString("mmkv_user_company_name").isNotBlank()) View.VISIBLE else View.GONE
        val isMaster = MMKVUtils.getBoolean("mmkv_is_master")
        binding.layoutAccount.visibility = if (isCompany && isMaster) View.VISIBLE else View.GONE
        binding.dividerAccount.visibility = if (isCompany && isMaster) View.VISIBLE else View.GONE
        binding.layoutAccount.setOnClickListener {
            //跳转管理子账号
            BusinessActivityObservable.observe("jump_company_manage_account", CompanyDefaultJumpBean(this@AccountSafeActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Request 9876 with RESULT_OK is handled as a completed master-account transfer, per the
        // comment below.
        if (requestCode == 9876 && resultCode == Activity.RESULT_OK) {
            //转让主账号成功
            binding.layoutAccount.visibility = View.GONE
            binding.dividerAccount.visibility = View.GONE
            MMKVUtils.switch("mmkv_user")
            // Clearing the flag here lets the unbind and unregister guards stop refusing without
            // waiting on getUpdateUserInfo.
            MMKVUtils.putBoolean("mmkv_is_master", false)
            getUpdateUserInfo()
        }
    }
}
