/*
 * Account settings screen: init wires each row's click handler once, and onResume reloads the
 * header (avatar, name, account and role-switch label) from the "mmkv_user" MMKV store every time
 * the screen becomes visible. The role-switch button does not switch anything itself; it returns
 * RESULT_OK with a "function" extra to the calling activity and finishes. The account-safety
 * screen is opened with request code 1234, and only a RESULT_OK under that code clears the cached
 * company fields and calls getUpdateUserInfo.
 */
package com.telvador.businessbase.ui

import android.app.Activity
import android.content.Intent
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivitySettingBinding
import com.telvador.businessbase.ui.user.AccountSafeActivity
import com.telvador.businessbase.ui.user.UserInfoActivity

class SettingActivity : BaseActivity() {

    /**
     * Binds on first use, so containerView must already hold the layout from activityContentId
     * when init or initData first touches it.
     */
    private val binding by lazy { ActivitySettingBinding.bind(containerView) }
    override fun showTitle() = "账户设置"

    override fun activityContentId(): Int {
        return R.layout.activity_setting
    }

    override fun init() {
        setRightContactServant()
        binding.apply {
            btnLogout.setOnClickListener {
                // Only the positive choice calls logout; the negative callback is left empty, so
                // cancelling just closes the prompt.
                showNoticeDialog("您是否确认退出?", object : OnDialogListener<Any> {
                    override fun onPositive(value: Any?) {
                        logout()
                    }

                    override fun onNegative() {
                    }

                })
            }

            layoutAccount.setOnClickListener {
                startActivity(Intent(this@SettingActivity, UserInfoActivity::class.java))
            }

            layoutSafety.setOnClickListener {
                // 1234 must match the requestCode check in onActivityResult, or the company-cache
                // reset below never runs.
                startActivityForResult(
                    Intent(this@SettingActivity, AccountSafeActivity::class.java), 1234
                )
            }

            layoutPrivacyPolicy.setOnClickListener {
                showPrivacy("薪岗通隐私政策")
            }

            layoutAboutUs.setOnClickListener {
                startActivity(Intent(this@SettingActivity, AboutUsActivity::class.java))
            }

            serviceProtocol.setOnClickListener {
                showPrivacy("账户服务与隐私协议")
            }

            btnSwitch.setOnClickListener {
                val intent = Intent()
                // The calling activity has to read "function" == "switchRole" from this result and
                // perform the switch itself.
                intent.putExtra("function", "switchRole")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Cached only to choose the switch button's label in initData; it is refreshed on every
     * resume.
     */
    private var isCurrentCompanyRole = false
    private fun initData() {
        // Selects "mmkv_user" before reading, the same store that onActivityResult writes, so the
        // reads below come after that switch.
        MMKVUtils.switch("mmkv_user")
        isCurrentCompanyRole = MMKVUtils.getBoolean("mmkv_user_is_company")
        binding.btnSwitch.text = if (isCurrentCompanyRole) {
            "切换到牛人"
        } else {
            "切换到企业服务"
        }

        val url = MMKVUtils.getString("mmkv_user_headimg")
        GlideUtils.show(this, url, binding.imgUser)

        val name = MMKVUtils.getString("mmkv_user_name")
        // Falls back to the real name when the nickname is null, empty or whitespace only; for
        // example, "  " shows mmkv_user_real_name instead.
        binding.tvUserName.text = if (name.isNullOrBlank()) {
            MMKVUtils.getString("mmkv_user_real_name")
        } else name

        binding.tvUserAccount.text = MMKVUtils.getString("mmkv_user_account")
    }

    override fun onResume() {
        super.onResume()
        // Reloaded here rather than in init so that changes made on UserInfoActivity or
        // AccountSafeActivity show up on return.
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returned from the account safety screen: clear the cached company info and refresh the user
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            MMKVUtils.switch("mmkv_user")
            MMKVUtils.putInt("mmkv_user_company_id", -1)
            MMKVUtils.putString("mmkv_user_company_name", "")
            MMKVUtils.putString("mmkv_user_company_linker", "")
            MMKVUtils.putString("mmkv_user_company_link_phone", "")
            MMKVUtils.putString("mmkv_user_company_address", "")
            MMKVUtils.putString("mmkv_user_type", "02")

            // Called only after the company fields above have been overwritten, so it runs with
            // the cleared cache already in place.
            getUpdateUserInfo()
        }
    }
}
