/*
 * Lets the user create, edit or delete one job expectation (type, profession, salary, city and
 * industries), held in a BriefExpectRequestBody that arrives as the "data" extra. init fills the
 * text views from that body. Each picker then writes its choice to both a view and mExpectData,
 * which keeps the two in step. Save checks the views and then adds the expectation when id is 0 or
 * edits it otherwise, returning the body as "data" with RESULT_OK. Delete either deletes and then
 * unbinds from a resume, or only unbinds, depending on the "from" and "resumeId" extras.
 */
package com.telvador.person.ui.activity.brief

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.SalaryData
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.JobExpectBindRequestBody
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.net.response.IndustryTypeData
import com.telvador.businessbase.ui.dialog.WindowEventListener
import com.telvador.businessbase.ui.dialog.WindowJob
import com.telvador.businessbase.ui.dialog.WindowSalarySelector
import com.telvador.businessbase.ui.dialog.WindowSingleSelector
import com.telvador.businessbase.utils.DataUtils
import com.telvador.person.R
import com.telvador.person.databinding.ActivityWorkExpectBinding

class BriefUpdateExpectActivity : BaseActivity() {

    private val binding by lazy { ActivityWorkExpectBinding.bind(containerView) }
    /**
     * The one object that gets submitted: pickers change it in place, and init replaces it once.
     */
    private var mExpectData = BriefExpectRequestBody()

    override fun showTitle() = "求职期望"

    override fun activityContentId() = R.layout.activity_work_expect

    override fun init() {
        // Without a "data" extra an empty body is used.
        mExpectData = getParcelableExtra(intent, "data", BriefExpectRequestBody::class.java)
            ?: BriefExpectRequestBody()

        binding.tvType.text =
            DataUtils.formatJobTypeToLocal(mExpectData.expectType)
        binding.tvJob.text = mExpectData.professionName
        binding.tvSalary.text = StringUtils.salaryFormat(
            mExpectData.minSalary,
            mExpectData.maxSalary,
            DataUtils.formatSalaryUnitTypeToLocal(mExpectData.salaryUnit)
        )
        binding.tvCity.text = mExpectData.cityName
        binding.tvIndustry.text = mExpectData.industryNames

        binding.btnSave.setOnClickListener { if (checkParams()) submit() }
        binding.btnDelete.setOnClickListener { delete() }
        // Delete is hidden only when professionName is non-null and blank; a null name makes the
        // comparison false, so the button stays visible.
        binding.btnDelete.visibility =
            if (mExpectData.professionName?.isBlank() == true) View.GONE else View.VISIBLE

        binding.tvType.setOnClickListener { showWindow(typeWindow) }
        binding.tvJob.setOnClickListener {
            // Categories load lazily: the first tap fetches categories, then the jobs of the first
            // category, before showing the window; later taps just reopen it.
            if (jobWindow.needRequest()) getJobTypeList() else showWindow(jobWindow)
        }
        binding.tvSalary.setOnClickListener { showSalaryWindow() }
        binding.tvCity.setOnClickListener {
            // The chosen area's province code, city code and city name are all stored, and only
            // the name is shown.
            showPCAPickerView(false) {
                binding.tvCity.text = it.city
                mExpectData.provinceCode = it.provinceCode
                mExpectData.cityCode = it.cityCode
                mExpectData.cityName = it.city
            }
        }
        binding.tvIndustry.setOnClickListener { getIndustryTypeData() }
    }

    private fun delete() {
        val from = intent.getStringExtra("from")
        // Only a caller passing from = "list" deletes the expectation itself. Any other caller
        // only unbinds it, with beforeDelete false, so a failure toasts and stays on the page.
        if (from == "list") doDelete() else unbind(false)
    }

    private fun doDelete() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request
                .deleteJobExpect(mExpectData.id)
        }, {
            // After a successful delete, a positive resumeId means the expectation must also be
            // unbound from that resume; otherwise the page closes at once.
            if (intent.getIntExtra("resumeId", -1) > 0) {
                unbind(true)
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Runs in both branches, so the saved home filters lose this profession whenever the
            // server delete succeeds.
            doDeleteExtra()
        }, {
            showToast(it?.msg ?: "操作失败")
        })
    }

    private fun unbind(beforeDelete: Boolean) {
        RequestUtils.doRequestResult(
            lifecycleScope,
            {
                val body = JobExpectBindRequestBody().apply {
                    resumeId = intent.getIntExtra("resumeId", -1)
                    expectId = mExpectData.id
                }
                RequestUtils.request.deleteJobExpectFromBrief(body)
            },
            {
                setResult(Activity.RESULT_OK)
                finish()
            },
            {
                // The expectation itself is already deleted, so a failed unbind still closes the page
                if (beforeDelete) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showToast(it?.msg ?: "操作失败")
                }
            }
        )
    }

    // Drops the deleted profession from the saved home job filters
    private fun doDeleteExtra() {
        // The filter list is read from and written back to the "mmkv_search_person" store, so the
        // switch must come before the read.
        MMKVUtils.switch("mmkv_search_person")

        val filterData = MMKVUtils.getString("mmkv_home_filter_jobs")
        // A blank stored value gives an empty list, which is written back as an empty JSON array.
        val filterList = if (filterData.isBlank()) {
            arrayListOf<IndustryData>()
        } else {
            Gson().fromJson<MutableList<IndustryData>>(
                filterData,
                object : TypeToken<MutableList<IndustryData>>() {}.type
            )
        }
        // Removes every entry whose id equals professionId, not just the first; for example, ids
        // [3, 7, 3] with professionId 3 leave [7].
        val iterator = filterList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.id == mExpectData.professionId) iterator.remove()
        }
        MMKVUtils.putString("mmkv_home_filter_jobs", Gson().toJson(filterList))
    }

    private fun submit() {
        // An id of 0 marks an expectation not yet saved on the server.
        if (mExpectData.id == 0) doAdd() else doEdit()
    }

    private fun doAdd() {
        RequestUtils.doRequestResult(lifecycleScope, {
            // apply changes mExpectData itself, so the userId read from the "mmkv_user" store also
            // stays in the body returned as "data".
            val body = mExpectData.apply {
                MMKVUtils.switch("mmkv_user")
                userId = MMKVUtils.getInt("mmkv_user_userid")
            }
            RequestUtils.request.addJobExpect(body)
        }, {
            // The result carries the local names (profession, city, industries) along with the
            // ids, so the caller can show them without fetching again.
            val intent = Intent().apply { putExtra("data", mExpectData) }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, {
            showToast(it?.msg ?: "操作失败")
        })
    }

    private fun doEdit() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.editJobExpect(mExpectData)
        }, {
            val intent = Intent().apply { putExtra("data", mExpectData) }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, {
            showToast(it?.msg ?: "操作失败")
        })
    }

    /**
     * Checks the shown texts rather than mExpectData, in a fixed order; the first blank field
     * shows its toast and stops the save.
     */
    private fun checkParams(): Boolean {
        if (binding.tvType.text.isBlank()) {
            showToast("请选择职位类型")
            return false
        } else if (binding.tvJob.text.isBlank()) {
            showToast("请选择期望职位")
            return false
        } else if (binding.tvSalary.text.isBlank()) {
            showToast("请选择期望薪资")
            return false
        } else if (binding.tvCity.text.isBlank()) {
            showToast("请选择期望地区")
            return false
        } else if (binding.tvIndustry.text.isBlank()) {
            showToast("请选择期望行业")
            return false
        }
        return true
    }

    /**
     * Built on first use; the picked item's flag becomes expectType and its content the shown
     * text.
     */
    private val typeWindow by lazy {
        WindowSingleSelector<StringPickerItem>(
            this,
            "职位类型",
            BaseConstant.JOB_TYPE
        ).apply {
            setListener(object : OnDialogListener<StringPickerItem> {
                override fun onPositive(value: StringPickerItem) {
                    binding.tvType.text = value.content
                    mExpectData.expectType = value.flag
                }

                override fun onNegative() {}
            })
        }
    }

    private val jobWindow by lazy {
        WindowJob(
            this,
            object : WindowEventListener<IndustryTypeData> {
                override fun getData(item: IndustryTypeData) {
                    // Picking a category inside the open window only replaces its job list; a null
                    // item returns without a request.
                    getJobList(item?.id ?: return, false, arrayListOf())
                }
            },
            true
        ).apply {

            // Undoes the 0.5 background dimming applied before the window is shown in getJobList.
            setOnDismissListener { setBackgroundAlpha(1.0f) }

            setSelectListener(object : OnDialogListener<List<IndustryData>> {
                override fun onPositive(value: List<IndustryData>) {
                    // Only the first selected entry is kept; a null id or typeId falls back to 0.
                    val item = value[0]
                    dismiss()
                    binding.tvJob.text = item.text
                    mExpectData.professionName = item.text
                    mExpectData.professionId = item.id ?: 0
                    mExpectData.professionTypeId = item.typeId ?: 0
                }

                override fun onNegative() {}
            })
        }
    }

    private fun getJobTypeList() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.getJobType()
        }, {
            // Null data toasts the server message, and an empty list toasts. Otherwise the jobs of
            // the first category are fetched and the window opens with the full category list.
            val listData = it?.data
            if (listData != null) {
                if (listData.isEmpty()) {
                    showToast("未获取到职业数据")
                } else {
                    getJobList(listData[0].id, true, listData)
                }
            } else {
                showToast(it?.msg ?: "获取职业数据失败")
            }
        }, {
            showToast(it?.msg ?: "获取职业数据失败")
        })
    }

    /**
     * showWindow is true on first open, where the window is shown with the categories, and false
     * when switching category inside an already open window. Null data is ignored silently in both
     * cases.
     */
    private fun getJobList(
        parentId: Int,
        showWindow: Boolean,
        typeList: List<IndustryTypeData>
    ) {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.getJob(parentId)
        }, {
            it?.data?.let { list ->
                if (showWindow) {
                    // The keyboard is closed before dimming and showing the window anchored to the
                    // decor view.
                    closeInputSoftKeyboard(binding.root, {
                        setBackgroundAlpha(0.5f)
                        jobWindow.show(window.decorView, typeList.toMutableList(), list.toMutableList(), arrayListOf())
                    })
                } else {
                    jobWindow.setJobList(list.toMutableList(), arrayListOf())
                }
            }
        }, {
            showToast("获取职业数据失败")
        })
    }

    private fun getIndustryTypeData() {
        goSelectIndustry(false)
    }

    /**
     * Joins the ids and names with commas in the same order; for example, leaves 12 "A" and 30 "B"
     * give "12,30" and "A,B". An empty selection leaves the previous values unchanged.
     */
    override fun onSelectIndustry(single: Boolean, data: List<IndustryLeafData>) {
        super.onSelectIndustry(single, data)
        if (data.isNotEmpty()) {
            val ids = StringBuilder()
            val names = StringBuilder()
            data.forEachIndexed { index, industryData ->
                if (index != 0) {
                    ids.append(",")
                    names.append(",")
                }
                ids.append(industryData.id.toString())
                names.append(industryData.text)
            }
            binding.tvIndustry.text = names
            mExpectData.industryIds = ids.toString()
            mExpectData.industryNames = names.toString()
        }
    }

    private fun showSalaryWindow() {
        // The type must be chosen first because the selector's third argument depends on whether
        // expectType equals "4".
        if (binding.tvType.text.isBlank()) {
            showToast("请先选择职位类型")
        } else {
            val dialog =
                WindowSalarySelector(
                    this,
                    "薪资范围",
                    mExpectData.expectType != "4",
                    false
                )
            dialog.setListener(object : OnDialogListener<SalaryData> {
                override fun onPositive(value: SalaryData) {
                    // The text is built directly here as min-max followed by the unit name, rather
                    // than through StringUtils.salaryFormat as in init; both the unit type and its
                    // name are stored.
                    binding.tvSalary.text = "${value.min}-${value.max}${value.unit}"
                    mExpectData.minSalary = value.min
                    mExpectData.maxSalary = value.max
                    mExpectData.salaryUnit = value.unitType
                    mExpectData.salaryUnitName = value.unit
                }

                override fun onNegative() {}
            })
            showWindow(dialog)
        }
    }
}
