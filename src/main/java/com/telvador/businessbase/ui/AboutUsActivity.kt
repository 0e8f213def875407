/*
 * About screen that shows the app name with its version and opens linked pages: the agreement and
 * contact text screens, the certificate images, a version check, and the official website after a
 * confirmation.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import com.common.commonlib.utils.AppUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityAboutUsBinding

/**
 * @Describe 关于我们
 */
class AboutUsActivity : BaseActivity() {
    /**
     * Bound on first access, which happens in init.
     */
    private val binding by lazy {
        ActivityAboutUsBinding.bind(containerView)
    }

    override fun showTitle(): String {
        return "关于我们"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_about_us
    }

    override fun init() {
        // The text is the app name, then 版本号, then the version read by AppUtils.
        binding.tvVersion.text = resources.getString(R.string.app_name) + " 版本号 " + AppUtils.getAppVersion(this)

        // The agreement and contact pages both open TextActivity and differ only in the title
        // extra.
        binding.layoutPermissionProtocol.setOnClickListener {
            val intent = Intent(this, TextActivity::class.java)
            intent.putExtra("title", "薪岗通用户服务协议")
            startActivity(intent)
        }

        binding.layoutIdentifyInfo.setOnClickListener {
            startActivity(Intent(this, CompanyIdentifyActivity::class.java))
        }

        binding.layoutVersion.setOnClickListener {
            checkVersion()
        }

        binding.layoutContactUs.setOnClickListener {
            val intent = Intent(this, TextActivity::class.java)
            intent.putExtra("title", "联系我们")
            startActivity(intent)
        }

        binding.layoutVisitWebsite.setOnClickListener {
            // The website opens only on the positive button; cancelling does nothing.
            showNoticeDialog("是否前往官网?", object : OnDialogListener<Any> {
                override fun onPositive(value: Any?) {
                    previewUrl("https://www.official-site.example")
                }

                override fun onNegative() {
                }
            })
        }
    }
}
