/*
 * Builds the job-seeker home screen by filling the banner, service, label and paged job-list slots
 * that BaseHomeFragment asks for. One JobListRequestBody holds the current city, the recommend
 * flag, the profession and the filter choices. City picks, label taps and FilterActivity results
 * change that body and then call requestOtherData, and getOther adds the page number and size
 * before each list request. City values are read from and written to the "mmkv_user" MMKV store,
 * with switch called before each access. Search, job taps and the perk card open other activities.
 */
package com.telvador.person.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.base.BaseHomeActivity
import com.telvador.businessbase.base.BaseHomeFragment
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.JobListRequestBody
import com.telvador.businessbase.net.response.BannerResponse
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.ui.FilterActivity
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.businessbase.ui.policy.PerkListActivity
import com.telvador.person.R
import com.telvador.person.databinding.FragmentPersonHomeBinding
import com.telvador.person.ui.activity.PersonSearchActivity
import com.telvador.person.ui.activity.brief.ExpectListActivity

class PersonHomeFragment : BaseHomeFragment() {

    private lateinit var binding: FragmentPersonHomeBinding
    private var jobRequest = JobListRequestBody()
    private var filterIndustryName: String? = ""

    /**
     * Runs at construction, before any view exists, so the first list request starts in recommend
     * mode with the stored city code.
     */
    init {
        jobRequest.isRecommend = 1
        MMKVUtils.switch("mmkv_user")
        jobRequest.cityCode = MMKVUtils.getString("mmkv_city_code")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPersonHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()

        // 搜索
        val edtSearch = binding.edtSearch
        // A blank query shows a toast and returns false, so the search action is not consumed; any
        // other IME action also returns false.
        edtSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (edtSearch.text.toString().isBlank()) {
                        showToast("请输入搜索内容")
                        return@setOnEditorActionListener false
                    }

                    doSearch(edtSearch.text.toString())

                    return@setOnEditorActionListener true
                }
                else -> {}
            }

            return@setOnEditorActionListener false
        }

        binding.btnSearch.setOnClickListener {
            // The button applies the same blank check as the keyboard path before doSearch.
            if (binding.edtSearch.text.isBlank()) {
                showToast("请输入搜索内容")
                return@setOnClickListener
            }

            doSearch(binding.edtSearch.text.toString())
        }

        //切换
        binding.layoutProvince.setOnClickListener {
            (activity as BaseHomeActivity).showPCAPickerView(false) {
                // The picked city is saved so that later reads in init and initView see it, and
                // then the in-memory request is updated and the list reloaded; a null code is sent
                // as an empty string.
                MMKVUtils.switch("mmkv_user")
                MMKVUtils.putString("mmkv_city_name", it.city)
                MMKVUtils.putString("mmkv_city_code", it.cityCode)

                //刷新
                binding.tvProvince.text = it.city ?: ""
                jobRequest.cityCode = it.cityCode ?: ""
                requestOtherData()
            }
        }

        MMKVUtils.switch("mmkv_user")
        // Shows the "地区" placeholder when no city name is stored or the stored name is blank.
        binding.tvProvince.text =
            MMKVUtils.getString("mmkv_city_name").ifBlank { "地区" }

        binding.btnChangeRole.setOnClickListener {
            (activity as BaseHomeActivity).changeRole(true)
        }
    }

    override val recyclerView: RecyclerView
        get() = binding.rv

    override val refreshLayout: SwipeRefreshLayout
        get() = binding.layoutRefresh

    override fun getSearchHint(): String {
        return "请输入关键字"
    }

    override fun getBanner() {
        // On failure the banner is given an empty list.
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.personBanner()
        }, {
            formatBannerData(it?.data)
        }, { dataResponse: DataResponse<List<BannerResponse>>? ->
            setBanner(arrayListOf())
        })
    }

    override fun getService() {
        // On failure the service section is given an empty list.
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.personHomeService()
        }, {
            formatHomeService(it?.data)
        }, {
            setService(arrayListOf())
        })
    }

    override fun getLabel(): View {
        // Available width is the screen width minus the 20dp dimension, and every size below
        // scales by its ratio to the 359-wide design. For example, 718px of width gives a ratio of
        // 2: the card is 178px tall, the content start margin is 156px and the end margin is
        // 142px.
        val sreenWidth  = DisplayUtils.getScreenWidth(requireContext()) - resources.getDimension(com.common.commonlib.R.dimen.font_20dp)
        // 按设计稿宽度359等比缩放
        val ratio = sreenWidth / 359F

        // The view is inflated without a parent, so its layout params are built by hand below.
        val perkView = LayoutInflater.from(context).inflate(R.layout.layout_home_perk, null, false)
        perkView.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    PerkListActivity::class.java
                )
            )
        }
        val perkLayoutParams = LinearLayout.LayoutParams(sreenWidth.toInt(), (89F * ratio).toInt())
        val margin = perkView.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
        perkLayoutParams.setMargins(margin, margin, margin, margin)
        perkView.layoutParams = perkLayoutParams

        val layoutPerkContent = perkView.findViewById<LinearLayout>(R.id.layout_perk_content)
        val paramsContent = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        paramsContent.marginStart = (78F * ratio).toInt()
        paramsContent.marginEnd = (71F * ratio).toInt()
        layoutPerkContent.layoutParams = paramsContent

        return perkView
    }

    override fun getOther(page: Int) {
        // Page and size are set inside the request block, just before the call.
        RequestUtils.doRequestResult(lifecycleScope, {
            jobRequest.pageNum = page
            jobRequest.pageSize = getPageSize()
            RequestUtils.request.personWorkList(jobRequest)
        }, { dataResponse: DataResponse<HomeWorkItem>? ->
            refreshLayout.isRefreshing = false
            val rows = dataResponse?.rows
            // A missing response or missing rows still passes an empty list for this page and ends
            // load-more.
            if (dataResponse == null || rows == null) {
                addOtherData(arrayListOf(), page)
                loadMoreEnd()
                return@doRequestResult
            }
            addOtherData(rows, page)
            // Ends paging once the rows loaded so far reach the total. For example, page 3 with
            // size 10 and 5 rows against a total of 25 gives 20+5=25, so it ends; page 2 with 10
            // rows gives 20<25, so more can load.
            if ((page - 1) * getPageSize() + rows.size >= dataResponse.total) {
                loadMoreEnd()
            } else {
                loadMoreComplete()
            }
        }, {
            // On failure the refresh spinner stops and load-more failure is reported for this
            // page.
            refreshLayout.isRefreshing = false
            loadMoreFail(page)
        })
    }

    override fun doJumpInFilter() {
        val intent = Intent(requireContext(), ExpectListActivity::class.java)
        intent.putExtra("from", "brief")
        startActivity(intent)
    }

    override fun doFilterByLabel(professionId: Int?, parentId: Int?) {
        // A null profession id brings back recommend mode with no profession. Otherwise recommend
        // is set to null and only that profession is requested. Filter choices are kept in both
        // cases.
        if (professionId == null) {
            jobRequest.isRecommend = 1
            jobRequest.professionIdList = arrayListOf()
        } else {
            jobRequest.isRecommend = null
            jobRequest.professionIdList = arrayListOf(professionId)
        }
        requestOtherData()
    }

    override fun goFilter() {
        val intent = Intent(requireContext(), FilterActivity::class.java)

        // Only the first element of each list filter is passed, so FilterActivity receives the
        // current single choices; the request code is 1234.
        jobRequest.educationList.let {
            if (!it.isNullOrEmpty())
                intent.putExtra("filter_edu", it[0])
        }

        intent.putExtra("filter_salary", jobRequest.salary)
        jobRequest.experienceRequires.let {
            if (!it.isNullOrEmpty())
                intent.putExtra("filter_exp", it[0])
        }

        jobRequest.companySizeList.let {
            if (!it.isNullOrEmpty())
                intent.putExtra("filter_size", it[0])
        }

        jobRequest.industryTypeIds.let {
            if (!it.isNullOrEmpty())
                intent.putExtra("filter_industry_type_id", it[0])
        }

        intent.putExtra("filter_industry", jobRequest.industryId)
        intent.putExtra("filter_industry_name", filterIndustryName)

        startActivityForResult(intent, 1234)
    }

    override fun doAfterFilter(filters: MutableList<String>, intent: Intent?) {
        // The filter values are read by position: 0 education, 1 salary, 2 experience, 3 industry
        // id, 4 company size. "all" clears a value, and a list shorter than five leaves the
        // request unchanged.
        if (filters.size < 5) {
            return
        }

        // The industry name is kept so that goFilter can pass it back on the next visit.
        filterIndustryName = intent?.getStringExtra("industryName")

        jobRequest.educationList = if (filters[0] == "all") {
            arrayListOf()
        } else {
            arrayListOf(filters[0])
        }

        jobRequest.salary =
            if (filters[1] == "all") "" else filters[1]

        jobRequest.experienceRequires = if (filters[2] == "all") {
            arrayListOf()
        } else {
            arrayListOf(filters[2])
        }

        if (filters[3] == "all") {
            jobRequest.industryTypeIds = arrayListOf()
            jobRequest.industryId = null
        } else {
            // An industryTypeId extra that is missing or 0 means no industry type.
            val industryTypeId = intent?.getIntExtra("industryTypeId", 0) ?: 0
            jobRequest.industryTypeIds = if (industryTypeId == 0) {
                arrayListOf()
            } else {
                arrayListOf(industryTypeId)
            }
            jobRequest.industryId = if (filters[3] == "all") {
                null
            } else {
                // toInt throws NumberFormatException if this value is not numeric.
                filters[3].toInt()
            }
        }

        jobRequest.companySizeList = if (filters[4] == "all") {
            arrayListOf()
        } else {
            arrayListOf(filters[4])
        }

        requestOtherData()
    }

    override fun doSearch(search: String) {
        val intent = Intent(requireContext(), PersonSearchActivity::class.java)
        intent.putExtra("search", search)
        startActivity(intent)
    }

    override fun doWorkClick(item: HomeWorkItem) {
        startActivity(
            Intent(requireContext(), JobDetailActivity::class.java).also {
                // The job detail screen gets the position id under the "id" extra.
                it.putExtra("id", item.positionId)
            }
        )
    }

    /**
     * Tells BaseHomeFragment that this home screen is not the company side.
     */
    override fun isCompany(): Boolean {
        return false
    }

}
