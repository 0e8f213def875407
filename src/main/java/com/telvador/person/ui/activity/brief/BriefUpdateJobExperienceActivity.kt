/*
 * Edits one work-experience entry of a résumé, either as a step of a new-résumé wizard or as a
 * standalone add, edit and delete screen. All form state lives in mWorkExpData: doCheckNew fills
 * it from a saved MMKV draft in wizard mode or from the "data" extra otherwise, initData copies it
 * into the views, and listeners, pickers and onActivityResult write back into it. In wizard mode
 * Next saves the draft and forwards the same intent to BriefUpdateEduExperienceActivity, whose OK
 * result is passed back up. Otherwise Save posts an add or edit request through RequestUtils and
 * finishes with RESULT_OK.
 */
package com.telvador.person.ui.activity.brief

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.google.gson.Gson
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefWorkExperienceRequestBody
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.net.response.IndustryTypeData
import com.telvador.businessbase.net.response.brief.BriefWorkExperienceResponse
import com.telvador.businessbase.ui.dialog.WindowEventListener
import com.telvador.businessbase.ui.dialog.WindowJob
import com.telvador.businessbase.ui.dialog.WindowYearMonthStartEndSelector
import com.telvador.businessbase.ui.job.JobKeywordActivity
import com.telvador.person.R
import com.telvador.person.databinding.ActivityBriefUpdateJobExperienceBinding

class BriefUpdateJobExperienceActivity : BaseActivity() {
    private val binding by lazy { ActivityBriefUpdateJobExperienceBinding.bind(containerView) }

    /**
     * Single source of truth for the entry; it is replaced wholesale in doCheckNew, so anything
     * written to it before init runs is lost.
     */
    private var mWorkExpData = BriefWorkExperienceRequestBody()

    override fun showTitle(): String {
        return "工作经历"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_brief_update_job_experience
    }

    private fun doCheckNew() {
        // A "state" extra of "new" means wizard mode: it shows the description, Next and Skip, and
        // hides Save and its direct submit.
        val flag = intent.getStringExtra("state") == "new"

        binding.tvDesc.apply {
            visibility = if (flag) View.VISIBLE else View.GONE
            text = "工作经历"
        }

        binding.layoutNext.visibility = if (flag) View.VISIBLE else View.GONE
        binding.btnSave.visibility =
            if (intent.getStringExtra("state") == "new") View.GONE
            else View.VISIBLE

        if (flag) {
            // The draft is stored as JSON under "brief_work_exp"; a blank string, as written by
            // Skip, yields a fresh empty body instead of a parse.
            MMKVUtils.switch_("mmkv_user")
            val info = MMKVUtils.getString("brief_work_exp")
            mWorkExpData = if (info.isBlank()) BriefWorkExperienceRequestBody()
            else Gson().fromJson(info, BriefWorkExperienceRequestBody::class.java)
        } else {
            // In edit mode the entry comes from the "data" parcelable extra, falling back to an
            // empty body when absent.
            mWorkExpData = getParcelableExtra(
                intent,
                "data",
                BriefWorkExperienceRequestBody::class.java
            ) ?: BriefWorkExperienceRequestBody()
        }

        binding.btnNext.setOnClickListener {
            if (checkParams()) {
                // The text fields are copied only here and in submit, so mWorkExpData holds stale
                // company and content values until one of them runs.
                mWorkExpData.companyName = binding.edtName.text.toString()
                mWorkExpData.workContent = binding.edtContent.text.toString()
                MMKVUtils.switch_("mmkv_user")
                mWorkExpData.userId = MMKVUtils.getInt("mmkv_user_userid")
                MMKVUtils.switch_("mmkv_user")
                MMKVUtils.putString("brief_work_exp", Gson().toJson(mWorkExpData))
                // setClass reuses the incoming intent, so every extra such as "state", "id" and
                // "resumeId" travels on to the education step along with "workExp".
                val mIntent = intent.setClass(this, BriefUpdateEduExperienceActivity::class.java)
                mIntent.putExtra("workExp", mWorkExpData)
                startActivityForResult(mIntent, 3456)
            }
        }

        binding.btnSkip.visibility =
            if (intent.getStringExtra("state") == "new") View.VISIBLE
            else View.GONE

        binding.btnSkip.setOnClickListener {
            MMKVUtils.switch_("mmkv_user")
            // Clearing the draft means a later wizard visit starts from an empty body, although
            // the education step still opens with the current intent.
            MMKVUtils.putString("brief_work_exp", "")
            startActivityForResult(
                intent.setClass(this, BriefUpdateEduExperienceActivity::class.java),
                3456
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3456 is the education step; its OK result is passed through with its data so the whole
        // wizard closes back to the original caller.
        if (requestCode == 3456 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        // 1234 is the keyword picker; the chosen keyword is both shown and stored, since
        // checkParams reads the view while the request reads the field.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            data?.let {
                binding.tvAdvantage.text = it.getStringExtra("keyword")
                mWorkExpData.careerAdvantages = it.getStringExtra("keyword")
            }
        }
    }

    override fun init() {
        // Must precede initData, which renders whatever mWorkExpData doCheckNew loaded.
        doCheckNew()

        initData()

        // Scrolling drops focus from the content editor, presumably so the keyboard does not pin
        // the view while the user scrolls.
        binding.scrollview.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            if (binding.edtContent.hasFocus()) {
                binding.edtContent.clearFocus()
            }
        }

        val btnDelete = binding.btnDelete
        // Delete is offered only when an "id" extra of 0 or more identifies an existing entry; -1
        // is the default for a missing extra.
        btnDelete.visibility = if (intent.getIntExtra("id", -1) < 0) View.GONE else View.VISIBLE
        btnDelete.setOnClickListener { delete() }

        binding.btnSave.setOnClickListener {
            if (checkParams()) {
                submit()
            }
        }

        // These listeners are registered after initData, so the initial isChecked assignments
        // there do not fire them; the flags are stored as the strings "1" and "0".
        binding.switchShield.setOnCheckedChangeListener { _, isChecked ->
            mWorkExpData.isShield = if (isChecked) "1" else "0"
        }

        binding.switchNewBee.setOnCheckedChangeListener { _, isChecked ->
            mWorkExpData.isInternship = if (isChecked) "1" else "0"
        }

        binding.tvBelong.setOnClickListener { getIndustryTypeData() }

        binding.tvJob.setOnClickListener {
            // When the window reports it still needs data, getJobTypeList fetches the types and
            // shows the window itself once the jobs arrive.
            if (jobWindow.needRequest()) {
                getJobTypeList()
            } else {
                showWindow(jobWindow)
            }
        }

        binding.tvTime.setOnClickListener { showWindow(timeWindow) }

        binding.tvAdvantage.setOnClickListener {
            // Only a non-null blank name blocks here; a keyword list is fetched for professionId.
            if (mWorkExpData.professionName?.isBlank() == true) {
                showToast(this, "请先选择职位")
                return@setOnClickListener
            }
            val mIntent = Intent(this, JobKeywordActivity::class.java)
            mIntent.putExtra("id", mWorkExpData.professionId)
            startActivityForResult(mIntent, 1234)
        }
    }

    private val jobWindow by lazy {
        // Picking a type inside the window reloads that type's jobs with show=false, replacing the
        // window's list without reopening it.
        val job = WindowJob(this, object : WindowEventListener<IndustryTypeData> {

            override fun getData(param: IndustryTypeData) {
                param?.let {
                    getJobList(it.id, false, ArrayList())
                }
            }

        }, true)

        // Undoes the 0.5 background dimming applied in getJobList before showing.
        job.setOnDismissListener { setBackgroundAlpha(1f) }

        job.setSelectListener(object : OnDialogListener<List<IndustryData>> {
            override fun onPositive(value: List<IndustryData>) {
                // Only the first selected item is used; a null id or typeId is stored as 0.
                val data = value[0]
                job.dismiss()

                binding.tvJob.text = data.text
                mWorkExpData.professionName = data.text
                mWorkExpData.professionId = data.id ?: 0
                mWorkExpData.professionTypeId = data.typeId ?: 0
            }

            override fun onNegative() {
            }

        })

        job
    }

    private val timeWindow by lazy {
        val select = WindowYearMonthStartEndSelector(this, "在职时间")

        select.setListener(object : OnDialogListener<String> {

            override fun onPositive(value: String) {
                binding.tvTime.text = value

                // The selector's value is expected as "start~end"; for "2020-01~2022-06", list[0]
                // is "2020-01" and list[1] is "2022-06".
                val list = value.split("~")

                mWorkExpData.startWorkDate = list[0]
                mWorkExpData.endWorkDate = list[1]
            }

            override fun onNegative() {
                // onNegative is used here to report a start month later than the end month.
                showToast(this@BriefUpdateJobExperienceActivity, "开始年月不能超过结束年月")
            }

        })

        select
    }

    private fun initData() {
        binding.edtName.setText(mWorkExpData.companyName)
        binding.tvJob.text = mWorkExpData.professionName
        binding.tvBelong.text = mWorkExpData.industryName
        // The time text is empty when either stored date is blank; otherwise both are joined with
        // "-".
        binding.tvTime.text = if (
            mWorkExpData.startWorkDate?.isBlank() == true
            || mWorkExpData.endWorkDate?.isBlank() == true
        ) ""
        else "${mWorkExpData.startWorkDate}-${mWorkExpData.endWorkDate}"

        binding.tvAdvantage.text = mWorkExpData.careerAdvantages
        binding.edtContent.setText(mWorkExpData.workContent)
        binding.switchShield.isChecked = mWorkExpData.isShield == "1"
        binding.switchNewBee.isChecked = mWorkExpData.isInternship == "1"
    }

    /**
     * Validates the displayed views rather than mWorkExpData, in form order, stopping at the first
     * empty one with a toast.
     */
    private fun checkParams(): Boolean {
        if (binding.edtName.text.isBlank()) {
            showToast(this, "请填写公司名称")
            return false
        }
        if (binding.tvBelong.text.isBlank()) {
            showToast(this, "请选择职位类型")
            return false
        }
        if (binding.tvJob.text.isBlank()) {
            showToast(this, "请选择职位名称")
            return false
        }
        if (binding.tvTime.text.isBlank()) {
            showToast(this, "请选择在职时间")
            return false
        }
        if (binding.tvAdvantage.text.isBlank()) {
            showToast(this, "请选择职位优势")
            return false
        }
        if (binding.edtContent.text.isBlank()) {
            showToast(this, "请填写工作内容")
            return false
        }
        return true
    }

    private fun getIndustryTypeData() {
        goSelectIndustry()
    }

    /**
     * The base activity calls this after goSelectIndustry; only the first leaf is kept and an
     * empty list leaves the current industry untouched.
     */
    override fun onSelectIndustry(single: Boolean, data: List<IndustryLeafData>) {
        super.onSelectIndustry(single, data)
        if (data.isNotEmpty()) {
            binding.tvBelong.text = data[0].text
            mWorkExpData.industryTypeId = data[0].typeId
            mWorkExpData.industryName = data[0].text
            mWorkExpData.industryId = data[0].id
        }
    }

    private fun getJobTypeList() {
        RequestUtils.doRequestResult(
            scope = lifecycleScope,
            block = {
                RequestUtils.request.getJobType()
            },
            success = { response ->
                response?.data?.let {
                    // An empty type list gets its own toast, while null data falls to the run
                    // branch showing the server message.
                    if (it.isEmpty()) {
                        showToast(this, "未获取到职业数据")
                    } else {
                        // The first type's jobs are loaded with show=true so the window opens with
                        // that type preselected and all types listed.
                        getJobList(it[0].id, true, it)
                    }
                } ?: run {
                    showToast(this, response?.msg ?: "获取职业数据失败")
                }
            },
            error = { response -> showToast(this, response?.msg ?: "获取职业数据失败") }
        )
    }

    /**
     * With show true the window is opened with types and jobs; with show false only its job list
     * is replaced. Null data does nothing.
     */
    private fun getJobList(parentId: Int, show: Boolean, types: List<IndustryTypeData>) {
        RequestUtils.doRequestResult(
            scope = lifecycleScope,
            block = {
                RequestUtils.request.getJob(parentId)
            },
            success = { response ->
                response?.data?.let {
                    if (show) {
                        // The keyboard is closed first so the popup anchors to the decor view
                        // without the input method overlapping it.
                        closeInputSoftKeyboard(binding.root) {
                            setBackgroundAlpha(0.5f)
                            jobWindow.show(window.decorView, types.toMutableList(), it.toMutableList(), ArrayList())
                        }
                    } else {
                        jobWindow.setJobList(it.toMutableList(), ArrayList())
                    }
                }
            },
            error = { showToast(this, "获取职业数据失败") }
        )
    }

    /**
     * Both Next and Save validate before this point; here the final text and the user id are
     * copied into the body.
     */
    private fun submit() {
        mWorkExpData.companyName = binding.edtName.text.toString()
        mWorkExpData.workContent = binding.edtContent.text.toString()
        MMKVUtils.switch_("mmkv_user")
        mWorkExpData.userId = MMKVUtils.getInt("mmkv_user_userid")

        // Both an entry id and a résumé id are needed to edit; if either is missing it adds. For
        // example, id -1 with resumeId 7 goes to doAdd with resumeId 7.
        if (
            intent.getIntExtra("id", -1) < 0
            || intent.getIntExtra("resumeId", -1) < 0
        ) {
            //新增
            doAdd()
        } else {
            //编辑
            doEdit()
        }
    }

    //新增
    private fun doAdd() {
        // The request body is converted to the response type by a Gson JSON round trip, which
        // carries over fields whose JSON names match.
        RequestUtils.doRequestResult(
            scope = lifecycleScope,
            block = {
                val mBody = Gson().fromJson(
                    Gson().toJson(mWorkExpData),
                    BriefWorkExperienceResponse::class.java
                )
                mBody.resumeId = intent.getIntExtra("resumeId", -1)
                RequestUtils.request.addBriefWorkExp(mBody)
            },
            success = {
                setResult(Activity.RESULT_OK)
                finish()
            },
            error = { showToast(this, it?.msg ?: "提交失败") }
        )
    }

    //编辑
    private fun doEdit() {
        // Like doAdd, but also sets the entry id so the server updates that record.
        RequestUtils.doRequestResult(
            scope = lifecycleScope,
            block = {
                val mBody = Gson().fromJson(
                    Gson().toJson(mWorkExpData),
                    BriefWorkExperienceResponse::class.java
                )
                mBody.id = intent.getIntExtra("id", -1)
                mBody.resumeId = intent.getIntExtra("resumeId", -1)
                RequestUtils.request.editBriefWorkExp(mBody)
            },
            success = {
                setResult(Activity.RESULT_OK)
                finish()
            },
            error = { showToast(this, it?.msg ?: "提交失败") }
        )
    }

    private fun delete() {
        // Uses the "id" extra; the button is only visible when it is 0 or more. Success closes
        // with RESULT_OK so the caller can refresh.
        RequestUtils.doRequestResult(
            scope = lifecycleScope,
            block = {
                RequestUtils.request.deleteBriefWorkExp(intent.getIntExtra("id", -1))
            },
            success = {
                setResult(Activity.RESULT_OK)
                finish()
            },
            error = { showToast(this, it?.msg ?: "提交失败") }
        )
    }

}
