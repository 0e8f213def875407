/*
 * Shows a confirmation after a resume is generated and tells the caller where to go next. Each
 * button stores "home" or "brief" in target and then calls toolbarBack. onBackPressed returns
 * RESULT_OK with target as the "target" extra. If back is used without a button, target keeps its
 * initial value.
 */
package com.telvador.person.ui.activity.brief

import android.content.Intent
import com.telvador.businessbase.base.BaseActivity
import com.telvador.person.R
import com.telvador.person.databinding.ActivityBriefSuccessBinding

class BriefSuccessActivity : BaseActivity() {

    private val binding: ActivityBriefSuccessBinding by lazy { ActivityBriefSuccessBinding.bind(containerView) }

    private var target: String = ""

    override fun showTitle(): String {
        return "生成简历"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_brief_success
    }

    override fun init() {
        binding.tvBack.setOnClickListener {
            target = "home"
            toolbarBack()
        }
        binding.tvCheck.setOnClickListener {
            target = "brief"
            toolbarBack()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().apply {
            putExtra("target", target)
        })
        finish()
    }
}
