/*
 * Shows a paged job list with a row of profession tabs built from the user's job expectations,
 * plus a filter screen. Tab taps, filter results and scrolling all change the shared jobRequest
 * and page, then call getData. getData clears the list on the first page, appends on later ones
 * and decides whether more pages remain. Each onResume refetches the expectations and rebuilds the
 * tabs. The rebuild re-selects "最新" and reloads page 1, while the filter fields already stored in
 * jobRequest are kept.
 */
package com.telvador.person.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.HomeBannerItemData
import com.telvador.businessbase.home.HomeAdapter
import com.telvador.businessbase.home.item.HomePersonItem
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.JobListRequestBody
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.ui.FilterActivity
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.person.R
import com.telvador.person.databinding.ActivityJobListBinding

/**
 * 找职位
 */
class JobListActivity : BaseActivity() {

    override fun showTitle(): String = "找工作"

    override fun activityContentId(): Int = R.layout.activity_job_list

    private val binding by lazy {
        ActivityJobListBinding.bind(containerView)
    }

    /**
     * Page numbers are 1-based. page stays 0 until the first doFilterByLabel sets it to firstPage.
     */
    private val firstPage = 1
    private var page = 0
    private val pageSize = 15

    /**
     * switch runs before getString, so the city code is read after switching to "mmkv_user".
     * isRecommend = 1 matches the default "最新" tab.
     */
    private val jobRequest = JobListRequestBody().apply {
        MMKVUtils.switch("mmkv_user")
        isRecommend = 1
        cityCode = MMKVUtils.getString("mmkv_city_code")
    }

    /**
     * Sent to FilterActivity to preselect the industry, and replaced by the "industryName" extra
     * it returns.
     */
    private var filterIndustryName: String? = ""

    private lateinit var adapter: HomeAdapter

    override fun init() {
        adapter = HomeAdapter()
        adapter.setOnHomeClickListener(object : HomeAdapter.OnHomeClickListener {
            override fun onBanner(item: HomeBannerItemData) {
            }

            override fun onPerson(item: HomePersonItem) {
            }

            // Only work items react to taps; they open the detail screen with the item's
            // positionId.
            override fun onWork(item: HomeWorkItem) {
                startActivity(
                    Intent(
                        this@JobListActivity, JobDetailActivity::class.java
                    ).apply {
                        putExtra("id", item.positionId)
                    })
            }

            override fun onSearch() {
            }

            override fun onServiceClick(serviceId: String) {
            }

        })
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before fetching; the failure branch of getData decrements it
            // again so a retry asks for the same page.
            page++
            getData()
        }
        binding.rv.adapter = adapter

        binding.btnFilter.setOnClickListener {
            goFilter()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen resets the tab selection and
        // reloads page 1.
        getExpectList()
    }

    private fun getExpectList() {
        RequestUtils.doRequestResult(
            lifecycleScope,
            {
                RequestUtils.request.jobExpectList()
            }, {

                val list = handleFormatPerson(it?.data)

                showSelectJobs(list, binding.layoutJobContainer)

            }, {
                // On failure only the "最新" tab is shown, which still triggers a recommended-list
                // fetch.
                showSelectJobs(mutableListOf(), binding.layoutJobContainer)
            })
    }

    /**
     * Null data gives an empty list. A null professionName becomes an empty string, so the tab
     * text is never null.
     */
    private fun handleFormatPerson(data: List<BriefExpectRequestBody>?): MutableList<IndustryData> {
        val list: MutableList<IndustryData> = ArrayList()
        data?.forEach {
            val industryData = IndustryData()
            industryData.id = it.professionId
            industryData.text = it.professionName ?: ""
            industryData.typeId = it.professionTypeId
            list.add(industryData)
        }
        return list
    }

    /**
     * Mutates the given list by inserting "最新" at index 0 with null ids, so tab index i maps to
     * value[i]. For example, two expectations produce three tabs, with tab 0 unfiltered.
     */
    private fun showSelectJobs(value: MutableList<IndustryData>, jobContainer: LinearLayout) {
        val industryData = IndustryData()
        industryData.text = "最新"
        industryData.id = null
        industryData.typeId = null
        value.add(0, industryData)
        jobContainer.removeAllViews()
        value.forEachIndexed { index, bean ->
            val filterItemView =
                LayoutInflater.from(this).inflate(com.telvador.businessbase.R.layout.item_home_filter, null, false)
            jobContainer.addView(
                filterItemView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            filterItemView.setOnClickListener {
                updateFilterSelector(index, jobContainer)
                doFilterByLabel(bean.id, bean.typeId)
            }
            filterItemView.findViewById<TextView>(com.telvador.businessbase.R.id.tv).text = bean.text
            // Every label starts hidden; updateFilterSelector then shows only the selected one.
            filterItemView.findViewById<View>(com.telvador.businessbase.R.id.label).visibility = View.GONE
        }
        // After a rebuild the first tab is selected and a page-1 recommended fetch starts.
        updateFilterSelector(0, jobContainer)
        doFilterByLabel(null, null)
    }

    /**
     * A null id means recommended mode with no profession filter. Otherwise isRecommend is cleared
     * and only that profession is requested. Either way the list restarts from page 1.
     */
    private fun doFilterByLabel(professionId: Int?, parentId: Int?) {
        if (professionId == null) {
            jobRequest.isRecommend = 1
            jobRequest.professionIdList = mutableListOf()
        } else {
            jobRequest.isRecommend = null
            jobRequest.professionIdList = mutableListOf(professionId)
        }
        page = firstPage
        getData()
    }

    private fun updateFilterSelector(index: Int, parent: LinearLayout) {
        // The selected child gets 15sp bold text and a visible label; every other child gets 13sp
        // normal text and a hidden label.
        for (i: Int in 0 until parent.childCount) {
            parent.getChildAt(i).apply {
                this.findViewById<TextView>(com.telvador.businessbase.R.id.tv).apply {
                    this.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, if (index == i) 15F else 13f
                    )
                    this.typeface = if (index == i) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                }
                this.findViewById<View>(com.telvador.businessbase.R.id.label).visibility =
                    if (index == i) View.VISIBLE else View.GONE
            }
        }
    }

    private fun getData() {
        RequestUtils.doRequestResult(
            lifecycleScope,
            {
                // pageNum is read when the request runs, so it reflects any increment made just
                // before.
                jobRequest.pageNum = page
                jobRequest.pageSize = pageSize
                RequestUtils.request.personWorkList(jobRequest)
            }, {
                val rows = it?.rows
                if (it != null && rows != null) {
                    if (page == firstPage) {
                        // Page 1 replaces the list instead of appending, so a filter change never
                        // mixes old and new results.
                        adapter.setNewInstance(java.util.ArrayList())
                    }
                    adapter.addData(rows)
                    // Items loaded so far are compared with total. For example, on page 2 with 7
                    // rows, 15 + 7 = 22; if total is 22 loading ends, and if total is 40 more can
                    // load.
                    if ((page - 1) * pageSize + rows.size >= it.total) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // A null response or null rows clears the list and stops further loading.
                    adapter.setNewInstance(java.util.ArrayList())
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }, {
                page--
                adapter.loadMoreModule.loadMoreFail()
            })
    }

    private fun goFilter() {
        val intent = Intent(this, FilterActivity::class.java)
        // Only the first entry of each list is passed, matching the single value per category that
        // doAfterFilter stores.
        if (!jobRequest.educationList.isNullOrEmpty()) {
            intent.putExtra("filter_edu", jobRequest.educationList!![0])
        }
        intent.putExtra("filter_salary", jobRequest.salary)
        if (!jobRequest.experienceRequires.isNullOrEmpty()) {
            intent.putExtra("filter_exp", jobRequest.experienceRequires!![0])
        }
        if (!jobRequest.companySizeList.isNullOrEmpty()) {
            intent.putExtra("filter_size", jobRequest.companySizeList!![0])
        }
        if (!jobRequest.industryTypeIds.isNullOrEmpty()) {
            intent.putExtra("filter_industry_type_id", jobRequest.industryTypeIds!![0])
        }
        intent.putExtra("filter_industry", jobRequest.industryId)
        intent.putExtra("filter_industry_name", filterIndustryName)

        // The request code 1234 must match the one checked in onActivityResult.
        startActivityForResult(intent, 1234)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1234 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        val filters =
                            data?.getStringExtra("filters")?.split(",")?.toMutableList() ?: ArrayList()
                        doAfterFilter(filters, data)
                        //更新计数标
                        val filterCount = data?.getIntExtra("count", 0)
                        // A count of 0 shows plain "筛选"; a count of 3 shows "筛选·3".
                        binding.btnFilter.text = if (filterCount != 0) {
                            "筛选·$filterCount"
                        } else {
                            "筛选"
                        }
                    }
                }
            }
        }
    }

    private fun doAfterFilter(filters: MutableList<String>, intent: Intent?) {
        // At least five comma-separated fields are required; shorter results leave the current
        // filters unchanged. "all" in any field removes that constraint.
        if (filters.size < 5) return
        this.filterIndustryName = intent?.getStringExtra("industryName")
        // For example, "all,all,all,all,all" clears education, experience, industry and company
        // size, and sets salary to an empty string.
        jobRequest.educationList = if (filters[0] == "all") {
            mutableListOf()
        } else {
            mutableListOf(filters[0])
        }
        jobRequest.salary = if (filters[1] == "all") {
            ""
        } else {
            filters[1]
        }
        jobRequest.experienceRequires = if (filters[2] == "all") {
            mutableListOf()
        } else {
            mutableListOf(filters[2])
        }
        // Fields are read in a fixed order: education, salary, experience, industry, company size.
        if (filters[3] == "all") {
            jobRequest.industryTypeIds = mutableListOf()
            jobRequest.industryId = null
        } else {
            // The industry type comes from a separate extra; 0 or a missing extra leaves the type
            // list empty.
            val industryTypeId = intent?.getIntExtra("industryTypeId", 0) ?: 0
            jobRequest.industryTypeIds = if (industryTypeId == 0) {
                mutableListOf()
            } else {
                mutableListOf(industryTypeId)
            }
            jobRequest.industryId = if (filters[3] == "all") {
                null
            } else {
                // A non-"all" industry field must parse as an integer, or toInt throws.
                filters[3].toInt()
            }
        }
        jobRequest.companySizeList = if (filters[4] == "all") {
            mutableListOf()
        } else {
            mutableListOf(filters[4])
        }
        // Filters apply from page 1 and keep the current profession tab selection in jobRequest.
        page = firstPage
        getData()
    }
}
