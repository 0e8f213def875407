/*
 * Loads one policy by the "id" extra passed from the list screen and fills the title, link, date
 * and content views from the response. A missing extra is sent as an empty string. A failed
 * request shows the server message or a fixed fallback.
 */
package com.telvador.company.ui.activity

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.company.R
import com.telvador.company.databinding.ActivityPolicyDetailBinding

class CompanyPolicyDetailActivity : BaseActivity() {
    private val binding by lazy { ActivityPolicyDetailBinding.bind(containerView) }
    override fun showTitle(): String {
        return "政策详情"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_policy_detail
    }

    override fun init() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.policyDetail(
                intent.getStringExtra("id") ?: ""
            )
        }, {
            // Every read is null-safe, so a response without data sets these views to null text
            // instead of throwing.
            binding.tvTitle.text = it?.data?.plcTitle
            binding.tvLink.text = it?.data?.plcLink
            binding.tvDate.text = it?.data?.createTime
            binding.tvContent.text = it?.data?.plcContent
            // The listener keeps this response. A tap opens the preview only when the link is
            // non-null and starts with "http"; otherwise it does nothing.
            binding.tvLink.setOnClickListener { _ ->
                if (it!=null&&it.data?.plcLink!=null && it.data!!.plcLink!!.startsWith("http")) {
                    previewUrl(it.data?.plcLink)
                }
            }
        }, {
            showToast(this@CompanyPolicyDetailActivity, it?.msg ?: "获取数据失败")
        })
    }

}
