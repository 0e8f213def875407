/*
 * Shows a two-pane policy browser. The parent list holds the categories returned by the policy
 * tree request, and the child list shows the policies of whichever category was last tapped. init
 * attaches both adapters before starting the request, and on success the first category's policies
 * are shown by default. Tapping a child row opens the detail screen with the policy id. Tapping
 * its link does the same, unless the link starts with "http", in which case the URL opens in the
 * preview instead.
 */
package com.telvador.company.ui.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.PolicyResponse
import com.telvador.company.R
import com.telvador.company.adapter.PolicyAdapter
import com.telvador.company.adapter.PolicyParentAdapter
import com.telvador.company.databinding.ActivityCompanyPolicyBinding

class CompanyPolicyActivity : BaseActivity() {
    private val binding by lazy { ActivityCompanyPolicyBinding.bind(containerView) }
    /**
     * Tapping a category marks it as selected and replaces the child list with that category's
     * policyDtos.
     */
    private val parentAdapter by lazy {
        PolicyParentAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                updateSelection(position)
                showRightData(getItem(position))
            }
        }
    }
    private val childAdapter by lazy {
        PolicyAdapter().apply {
            // The child-click listener below only receives views registered here, so tv_link must
            // be listed for the link branch to run.
            addChildClickViewIds(R.id.tv_link)
            setOnItemChildClickListener { adapter, view, position ->
                val plcLink = getItem(position).plcLink
                when (view.id) {
                    R.id.tv_link -> {
                        // Web links open in the preview, anything else opens the detail page
                        if (!plcLink.isNullOrEmpty() && plcLink!!.startsWith("http")) {
                            previewUrl(plcLink)
                        } else {
                            Intent(
                                this@CompanyPolicyActivity,
                                CompanyPolicyDetailActivity::class.java
                            ).apply {
                                // The detail screen reads this "id" extra as the key for its
                                // request.
                                putExtra("id", getItem(position).plcId)
                            }.run {
                                startActivity(this)
                            }
                        }
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                Intent(
                    this@CompanyPolicyActivity,
                    CompanyPolicyDetailActivity::class.java
                ).apply {
                    putExtra("id", getItem(position).plcId)
                }.run {
                    startActivity(this)
                }
            }
        }
    }

    override fun showTitle(): String {
        return "政策解读"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_company_policy
    }

    override fun init() {
        binding.rvParent.adapter = parentAdapter
        binding.rvChild.adapter = childAdapter
        // Runs after both adapters are attached, so the response callback has lists to fill.
        getPolicyTree()
    }

    private fun showRightData(parent: PolicyResponse) {
        // Replaces the list rather than appending to it, so switching categories drops the
        // previous category's rows.
        childAdapter.setNewInstance(parent.policyDtos)
    }

    private fun getPolicyTree() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.policyTree()
        }, {
            // A null response or null data leaves both lists unchanged. An empty list clears the
            // categories but keeps whatever child rows were already shown.
            if (it?.data!=null){
                parentAdapter.setNewInstance(it.data!!.toMutableList())
                if (it.data!!.isNotEmpty()) {
                    showRightData(it.data!![0])
                }
            }
        }, {
            // Falls back to a fixed message when the error carries no msg.
            showToast(this@CompanyPolicyActivity, it?.msg ?: "获取数据失败")
        })
    }

}
