/*
 * Shows a paged list of jobs for the "companyId" passed in the intent, with pull-to-refresh and
 * load-more. getData requests the current page, handlePageData either replaces or appends the rows
 * and decides whether more pages remain, and formatData turns each response into a HomeWorkItem.
 * The page field is shared by all three paths: refresh resets it, load-more increments it before
 * the request, and a failed later page rolls it back.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.HomeBannerItemData
import com.telvador.businessbase.databinding.ActivityRecyclerviewWithRefreshBinding
import com.telvador.businessbase.home.HomeAdapter
import com.telvador.businessbase.home.item.HomePersonItem
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.home.item.IHomeItem
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.PublishedJobResponse

class PublisherJobsActivity : BaseActivity() {
    private val binding: ActivityRecyclerviewWithRefreshBinding by lazy {
        ActivityRecyclerviewWithRefreshBinding.bind(containerView)
    }
    override fun showTitle(): String {
        return "更多职位"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_recyclerview_with_refresh
    }

    /**
     * A 1-based page number. It equals firstPage when the list is being replaced rather than
     * appended.
     */
    private var page = 1
    private val firstPage = 1
    private val pageSize = 15
    private lateinit var adapter: HomeAdapter
    override fun init() {
        adapter = HomeAdapter()
        // Only job clicks do anything. They open JobDetailActivity with the job's positionId.
        adapter.setOnHomeClickListener(object : HomeAdapter.OnHomeClickListener {
            override fun onBanner(item: HomeBannerItemData) {

            }

            override fun onWork(item: HomeWorkItem) {
                val intent = Intent(this@PublisherJobsActivity, JobDetailActivity::class.java)
                intent.putExtra("hide_operate", false)
                intent.putExtra("id", item.positionId)
                intent.putExtra("backClickMore", true)
                startActivity(intent)
            }

            override fun onPerson(item: HomePersonItem) {

            }

            override fun onSearch() {

            }

            override fun onServiceClick(serviceId: String) {

            }

        })
        binding.rv.adapter = adapter
        binding.layoutRefresh.setColorSchemeColors(resources.getColor(R.color.theme))
        binding.layoutRefresh.setOnRefreshListener {
            page = firstPage
            getData()
        }
        // The page number is bumped before the request. The failure callback undoes this so the
        // same page is retried.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }
        getData()
    }

    private fun getData() {
        // The refresh spinner is shown only for the first page. Load-more uses the adapter's own
        // footer.
        if (page == firstPage) {
            binding.layoutRefresh.isRefreshing = true
        }
        // The companyId is -1 if the extra is missing.
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.companyJobList(
                intent.getIntExtra("companyId", -1),
                page,
                pageSize
            )
        }, {
            binding.layoutRefresh.isRefreshing = false
            // A null response is treated as an empty page with total 0, which ends load-more.
            handlePageData(
                it?.rows ?: arrayListOf(),
                page,
                it?.total ?: 0
            )
        }, {
            binding.layoutRefresh.isRefreshing = false
            // If the first page fails, the list is cleared. If a later page fails, the loaded rows
            // are kept and the footer shows the failure.
            if (page == firstPage) {
                showToast(this, it?.msg ?: "获取失败")
                adapter.setNewInstance(arrayListOf())
            } else {
                adapter.loadMoreModule.loadMoreFail()
                page--
            }
        })
    }

    private fun handlePageData(data: List<PublishedJobResponse>, currentPage: Int, total: Int) {
        binding.layoutRefresh.isRefreshing = false
        if (page == firstPage) {
            adapter.setNewInstance(formatData(data))
        } else {
            adapter.addData(formatData(data))
        }
        // For example, with pageSize 15, page 2 and 10 rows, the count is 15 + 10 = 25. If total
        // is 25 the list ends; if total is 40 more can be loaded. An empty page also ends it once
        // earlier pages reach total.
        if ((currentPage - 1) * pageSize + data.size >= total) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Null text fields become empty strings. id and salaryMonth are copied as they are.
     */
    private fun formatData(data: List<PublishedJobResponse>): MutableList<IHomeItem> {
        val newData = arrayListOf<IHomeItem>()
        data.forEach {
            val workItem = HomeWorkItem()
            workItem.positionId = it.id
            workItem.professionName = it.professionName ?: ""
            workItem.companyName = it.companyName ?: ""
            workItem.companySizeName = it.companySizeName ?: ""
            workItem.salary = it.salary ?: ""
            workItem.salaryMonth = it.salaryMonth
            workItem.areaName = it.areaName ?: ""
            workItem.creator = it.creator ?: ""
            workItem.creatorPostName = it.creatorPostName ?: ""
            workItem.postKey = it.postKey ?: ""
            newData.add(workItem)
        }
        return newData
    }
}
