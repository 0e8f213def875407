/*
 * Builds a home screen from one RecyclerView, with five fixed header rows (search, banner,
 * services, label, filter) followed by paged list rows that subclasses load. A subclass supplies
 * the data requests and pushes results back through setBanner, formatBannerData,
 * formatHomeService, addOtherData and the loadMore* callbacks. The view is set up lazily on the
 * first onResume, and the field page tracks which page of list rows is being requested.
 * Pull-to-refresh rebuilds the headers and reloads page 1, which replaces the old list rows.
 * Lifecycle and visibility callbacks start and stop the banner timer.
 */
package com.telvador.businessbase.base

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.HomeBannerItemData
import com.telvador.businessbase.bean.HomeServiceItemData
import com.telvador.businessbase.home.HomeAdapter
import com.telvador.businessbase.home.item.HomeBannerItem
import com.telvador.businessbase.home.item.HomeFilterItem
import com.telvador.businessbase.home.item.HomeLabelItem
import com.telvador.businessbase.home.item.HomePersonItem
import com.telvador.businessbase.home.item.HomeSearchItem
import com.telvador.businessbase.home.item.HomeServiceItem
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.home.item.IHomeItem
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.response.BannerResponse
import com.telvador.businessbase.net.response.HomeServiceResponse
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.net.response.PublishedJobResponse
import com.telvador.businessbase.ui.AdActivity
import com.telvador.businessbase.ui.ServiceDetailActivity

abstract class BaseHomeFragment : BaseFragment() {

    /**
     * Assigned in initView, which first runs from onResume, so members that read it rely on the
     * fragment having been resumed once.
     */
    private lateinit var adapter: HomeAdapter
    /**
     * Points at the filter button of the most recently inflated filter header, so that
     * onActivityResult updates the view currently shown.
     */
    private var filterTv: TextView? = null

    abstract val refreshLayout: SwipeRefreshLayout

    abstract val recyclerView: RecyclerView

    /**
     * Holds the page last requested through getOther. It is 0 before any list load and 1 after
     * requestOtherData.
     */
    private var page = 0
    private var pageSize = 15
    /**
     * Makes onResume call initView only once; later resumes just restart the banner timer.
     */
    private var firstLoad = true
    private val firstPage = 1


    /**
     * The order matters: the adapter must exist before the header rows are added, and initData
     * fills headers that addDefaultItem has already inserted.
     */
    open fun initView() {
        adapter = HomeAdapter()
        adapter.setOnHomeClickListener(homeClickListener)
        // Pre-increments page, so after a refresh to page 1 the next scroll requests page 2.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getOther(++page)
        }
        recyclerView.adapter = adapter

        addDefaultItem()

        refreshLayout.setColorSchemeColors(refreshLayout.resources.getColor(R.color.theme))
        // A refresh rebuilds every header and then reloads page 1, which swaps the old list rows
        // out through addOtherData.
        refreshLayout.setOnRefreshListener {
            initData()
            requestOtherData()
        }

        initData()
    }

    fun getPageSize(): Int = pageSize

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    private fun initData() {
        setSearchHint()
        getBanner()
        getService()
        setLabel()
        setFilter()
        // Resets page to 0. A load-more before any refresh would therefore request page 1.
        page = firstPage - 1
    }

    /**
     * Moves page back to 1 rather than incrementing it. This makes the request a replacement of
     * the list rows, not an append.
     */
    fun requestOtherData() {
        page = firstPage
        getOther(page)
    }

    fun loadMoreEnd() {
        adapter.loadMoreModule.loadMoreEnd()
    }

    fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * The parameter is the page that failed, and the field page is decremented. Example: a failed
     * load of page 3 sets page to 2, so the next load-more asks for 3 again.
     */
    fun loadMoreFail(page: Int) {
        if (page == firstPage) {//重新查询第一页，需要删除原第一页的内容
            doRemoveFormerOtherData(5)
        }
        this.page--
        adapter.loadMoreModule.loadMoreFail()
    }

    // The first 5 items are the fixed header items added by addDefaultItem
    private fun doRemoveFormerOtherData(from: Int) {
        // Keeps the five header rows: with from below 5, or with no rows past from, nothing is
        // removed.
        if (adapter.data.size > from && from >= 5) {
            // Removes from the end downward, so each removal leaves the lower indices still to be
            // visited unchanged.
            for (it in (adapter.data.size - 1) downTo from) {
                adapter.removeAt(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume builds everything. Later resumes restart the banner only when the
        // fragment is visible, matching onHiddenChanged.
        if (firstLoad) {
            initView()
            firstLoad = false
        } else if (!isHidden) {
            adapter.banner?.startTimer()
        }
    }

    override fun onPause() {
        super.onPause()
        adapter.banner?.stopTimer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            adapter.banner?.stopTimer()
        } else {
            adapter.banner?.startTimer()
        }
    }

    private fun setSearchHint() {
        adapter.setSearch(getSearchHint())
    }

    open fun setBanner(list: List<HomeBannerItemData>) {
        adapter.setBannerData(list.toMutableList())
        // Starts the banner timer one second after the data is set. If there is no activity,
        // nothing is posted and the timer is not started here.
        activity?.window?.decorView?.postDelayed({
            adapter.banner?.startTimer()
        }, 1000)
    }

    fun setService(list: List<HomeServiceItemData>) {
        adapter.setServiceData(addAllButton(1, list).toMutableList())
    }

    open fun setLabel() {
        // A null label view leaves the label row's current content as it is.
        getLabel()?.let {
            adapter.setLabelData(it)
        }
    }

    abstract fun getBanner()

    abstract fun getService()

    abstract fun getLabel(): View?

    abstract fun getSearchHint(): String

    /**
     * Receives 1 from requestOtherData and the incremented page on load-more. addOtherData and
     * loadMoreFail take the same number to choose between replacing and appending.
     */
    abstract fun getOther(page: Int)

    abstract fun isCompany(): Boolean



    private val homeClickListener = object : HomeAdapter.OnHomeClickListener {
        override fun onSearch() {
            doSearch("")
        }

        override fun onBanner(item: HomeBannerItemData) {
            // The two checks are independent, so an item that passes both would open both screens.
            if (item.isService()) {
                startActivity(Intent(requireContext(), ServiceDetailActivity::class.java).apply {
                    putExtra("id", item.id)
                })
            }
            if (item.isAct()) {
                startActivity(Intent(requireContext(), AdActivity::class.java).apply {
                    putExtra("id", item.id)
                })
            }
        }

        override fun onServiceClick(serviceId: String) {
            // Requires the host activity to be a BaseHomeActivity, and clicks the second child of
            // its menu layout instead of opening a detail screen.
            if ("all".equals(serviceId)) {
                val parentActivity = activity as BaseHomeActivity
                parentActivity.getMenuLayout().getChildAt(1).performClick()
            } else {
                goServiceDetail(serviceId)
            }
        }

        override fun onPerson(item: HomePersonItem) {
            doPersonClick(item)
        }

        override fun onWork(item: HomeWorkItem) {
            doWorkClick(item)
        }
    }

    open fun doSearch(search: String) {}

    open fun doPersonClick(item: HomePersonItem) {}

    open fun doWorkClick(item: HomeWorkItem) {}

    private fun setFilter() {
        // Reads the company flag from the "mmkv_user" store. Company users get their published
        // jobs and other users get their job expectations; either result, or an empty list on
        // failure, becomes the filter header.
        MMKVUtils.switch("mmkv_user")
        if (!MMKVUtils.getBoolean("mmkv_user_is_company", false)) {
            RequestUtils.doRequestResult(lifecycleScope, {
                RequestUtils.request.jobExpectList()
            }, { response ->
                adapter.setFilter(getFilter(handleFormatPerson(response?.data)))
            }, { _ ->
                adapter.setFilter(getFilter(mutableListOf()))
            })
        } else {
            RequestUtils.doRequestResult(lifecycleScope, {
                RequestUtils.request.myJobList(
                    MMKVUtils.getInt("mmkv_user_userid"),
                    "1",
                    1,
                    100
                )
            }, { response ->
                adapter.setFilter(getFilter(handleFormatCompany(response?.rows)))
            }, { _ ->
                adapter.setFilter(getFilter(mutableListOf()))
            })
        }
    }

    /**
     * Maps each row's profession id, name and type id into an IndustryData. A null name becomes an
     * empty text, and null rows give an empty list.
     */
    private fun handleFormatCompany(rows: MutableList<PublishedJobResponse>?): MutableList<IndustryData> {
        val result = mutableListOf<IndustryData>()

        rows?.forEach {
            val item = IndustryData()
            item.id = it.professionId
            item.text = it.professionName ?: ""
            item.typeId = it.professionTypeId
            result.add(item)
        }

        return result
    }

    /**
     * Same mapping as handleFormatCompany, applied to the job-expectation entries.
     */
    private fun handleFormatPerson(data: List<BriefExpectRequestBody>?): MutableList<IndustryData> {
        val result = mutableListOf<IndustryData>()

        data?.forEach {
            val item = IndustryData()
            item.id = it.professionId
            item.text = it.professionName ?: ""
            item.typeId = it.professionTypeId
            result.add(item)
        }

        return result
    }

    open fun <T : IHomeItem> addOtherData(list: List<T>, page: Int) {
        // Page 1 inserts right after the headers and then drops whatever followed the new rows.
        // Example: 5 headers plus 15 old rows, with 15 new rows, gives 35 items; indices 20 to 34
        // are removed, leaving 20.
        if (page == firstPage) {
            adapter.addData(5, list)
            doRemoveFormerOtherData(5 + list.size)
        } else {
            adapter.addData(list)
        }
    }

    private fun addDefaultItem() {
        val list: MutableList<IHomeItem> = ArrayList()
        list.add(HomeSearchItem())
        list.add(HomeBannerItem())
        list.add(HomeServiceItem())
        list.add(HomeLabelItem())
        list.add(HomeFilterItem())
        // Inserting at 0 puts the rows in this exact order, which the fixed index 5 in
        // addOtherData and loadMoreFail depends on.
        adapter.addData(0, list)
    }


    /**
     * Updated from the recent checkbox; no other shown member reads it.
     */
    private var filterRecentCheck = true

    /**
     * Inflates a new filter view on each call, wires its three buttons to the open hooks, and
     * fills the job container from jobs.
     */
    private fun getFilter(jobs: MutableList<IndustryData>): View {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_home_filter, null, false)
        layout.findViewById<CheckBox>(R.id.btn_recent).setOnCheckedChangeListener { _, isChecked ->
            filterRecentCheck = isChecked
        }
        filterTv = layout.findViewById<TextView>(R.id.btn_filter).apply {
            setOnClickListener {
                goFilter()
            }
        }
        layout.findViewById<ImageView>(R.id.btn_add_job_type).setOnClickListener {
            doJumpInFilter()
        }
        val jobTypeLayout = layout.findViewById<LinearLayout>(R.id.layout_job_container)
        showSelectJobs(jobs, jobTypeLayout)

        return layout
    }

    open fun goFilter() {
    }

    open fun doJumpInFilter() {
    }

    open fun doFilterByLabel(topIndustryId: Int?, industryId: Int?) {}

    open fun doAfterFilter(filters: MutableList<String>, intent: Intent?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1234 with RESULT_OK is handled. The comma-joined "filters" extra and
        // its count go to doAfterFilter and to the button text.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // A missing extra gives an empty list, while an empty string splits into one empty
            // element.
            val result = data?.getStringExtra("filters")?.split(",")?.toMutableList() ?: mutableListOf()
            doAfterFilter(result, data)

            // A count of 0 shows the plain label; otherwise the count is appended, so 3 shows
            // "筛选·3".
            val count = data?.getIntExtra("count", 0)
            filterTv?.text =
                if (count == 0) "筛选" else "筛选·$count"
        }
    }

    /**
     * Renders one tab per entry, headed by a fixed first entry with null ids, and selects that
     * first tab at the start.
     */
    private fun showSelectJobs(value: MutableList<IndustryData>, el: LinearLayout) {
        val temp =
            IndustryData()
        temp.text = "最新"
        temp.id = null
        temp.typeId = null
        // Inserts into the caller's list, so the list passed in grows by one.
        value.add(0, temp)
        el.removeAllViews()
        for ((key, item) in value.withIndex()) {
            val itemV = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_home_filter, null, false)
            el.addView(itemV, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            itemV.setOnClickListener {
                updateFilterSelector(key, el)
                // Passes the entry's id and typeId, which are both null for the leading tab.
                doFilterByLabel(item.id, item.typeId)
            }
            itemV.findViewById<TextView>(R.id.tv).text = item.text
            itemV.findViewById<View>(R.id.label).visibility = View.GONE
        }
        updateFilterSelector(0, el)
    }

    private fun updateFilterSelector(
        pos: Int,
        el: LinearLayout
    ) {
        // The tab at pos becomes 15sp bold with its label visible; every other tab becomes 13sp
        // regular with its label hidden.
        for (i in 0 until el.childCount) {
            val c = el.getChildAt(i)
            val tv = c.findViewById<TextView>(R.id.tv)
            tv.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                (if (pos == i) 15 else 13).toFloat()
            )
            tv.typeface = if (pos == i) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            c.findViewById<View>(R.id.label).visibility =
                if (pos == i) View.VISIBLE else View.GONE
        }
    }

    /**
     * Converts each banner response, using linkId both as the link and as the item id, then hands
     * the list to setBanner; a null response yields an empty banner.
     */
    fun formatBannerData(response: List<BannerResponse>?) {
        val list: MutableList<HomeBannerItemData> = ArrayList()
        response?.forEach {
            val item = HomeBannerItemData(it.imageUrl, it.linkType, it.linkId, "")
            item.id = it.linkId
            list.add(item)
        }
        setBanner(list)
    }

    /**
     * Copies the id, name and image of each service into the display type and passes the list to
     * setService; a null list yields no services.
     */
    fun formatHomeService(data: List<HomeServiceResponse>?) {
        val list: MutableList<HomeServiceItemData> = ArrayList()
        data?.forEach {
            val temp = HomeServiceItemData()
            temp.id = it.serveId
            temp.name = it.serveName
            temp.icon = it.imageUrl
            list.add(temp)
        }
        setService(list)
    }

    private fun addAllButton(type: Int, data: List<HomeServiceItemData>): List<HomeServiceItemData> {
        return data
    }

}
