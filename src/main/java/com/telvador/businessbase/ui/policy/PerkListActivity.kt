/*
 * Shows a paged list of perks and opens ServiceDetailActivity with the tapped row's serveId. init
 * wires the adapter, the click handler and the load-more listener, then fetches the first page.
 * Each load-more raises page before calling getData, which picks the company or personal endpoint
 * from the stored user flag. The shared page counter decides whether results replace or append
 * rows, and it is rolled back when a later page fails.
 */
package com.telvador.businessbase.ui.policy

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.PerkAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityRecyclerviewBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PerkRequestBody
import com.telvador.businessbase.ui.ServiceDetailActivity

class PerkListActivity : BaseActivity() {
    private val binding by lazy { ActivityRecyclerviewBinding.bind(containerView) }
    private val adapter by lazy { PerkAdapter() }
    private val firstPage = 1
    private var page = firstPage
    private val pageSize = 15
    override fun showTitle() = "补贴申领"
    override fun activityContentId() = R.layout.activity_recyclerview
    override fun init() {
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this@PerkListActivity, ServiceDetailActivity::class.java).apply {
                putExtra("id", adapter.getItem(position).serveId)
            })
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }
        getData()
    }

    private fun getData() {
        val body = PerkRequestBody().apply {
            pageNum = page
            pageSize = this@PerkListActivity.pageSize
        }
        // company accounts and personal accounts query different perk lists
        RequestUtils.doRequestResult(lifecycleScope, {
            MMKVUtils.switch("mmkv_user")
            if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
                RequestUtils.request.getCompanyPerkList(body)
            } else {
                RequestUtils.request.getPersonPerkList(body)
            }
        }, { data ->
            if (page == firstPage) {
                adapter.setNewInstance(data?.rows)
            } else {
                adapter.addData(data?.rows ?: arrayListOf())
            }
            // Counts the rows loaded so far by assuming every earlier page was full. For example,
            // on page 2 with 15 rows this gives 15 + 15 = 30. With a total of 40, more can load;
            // with a total of 30, the list ends.
            val totalCount = (data?.rows?.size ?: 0) + ((page - 1) * pageSize)
            if (totalCount < ( data?.total ?: 0)) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }, { data ->
            if (page == firstPage) {
                showToast(data?.msg ?: "获取数据失败")
            } else {
                // Undoing the increment makes the next load-more retry the same page instead of
                // skipping it.
                page--
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }
}
