/*
 * Runs the home screen for the company role: a search box, a city picker, four label shortcuts,
 * banner and service sections, and a paged list of persons. The methods override hooks of
 * BaseHomeFragment and pass data back to it through formatBannerData, setService, addOtherData and
 * the load-more calls. personRequest is the shared query state. The city picker, the label filter
 * and doAfterFilter each change it and then call requestOtherData to reload the list. goFilter
 * sends the current values to FilterActivity with request code 1234.
 */
package com.telvador.company.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.base.BaseHomeActivity
import com.telvador.businessbase.base.BaseHomeFragment
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.home.item.HomePersonItem
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PersonListRequestBody
import com.telvador.businessbase.ui.BriefActivity
import com.telvador.businessbase.ui.FilterActivity
import com.telvador.businessbase.ui.policy.PerkListActivity
import com.telvador.businessbase.ui.user.CompanyIdentifyActivity
import com.telvador.company.R
import com.telvador.company.databinding.FragmentCompanyHomeBinding
import com.telvador.company.ui.activity.CompanyLawAndFinanceActivity
import com.telvador.company.ui.activity.CompanyPolicyActivity
import com.telvador.company.ui.activity.CompanySearchActivity
import com.telvador.company.ui.activity.job.PublishJobSelectActivity

class CompanyHomeFragment: BaseHomeFragment() {
    lateinit var binding: FragmentCompanyHomeBinding
    /**
     * Keeps the major's display name from the last filter result, so goFilter can send it back
     * along with the major id.
     */
    private var filterMajorName: String? = ""

    var personRequest: PersonListRequestBody

    /**
     * Runs when the fragment is constructed, before any view exists. The request starts in
     * recommend mode, with the city code read from the "mmkv_user" store, which switch_ selects
     * just before the read.
     */
    init {
        val req = PersonListRequestBody()
        req.recommend = 1
        MMKVUtils.switch_("mmkv_user")
        req.cityCode = MMKVUtils.getString("mmkv_city_code")
        personRequest = req
    }

    /**
     * Both getters read the lateinit binding, so using them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override val recyclerView: RecyclerView
        get() = binding.rv

    override val refreshLayout: SwipeRefreshLayout
        get() = binding.layoutRefresh

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompanyHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Only the IME search action is handled. Blank input shows a toast and returns false,
        // leaving the action unconsumed. Any other action also returns false.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edtSearch.text.toString().isNullOrBlank()) {
                    showToast("请输入搜索内容")
                    return@setOnEditorActionListener false
                }
                doSearch(binding.edtSearch.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        // Repeats the blank check from the keyboard path, so both entry points reject empty
        // searches the same way.
        binding.btnSearch.setOnClickListener {
            if (binding.edtSearch.text.isNullOrBlank()) {
                showToast("请输入搜索内容")
                return@setOnClickListener
            }
            doSearch(binding.edtSearch.text.toString())
        }

        // The picker callback saves the city name and code to "mmkv_user", shows "地区" when the
        // city is null, and updates the request's city before reloading. The list therefore
        // reflects the new city at once, and the same city is restored on the next launch.
        binding.layoutProvince.setOnClickListener {
            (activity as BaseHomeActivity).showPCAPickerView(false) {
                MMKVUtils.switch_("mmkv_user")
                MMKVUtils.putString("mmkv_city_name", it.city)
                MMKVUtils.putString("mmkv_city_code", it.cityCode)
                binding.tvProvince.text = it.city ?: "地区"
                personRequest.cityCode = it.cityCode
                requestOtherData()
            }
        }
        MMKVUtils.switch_("mmkv_user")
        // Restores the label from the saved city name and falls back to "地区" when the name is
        // blank.
        binding.tvProvince.text = MMKVUtils.getString("mmkv_city_name").let { if (it.isBlank()) "地区" else it }

        binding.btnChangeRole.setOnClickListener {
            (activity as BaseHomeActivity).changeRole(false)
        }
    }

    override fun doSearch(search: String) {
        val intent = Intent(requireContext(), CompanySearchActivity::class.java)
        intent.putExtra("search", search)
        startActivity(intent)
    }

    /**
     * A company-role user whose company is not identified gets the identify dialog instead of the
     * profile screen. super.doPersonClick still runs first either way.
     */
    override fun doPersonClick(item: HomePersonItem) {
        super.doPersonClick(item)
        val act = activity as BaseActivity
        if (act.currentRole == BaseConstant.ROLE_COMPANY && !act.isCompanyAlready) {
            showCompanyIdentifyDialog()
            return
        }
        val intent = Intent(requireContext(), BriefActivity::class.java)
        intent.putExtra("userId", item.userId)
        intent.putExtra("from", "company")
        act.startActivity(intent)
    }

    private fun showCompanyIdentifyDialog() {
        (activity as BaseHomeActivity).showNoticeDialog("您还未认证企业，是否去认证？", object :
            OnDialogListener<Any> {
            override fun onPositive(value: Any?) {
                startActivity(Intent(requireContext(), CompanyIdentifyActivity::class.java))
            }

            override fun onNegative() {

            }
        })
    }

    private fun goLawAndFinance(title: String) {
        val intent = Intent(requireContext(), CompanyLawAndFinanceActivity::class.java)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * Wires the four label items. Law and finance open the same activity and differ only in the
     * "title" extra.
     */
    private fun onLabelClick(view: View) {
        view.findViewById<TextView>(R.id.item_perk).setOnClickListener {
            startActivity(Intent(requireContext(), PerkListActivity::class.java))
        }
        view.findViewById<TextView>(R.id.item_policy).setOnClickListener {
            startActivity(Intent(requireContext(), CompanyPolicyActivity::class.java))
        }
        view.findViewById<TextView>(R.id.item_law).setOnClickListener {
            goLawAndFinance("法务讲堂")
        }
        view.findViewById<TextView>(R.id.item_finance).setOnClickListener {
            goLawAndFinance("财务贴士")
        }
    }

    override fun getSearchHint(): String {
        return "搜索服务"
    }

    /**
     * On failure the banner is set to an empty list, so the section is cleared rather than left
     * stale.
     */
    override fun getBanner() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.companyBanner()
        }, {
            formatBannerData(it?.data)
        }, {
            setBanner(ArrayList())
        })
    }

    override fun getService() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.companyHomeService()
        }, {
            formatHomeService(it?.data)
        }, {
            setService(ArrayList())
        })
    }

    override fun getLabel(): View {
        // The view is inflated without a parent, so layout params are set explicitly: full width
        // and 71dp converted to pixels.
        val labelView = LayoutInflater.from(context).inflate(R.layout.layout_home_label, null, false)
        val labelHeight = DisplayUtils.dp2px(requireContext(), 71f)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            labelHeight
        )
        labelView.layoutParams = params
        onLabelClick(labelView)
        return labelView
    }

    override fun getOther(page: Int) {
        // Page number and size are written into the shared request inside the request lambda, so
        // each call sends the page it was asked for.
        RequestUtils.doRequestResult(lifecycleScope, {
            personRequest.pageNum = page
            personRequest.pageSize = getPageSize()
            RequestUtils.request.companyPersonList(personRequest)
        }, {
            refreshLayout.isRefreshing = false
            // A null response or null rows counts as an empty last page, and paging ends.
            if (it == null || it.rows == null) {
                addOtherData(ArrayList(), page)
                loadMoreEnd()
                return@doRequestResult
            }
            addOtherData(it.rows!!, page)
            // Paging ends once the rows loaded so far reach total. For example, with page size 10,
            // page 3 returning 4 rows gives 4 + 20 = 24. If total is 24, paging ends; if total is
            // 30, it stays open.
            if (it.rows!!.size + (page - 1) * getPageSize() >= it.total) {
                loadMoreEnd()
            } else {
                loadMoreComplete()
            }
        }, {
            // On error the spinner stops and the failure is reported for this page, so the base
            // class can retry it.
            refreshLayout.isRefreshing = false
            loadMoreFail(page)
        })
    }

    /**
     * Opens the job-publish selection screen from the filter entry.
     */
    override fun doJumpInFilter() {
        startActivity(Intent(requireContext(), PublishJobSelectActivity::class.java))
    }

    /**
     * Only the profession is changed, and recommend is reset to 1. Filters set through
     * doAfterFilter and the city stay as they are.
     */
    override fun doFilterByLabel(professionId: Int?, parentId: Int?) {
        personRequest.recommend = 1
        personRequest.professionId = professionId
        requestOtherData()
    }

    /**
     * Only the first element of each list is sent, matching doAfterFilter, which stores
     * single-element lists. Age becomes a string, and salary is put even when it is null.
     */
    override fun goFilter() {
        val intent = Intent(requireContext(), FilterActivity::class.java)
        personRequest.age?.let { intent.putExtra("filter_age", it.toString()) }
        personRequest.sex?.let { intent.putExtra("filter_sex", it) }
        personRequest.experienceRequireList?.let {
            if (it.isNotEmpty()) {
                intent.putExtra("filter_exp", it[0])
            }
        }
        personRequest.educationList?.let {
            if (it.isNotEmpty()) {
                intent.putExtra("filter_edu", it[0])
            }
        }
        intent.putExtra("filter_salary", personRequest.salary)
        personRequest.jobSeekStatusList?.let {
            if (it.isNotEmpty()) {
                intent.putExtra("filter_state", it[0])
            }
        }
        personRequest.majorIds?.let {
            if (it.isNotEmpty()) {
                intent.putExtra("filter_major", it[0].toString())
                intent.putExtra("filterMajorName", filterMajorName)
            }
        }
        startActivityForResult(intent, 1234)
    }

    // Filters are positional: age, sex, experience, education, salary, job seek status, major
    override fun doAfterFilter(filters: MutableList<String>, intent: Intent?) {
        // A list with fewer than six entries is ignored, and the request keeps its previous
        // filters.
        if (filters.size < 6) return
        filterMajorName = intent?.getStringExtra("majorName")
        // "all" clears a field to null. Age and major must be numeric strings when they are not
        // "all", because toInt throws on anything else.
        personRequest.age = if (filters[0] != "all") filters[0].toInt() else null
        personRequest.sex = if (filters[1] != "all") filters[1] else null
        personRequest.experienceRequireList = if (filters[2] != "all") mutableListOf(filters[2]) else null
        personRequest.educationList = if (filters[3] != "all") mutableListOf(filters[3]) else null
        personRequest.salary = if (filters[4] != "all") filters[4] else null
        personRequest.jobSeekStatusList = if (filters[5] != "all") mutableListOf(filters[5]) else null
        // Major is an optional seventh entry, and a missing, "all" or blank value clears it.
        personRequest.majorIds = if (filters.size > 6 && filters[6] != "all" && filters[6].isNotBlank()) mutableListOf(filters[6].toInt()) else null
        requestOtherData()
    }

    override fun isCompany(): Boolean {
        return true
    }
}
