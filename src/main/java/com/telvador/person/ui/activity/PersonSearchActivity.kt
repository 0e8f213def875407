/*
 * Runs a paged search over two result lists, services and jobs, on the search screen supplied by
 * BaseSearchActivity, with a two-tab top menu switching between them. search() stores the query,
 * clears both searched flags and loads page one of whichever tab is showing. Switching to a tab
 * not yet searched for the current query loads that tab's first page then. Each list keeps its own
 * page counter, which the adapter's load-more listener advances before asking for the next page
 * and which a failed later page rolls back. Hiding the results empties both adapters.
 */
package com.telvador.person.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.adapter.SearchServiceAdapter
import com.telvador.businessbase.base.BaseSearchActivity
import com.telvador.businessbase.databinding.LayoutSearchResultBinding
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.SearchRequestBody
import com.telvador.businessbase.net.response.ServiceDetailResponse
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.person.adapter.JobAdapter

class PersonSearchActivity : BaseSearchActivity() {

    private val binding: LayoutSearchResultBinding by lazy { LayoutSearchResultBinding.bind(resultView) }

    private val firstPage = 1
    private var pageService = firstPage
    private var pageJob = firstPage
    private val pageSize = 10

    /**
     * These flags record whether the current query has already been sent for each tab. search()
     * clears both so that a later tab switch queries with the new text.
     */
    private var hasSearchService = false
    private var hasSearchJob = false
    private var searchContent = ""

    /**
     * Tapping a row opens ServiceDetailActivity with the row's serveId as "id". Reaching the end
     * of the list bumps pageService before the request, so searchServiceByPage appends the next
     * page.
     */
    private val adapterService: SearchServiceAdapter by lazy {
        SearchServiceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val intent = Intent(baseContext, ServiceDetailActivity::class.java)
                intent.putExtra("id", adapterService.getItem(position).serveId)
                startActivity(intent)
            }
            loadMoreModule.setOnLoadMoreListener {
                pageService++
                searchServiceByPage()
            }
        }
    }

    /**
     * The job list mirrors the service list: its clicks open JobDetailActivity with positionId,
     * and its own counter pageJob drives load-more.
     */
    private val adapterJob: JobAdapter by lazy {
        JobAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val intent = Intent(this@PersonSearchActivity, JobDetailActivity::class.java)
                intent.putExtra("id", adapterJob.getItem(position).positionId)
                startActivity(intent)
            }
            this.loadMoreModule.setOnLoadMoreListener {
                pageJob++
                searchJobByPage()
            }
        }
    }

    /**
     * Only the visible tab is queried now. The other tab loads lazily on a menu switch, because
     * its flag has just been cleared.
     */
    override fun search(content: String) {
        searchContent = content
        this.hasSearchService = false
        this.hasSearchJob = false
        if (currentIsService()) {
            pageService = firstPage
            searchServiceByPage()
        } else {
            pageJob = firstPage
            searchJobByPage()
        }
    }

    private fun searchJobByPage() {
        hasSearchJob = true
        // Shows the job list and hides the service list, so a search started from load-more or a
        // tab switch always displays the list being filled.
        binding.rv.visibility = View.GONE
        binding.rv2.visibility = View.VISIBLE
        showResult(true)
        RequestUtils.doRequestResult(
            lifecycleScope, {
                return@doRequestResult RequestUtils.request.searchPersonWork(searchContent, pageJob, pageSize)
            },
            { response ->
                val list = response?.rows
                if (response != null && list != null) {
                    // 第一页需要判断是否为空
                    if (pageJob == firstPage) {
                        if (list.isEmpty()) {
                            showToast("无搜索结果")
                        }
                        // Page one replaces the list, so leftovers from an earlier query are
                        // dropped; later pages append.
                        adapterJob.setNewInstance(list.toMutableList())
                    } else {
                        adapterJob.addData(list)
                    }
                    // Example: pageJob 3, pageSize 10 and 4 rows returned give 4 + 2*10 = 24. If
                    // total is 24 or less, loading stops; otherwise the footer is reset for
                    // another page. This assumes every earlier page was full.
                    if (list.size + (pageJob - 1) * pageSize >= response.total) {
                        adapterJob.loadMoreModule.loadMoreEnd()
                    } else {
                        adapterJob.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // A missing response or rows list ends load-more and leaves both the list and
                    // the page counter unchanged.
                    adapterJob.loadMoreModule.loadMoreEnd()
                }
            }
        ) { response ->
            if (pageJob == firstPage) {
                showToast(response?.msg ?: "搜索失败")
                adapterJob.setNewInstance(arrayListOf())
            } else {
                // On a failed later page, the rows already shown stay. The counter steps back so
                // that the retry requests the same page again.
                adapterJob.loadMoreModule.loadMoreFail()
                pageJob--
            }
        }
    }

    private fun searchServiceByPage() {
        hasSearchService = true
        binding.rv.visibility = View.VISIBLE
        binding.rv2.visibility = View.GONE
        showResult(true)
        RequestUtils.doRequestResult(
            lifecycleScope, {
                return@doRequestResult RequestUtils.request.searchPersonService(SearchRequestBody(searchContent, pageService, pageSize))
            },
            { response ->
                val list = response?.rows
                if (response != null && list != null) {
                    // 第一页需要判断是否为空
                    if (pageService == firstPage) {
                        if (list.isEmpty()) {
                            showToast("无搜索结果")
                        }
                        adapterService.setNewInstance(list.toMutableList())
                    } else {
                        adapterService.addData(list)
                    }
                    // Uses the same end-of-data test as the job search, with pageService as the
                    // counter.
                    if (list.size + (pageService - 1) * pageSize >= response.total) {
                        adapterService.loadMoreModule.loadMoreEnd()
                    } else {
                        adapterService.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    adapterService.loadMoreModule.loadMoreEnd()
                }
            }
        ) { response ->
            if (pageService == firstPage) {
                showToast(response?.msg ?: "搜索失败")
                adapterService.setNewInstance(arrayListOf())
            } else {
                adapterService.loadMoreModule.loadMoreFail()
                pageService--
            }
        }
    }

    /**
     * Tab 0 is services and tab 1 is jobs, following the order of the labels set in init.
     */
    private fun currentIsService() = binding.topMenu.position == 0

    override fun init() {
        super.init()

        binding.topMenu.setData(mutableListOf("服务", "岗位"))
        binding.topMenu.setOnItemClickListener(object : OnDialogListener<Int> {
            override fun onPositive(value: Int?) {
                value!!
                binding.rv.visibility = if (value == 0) View.VISIBLE else View.GONE
                binding.rv2.visibility = if (value == 1) View.VISIBLE else View.GONE
                // A tab already searched for the current text keeps its earlier results and page
                // counter instead of refetching.
                if (value == 0 && !hasSearchService) {
                    pageService = firstPage
                    searchServiceByPage()
                }
                if (value == 1 && !hasSearchJob) {
                    pageJob = firstPage
                    searchJobByPage()
                }
            }

            override fun onNegative() {
                // do nothing
            }
        })

        binding.rv.adapter = adapterService
        binding.rv2.adapter = adapterJob

        searchDefault()
    }

    override fun getResultLayout(): Int {
        return com.telvador.businessbase.R.layout.layout_search_result
    }

    override fun showResult(visible: Boolean) {
        super.showResult(visible)
        // Emptying the lists does not reset the page counters or searched flags; the next search()
        // resets them.
        if (!visible) {
            adapterService.setNewInstance(arrayListOf())
            adapterJob.setNewInstance(arrayListOf())
        }
    }

    override fun mmkvModule(): String {
        return "mmkv_search_person"
    }

}
