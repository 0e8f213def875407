/*
 * Runs a two-tab search over services and persons, where top menu position 0 is the service tab
 * and any other position is the person tab. A search stores the query, resets the visible tab's
 * page and fetches it. The other tab is fetched only the first time it is selected afterwards,
 * tracked by hasSearchService and hasSearchPerson, which every new search clears. Each fetch goes
 * through RequestUtils.doRequestResult on lifecycleScope with a success and a failure callback.
 * Page 1 replaces the adapter's rows, later pages append, load-more listeners advance the page
 * counter, and a failed later page rolls it back.
 */
package com.telvador.company.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.adapter.SearchServiceAdapter
import com.telvador.businessbase.base.BaseSearchActivity
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.databinding.LayoutSearchResultBinding
import com.telvador.businessbase.home.item.HomePersonItem
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PersonListRequestBody
import com.telvador.businessbase.net.body.SearchRequestBody
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.net.response.ServiceDetailResponse
import com.telvador.businessbase.ui.BriefActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.businessbase.ui.user.CompanyIdentifyActivity
import com.telvador.company.adapter.PersonAdapter

class CompanySearchActivity : BaseSearchActivity() {

    /**
     * Built on first access by binding the base class's resultView, so it must not be read before
     * that view exists.
     */
    private val binding: LayoutSearchResultBinding by lazy {
        LayoutSearchResultBinding.bind(resultView)
    }

    /**
     * Pages are 1-based, and comparing a counter with firstPage decides whether results replace or
     * append.
     */
    private val firstPage = 1

    private var pageService = firstPage

    private var pagePerson = firstPage

    private val pageSize = 10

    /**
     * Last submitted query, reused by tab switches and load-more requests so later pages stay on
     * the same query.
     */
    private var searchContent = ""

    private val adapterService: SearchServiceAdapter by lazy {
        SearchServiceAdapter()
    }
    private val adapterPerson: PersonAdapter by lazy {
        PersonAdapter()
    }

    override fun search(content: String) {
        // Clearing both flags makes the hidden tab refetch with the new query when it is next
        // selected, while only the visible tab is fetched now.
        searchContent = content
        hasSearchService = false
        hasSearchPerson = false
        if (currentIsService()) {
            pageService = firstPage
            searchServiceByPage()
        } else {
            pagePerson = firstPage
            searchPersonByPage()
        }
    }

    /**
     * True once a person request has been started for the current searchContent.
     */
    private var hasSearchPerson = false

    private fun searchPersonByPage() {
        showResult(true)
        binding.rv.visibility = View.GONE
        binding.rv2.visibility = View.VISIBLE
        // Set before the request returns, so switching back to this tab does not refetch even if
        // the request fails.
        hasSearchPerson = true
        RequestUtils.doRequestResult(
            lifecycleScope,
            {
                RequestUtils.request.companyPersonList(
                    PersonListRequestBody().apply {
                        pageNum = pagePerson
                        this.pageSize = this@CompanySearchActivity.pageSize
                        searchKey = searchContent
                    }
                )
            },
            { response: DataResponse<HomePersonItem>? ->
                response?.rows?.let { rows: List<HomePersonItem> ->
                    if (pagePerson == firstPage) {
                        if (rows.isEmpty()) {
                            showToast("无搜索结果")
                        }
                        // The copy to a mutable list gives the adapter its own list, which later
                        // addData calls can grow.
                        adapterPerson.setNewInstance(rows.toMutableList())
                    } else {
                        adapterPerson.addData(rows)
                    }
                    // Rows loaded so far are compared with the server total: page 3 with 5 rows
                    // and total 25 gives 5 + 20 = 25, so paging ends, while 10 rows with total 45
                    // gives 30 < 45, so more can load.
                    if (rows.size + (pagePerson - 1) * pageSize >= response.total) {
                        adapterPerson.loadMoreModule.loadMoreEnd(false)
                    } else {
                        adapterPerson.loadMoreModule.loadMoreComplete()
                    }
                } ?: kotlin.run {
                    // A null response or null rows also ends paging, so load-more does not keep
                    // firing.
                    adapterPerson.loadMoreModule.loadMoreEnd(false)
                }
            },
            { response: DataResponse<HomePersonItem>? ->
                if (pagePerson == firstPage) {
                    // On a first-page failure the list is emptied and the server message is shown,
                    // or a fixed text if the message is null.
                    showToast(response?.msg ?: "搜索失败")
                    adapterPerson.setNewInstance(mutableListOf())
                } else {
                    adapterPerson.loadMoreModule.loadMoreFail()
                    // The load-more listener already incremented the counter, so rolling it back
                    // makes the next load-more retry the same page.
                    pagePerson--
                }
            }
        )
    }

    private var hasSearchService = false

    private fun searchServiceByPage() {
        showResult(true)
        binding.rv.visibility = View.VISIBLE
        binding.rv2.visibility = View.GONE

        // Marks this tab as fetched for the current query before the result arrives.
        hasSearchService = true

        RequestUtils.doRequestResult(
            lifecycleScope,
            {
                RequestUtils.request.searchCompanyService(
                    search = SearchRequestBody(searchContent, pageService, pageSize)
                )
            },
            { response: DataResponse<ServiceDetailResponse>? ->
                response?.rows?.let { rows: List<ServiceDetailResponse> ->
                    if (firstPage == pageService) {
                        if (rows.isEmpty()) {
                            showToast("无搜索结果")
                        }
                        adapterService.setNewInstance(rows.toMutableList())
                    } else {
                        adapterService.addData(rows)
                    }
                    // Same end-of-data check as the person list, using the service page counter.
                    if (rows.size + (pageService - 1) * pageSize >= response.total) {
                        adapterService.loadMoreModule.loadMoreEnd(false)
                    } else {
                        adapterService.loadMoreModule.loadMoreComplete()
                    }
                } ?: kotlin.run {
                    adapterService.loadMoreModule.loadMoreEnd(false)
                }
            },
            { response: DataResponse<ServiceDetailResponse>? ->
                if (pageService == firstPage) {
                    adapterService.setNewInstance(mutableListOf())
                    showToast(response?.msg ?: "搜索失败")
                } else {
                    adapterService.loadMoreModule.loadMoreFail()
                    pageService--
                }
            }
        )
    }

    private fun currentIsService(): Boolean {
        // Position 0 matches the first entry that init passes to setData.
        return binding.topMenu.position == 0
    }

    override fun init() {
        super.init()
        binding.topMenu.setData(mutableListOf("服务", "牛人"))
        binding.topMenu.setOnItemClickListener(object : OnDialogListener<Int> {
            override fun onPositive(value: Int?) {
                // The click value is asserted non-null, so a null value would throw here.
                val select = value!!
                binding.rv.visibility = if (select == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.rv2.visibility = if (select == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Selecting a tab that has not been searched since the last query resets its page
                // and fetches it.
                if (select == 1 && !hasSearchPerson) {
                    pagePerson = firstPage
                    searchPersonByPage()
                }

                if (select == 0 && !hasSearchService) {
                    pageService = firstPage
                    searchServiceByPage()
                }
            }

            override fun onNegative() {
            }
        })

        adapterService.apply {
            setOnItemClickListener { adapter, _, i ->
                startActivity(Intent(baseContext, ServiceDetailActivity::class.java).apply {
                    // The clicked position indexes adapterService, and the item's serveId is
                    // passed to the detail screen.
                    putExtra("id", adapterService.getItem(i).serveId)
                })
            }
            loadMoreModule.setOnLoadMoreListener {
                // The page advances before the request, and the failure callback undoes this for
                // later pages.
                pageService++
                searchServiceByPage()
            }
        }
        binding.rv.adapter = adapterService

        adapterPerson.apply {
            setOnItemClickListener { adapter, view, position ->
                // Role "03" without a verified company is asked to verify first
                if (currentRole == BaseConstant.ROLE_COMPANY && !isCompanyAlready()) {
                    showCompanyIdentifyDialog()
                    return@setOnItemClickListener
                }

                // Reached only when the role check above does not apply or the company is already
                // verified.
                startActivity(Intent(baseContext, BriefActivity::class.java).apply {
                    putExtra("userId", adapterPerson.getItem(position).userId)
                    putExtra("from", "company")
                })
            }
            loadMoreModule.setOnLoadMoreListener {
                pagePerson++
                searchPersonByPage()
            }
        }
        binding.rv2.adapter = adapterPerson

        // Called last, after both adapters and their listeners are attached, so any default
        // results have a list to fill.
        searchDefault()
    }

    private fun showCompanyIdentifyDialog() {
        showNoticeDialog("您还未认证企业，是否去认证？", object : OnDialogListener<Any> {
            override fun onPositive(value: Any?) {
                // Only the positive choice opens CompanyIdentifyActivity, and the negative choice
                // does nothing.
                startActivity(Intent(this@CompanySearchActivity, CompanyIdentifyActivity::class.java))
            }

            override fun onNegative() {

            }
        })
    }

    override fun getResultLayout(): Int {
        return com.telvador.businessbase.R.layout.layout_search_result
    }

    override fun showResult(visible: Boolean) {
        super.showResult(visible)
        // Hiding the results empties both lists, so old rows are not shown when results appear
        // again.
        if (!visible) {
            adapterService.setNewInstance(mutableListOf())
            adapterPerson.setNewInstance(mutableListOf())
        }
    }

    override fun mmkvModule(): String {
        // Module name handed to the base class for this screen's MMKV storage.
        return "mmkv_search_company"
    }
}
