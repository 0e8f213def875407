/*
 * Shows the stored company name and, on confirm, sends the user through PhoneCheckActivity before
 * unbinding. Only a RESULT_OK reply to request code 1234 starts the quitCompany request, which
 * runs one second later behind a loading indicator; success returns RESULT_OK to the caller and
 * closes the screen, while failure keeps it open.
 */
package com.telvador.businessbase.ui.user

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityUnbindCompanyBinding
import com.telvador.businessbase.net.RequestUtils

class UnbindCompanyActivity : BaseActivity() {
    private val binding: ActivityUnbindCompanyBinding by lazy { ActivityUnbindCompanyBinding.bind(containerView) }
    override fun showTitle(): String {
        return "解除关联企业"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_unbind_company
    }

    override fun init() {
        // The switch call comes before the read, so the company name is looked up under
        // "mmkv_user".
        MMKVUtils.switch("mmkv_user")
        binding.tvCompany.text = MMKVUtils.getString("mmkv_user_company_name")
        binding.btnCancel.setOnClickListener {
            toolbarBack()
        }
        binding.btnConfirm.setOnClickListener {
            val intent = Intent(this, PhoneCheckActivity::class.java)
            intent.putExtra("title", "unbind")
            // The code 1234 must match the check in onActivityResult, or the unbind never runs.
            startActivityForResult(intent, 1234)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            showLoading("正在解除")
            // The request is posted on the root view with a 1000 ms delay, so the loading text
            // shows for at least that long.
            binding.root.postDelayed({ doUnbind() }, 1000)
        }
    }

    private fun doUnbind() {
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.quitCompany() },
            {
                closeLoading()
                showToast(it?.msg ?: "操作成功")
                setResult(RESULT_OK)
                finish()
            },
            {
                closeLoading()
                // On failure the screen stays open with no result set, so the user can confirm
                // again.
                showToast(it?.msg ?: "操作失败")
            })
    }
}
