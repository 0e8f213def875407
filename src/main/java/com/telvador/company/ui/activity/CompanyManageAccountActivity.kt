/*
 * Lists the current account's sub-accounts in a pull-to-refresh list and lets the user copy a
 * sub-account's user ID, remove the sub-account, or transfer the master account to it. init
 * attaches the lazily built adapter and the refresh listener, then calls getData for the first
 * load. Every load clears the refresh spinner, whether it succeeds or fails. Removal and transfer
 * both ask for confirmation in a dialog first. A removal then reloads the list, while a transfer
 * sets a result and closes the screen.
 */
package com.telvador.company.ui.activity

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.BaseUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityRecyclerviewWithRefreshBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.UserIdRequestBody
import com.telvador.businessbase.net.response.SubAccountResponse
import com.telvador.company.R
import com.telvador.company.adapter.AccountAdapter

class CompanyManageAccountActivity : BaseActivity() {

    /**
     * Binds to the existing containerView instead of inflating a layout, so the first access, in
     * init, must come after BaseActivity has set containerView up.
     */
    private val binding by lazy {
        ActivityRecyclerviewWithRefreshBinding.bind(containerView)
    }

    private val adapter by lazy {
        AccountAdapter().apply {
            addChildClickViewIds(R.id.btn_copy, R.id.tv_delete, R.id.tv_operate)
            // The position is resolved to its row with getItem, so all three buttons act on the
            // same SubAccountResponse.
            setOnItemChildClickListener { _, view, position ->
                val data = getItem(position)
                when (view.id) {
                    R.id.btn_copy -> {
                        // The toast appears only when copyStr returns true.
                        if (BaseUtils.copyStr(this@CompanyManageAccountActivity, data.userId.toString()))
                            this@CompanyManageAccountActivity.showToast("已复制到剪贴板")
                    }
                    R.id.tv_delete -> {
                        showNoticeDialog("确定要解除${data.realName}（${data.userId}）子账号吗?", object : OnDialogListener<Any> {
                            override fun onPositive(value: Any?) {
                                delete(data)
                            }

                            // Cancelling does nothing, so the row stays as it was.
                            override fun onNegative() {
                            }
                        })
                    }
                    R.id.tv_operate -> {
                        showNoticeDialog("确定要转让主账号给${data.realName}（${data.userId}）吗?", object : OnDialogListener<Any> {
                            override fun onPositive(value: Any?) {
                                changeMaster(data)
                            }

                            override fun onNegative() {
                            }
                        })
                    }
                }
            }
        }
    }

    override fun showTitle(): String {
        return "管理子账号"
    }

    override fun activityContentId(): Int {
        return com.telvador.businessbase.R.layout.activity_recyclerview_with_refresh
    }

    override fun init() {
        binding.rv.adapter = adapter
        binding.layoutRefresh.apply {
            setColorSchemeColors(resources.getColor(com.telvador.businessbase.R.color.theme))
            setOnRefreshListener {
                getData()
            }
        }
        // The first load runs without a pull gesture, so clearing isRefreshing afterwards does no
        // harm.
        getData()
    }

    private fun getData() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.getSubAccount()
        }, { data ->
            binding.layoutRefresh.isRefreshing = false
            // A null response or null rows passes null to setNewInstance, not an empty list.
            adapter.setNewInstance(data?.rows?.toMutableList())
        }, { data ->
            binding.layoutRefresh.isRefreshing = false
            showToast(data?.msg ?: "获取数据失败")
        })
    }

    private fun delete(data: SubAccountResponse){
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.removeSubAccount(UserIdRequestBody(data.userId))
        }, {
            // The success payload is ignored and the list is fetched again, so the removed row
            // drops out.
            getData()
        }, {
            showToast(it?.msg ?: "操作失败")
        })
    }

    private fun changeMaster(data: SubAccountResponse){
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.changeMaster(UserIdRequestBody(data.userId))
        }, {
            // RESULT_OK lets the launching screen see that the transfer went through; a failure
            // keeps this screen open and shows a toast.
            setResult(RESULT_OK)
            finish()
        }, {
            showToast(it?.msg ?: "操作失败")
        })
    }

}
