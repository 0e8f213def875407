/*
 * Shows the current role's point total and a list of point records, fetched by two independent
 * requests started in init. On failure the total shows "0" and the list is emptied.
 */
package com.telvador.businessbase.ui.user

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.PointAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityCompanyPointBinding
import com.telvador.businessbase.net.RequestUtils

class PointActivity : BaseActivity() {

    private val binding by lazy {
        ActivityCompanyPointBinding.bind(containerView)
    }

    private val adapter by lazy { PointAdapter() }

    override fun showToolbar() = false
    override fun showTitle() = "积分"
    override fun activityContentId() = R.layout.activity_company_point

    override fun getStatusBarColor() = resources.getColor(R.color.color_C0F4EF)

    override fun init() {
        binding.btnBack.setOnClickListener { toolbarBack() }
        binding.topMenu.setData(mutableListOf("积分明细"))
        // Only a selection value of 1 shows the in-development toast; any other value is ignored.
        binding.topMenu.setOnItemClickListener(object : OnDialogListener<Int> {
            override fun onPositive(data: Int) {
                if (data == 1)
                    showToast("开发中")
            }

            override fun onNegative() {

            }
        })
        // The adapter is attached before the requests start, so list results always have a target.
        binding.rv.adapter = adapter

        getTotalPoint()
        getDetailList()
    }

    private fun getDetailList() {
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.pointDetailList() }, {
            // A null response passes null rows to setNewInstance.
            adapter.setNewInstance(it?.rows)
        }, {
            adapter.setNewInstance(ArrayList())
        })
    }

    private fun getTotalPoint() {
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.myCount(currentRole) }, {
            // A null anywhere in this chain sets the text to null rather than "0"; "0" appears
            // only when the request fails.
            binding.tvCurrent.text = it?.data?.totalIntegral?.toString()
        }, {
            binding.tvCurrent.text = "0"
        })
    }
}
