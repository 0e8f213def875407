/*
 * Shows a paged list of either law lectures or finance tips in a swipe-refresh list, picked by the
 * "title" intent extra. Refresh resets page to the first page and load-more increments it. Both
 * then call getData, which requests the current page at the fixed page size. Each response is
 * converted to LawAndFinanceData rows, which replace the list on the first page or are appended
 * otherwise. The load-more module is then told whether more rows remain. A failed later page rolls
 * page back so the next load-more retries it.
 */
package com.telvador.company.ui.activity

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.LawFinanceRequestBody
import com.telvador.businessbase.net.response.FinanceResponse
import com.telvador.businessbase.net.response.LawResponse
import com.telvador.company.R
import com.telvador.company.adapter.LawAndFinanceAdapter
import com.telvador.company.bean.LawAndFinanceData
import com.telvador.company.databinding.ActivityLawAndFinanceBinding

class CompanyLawAndFinanceActivity : BaseActivity() {

    private val binding by lazy {
        ActivityLawAndFinanceBinding.bind(containerView)
    }

    private val adapter by lazy {
        LawAndFinanceAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                // Advance before requesting; the error handler decrements it again if this page
                // fails.
                page++
                getData()
            }
        }
    }

    /**
     * 分页页码
     */
    private val firstPage = 1
    /**
     * Shared by refresh, load-more and both request methods; it is always the page the next
     * request fetches.
     */
    private var page = firstPage

    /**
     * 分页条数
     */
    private val pageSize = 15

    /**
     * The same "title" extra also chooses the data source in getData.
     */
    override fun showTitle(): String = intent.getStringExtra("title") ?: ""

    override fun activityContentId(): Int = R.layout.activity_law_and_finance

    override fun init() {
        binding.rv.adapter = adapter

        // 设置主题色与刷新
        binding.layoutRefresh.run {
            setColorSchemeColors(resources.getColor(com.telvador.businessbase.R.color.theme))
            setOnRefreshListener {
                page = firstPage
                getData()
            }
        }

        // 获取数据
        getData()
    }

    private fun showData(list: MutableList<LawAndFinanceData>) {
        binding.layoutRefresh.run {
            isRefreshing = false
        }
        adapter.setNewInstance(list)
    }

    private fun getData() {
        // Only these two exact titles trigger a request; any other title sends none.
        if ("法务讲堂" == intent.getStringExtra("title")) {
            getLawData()
        }
        if ("财务贴士" == intent.getStringExtra("title")) {
            getFinanceData()
        }
    }

    /**
     * 法务讲堂列表
     */
    private fun getLawData() {
        RequestUtils.doRequestResult(lifecycleScope, {
            // 获取数据
            RequestUtils.request.lawList(LawFinanceRequestBody(page, pageSize))
        }, onSuccess = {
            // 处理数据
            binding.layoutRefresh.isRefreshing = false
            val list = convertLawData(it?.rows)
            if (page == firstPage) {
                adapter.setNewInstance(list)
            } else {
                adapter.addData(list)
            }
            if (((page - 1) * pageSize + list.size) >= (it?.total ?: 0)) {
                // The false argument keeps the end-of-list footer visible instead of hiding it.
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }, onError = {
            // 处理错误
            binding.layoutRefresh.isRefreshing = false
            if (page == firstPage) {
                // A failed first page clears the list and shows the server message, or a default
                // message when there is none.
                adapter.setNewInstance(java.util.ArrayList())
                showToast(this@CompanyLawAndFinanceActivity, msg = it?.msg ?: "获取数据失败")
            } else {
                adapter.loadMoreModule.loadMoreFail()
                // Roll back so the next load-more asks for the same page again.
                page--
            }
        })
    }

    /**
     * 财务贴士列表
     */
    private fun getFinanceData() {
        // Same paging, end-of-list and rollback flow as getLawData, against the finance list
        // endpoint.
        RequestUtils.doRequestResult(lifecycleScope, {
            // 获取数据
            RequestUtils.request.financeList(LawFinanceRequestBody(page, pageSize))
        }, onSuccess = {
            // 处理数据
            binding.layoutRefresh.isRefreshing = false
            val list = convertFinanceData(it?.rows)
            if (page == firstPage) {
                adapter.setNewInstance(list)
            } else {
                adapter.addData(list)
            }
            if (((page - 1) * pageSize + list.size) >= (it?.total ?: 0)) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }, onError = {
            // 处理错误
            binding.layoutRefresh.isRefreshing = false
            if (page == firstPage) {
                adapter.setNewInstance(ArrayList())
                showToast(
                    this@CompanyLawAndFinanceActivity,
                    msg = it?.msg ?: "获取数据失败"
                )
            } else {
                adapter.loadMoreModule.loadMoreFail()
                page--
            }
        })
    }

    /**
     * Null rows give an empty list; on the first page that clears the adapter and ends load-more.
     */
    private fun convertLawData(rows: List<LawResponse>?): MutableList<LawAndFinanceData> {
        return mutableListOf<LawAndFinanceData>().also { list ->
            rows?.forEach {
                list.add(LawAndFinanceData(it.legLecTitle, it.legLecContent))
            }
        }
    }

    /**
     * Maps each finance tip's title and content into the shared row type, keeping the server
     * order.
     */
    private fun convertFinanceData(rows: List<FinanceResponse>?): MutableList<LawAndFinanceData> {
        return mutableListOf<LawAndFinanceData>().also { list ->
            rows?.forEach {
                list.add(LawAndFinanceData(it.fncTipTitle, it.fncTipContent))
            }
        }
    }
}
