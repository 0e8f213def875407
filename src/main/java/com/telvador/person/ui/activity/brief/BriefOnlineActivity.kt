/*
 * Shows the signed-in user's online resume and sends each section to its own editing screen.
 * getBriefDetail fetches the resume. initData then stores resumeId and userInfo and rebuilds every
 * section; each list container is cleared first, so a reload replaces rows instead of adding to
 * them. Editors are started with startActivityForResult, and a RESULT_OK return reloads the whole
 * resume, except that an added expectation is first bound to the resume on the server. The
 * certificate image has its own chain: pick, upload, then save the URL, and customImgUrl is
 * cleared on every failure.
 */
package com.telvador.person.ui.activity.brief

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.google.gson.Gson
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.bean.brief.BriefUserInfoData
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.databinding.ActivityBriefOnlineBinding
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.JobExpectBindRequestBody
import com.telvador.businessbase.net.body.brief.BriefEditCustomRequestBBody
import com.telvador.businessbase.net.body.brief.BriefEducationRequestBody
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.body.brief.BriefUpdateSeekStateRequestBody
import com.telvador.businessbase.net.body.brief.BriefWorkExperienceRequestBody
import com.telvador.businessbase.net.response.brief.BriefEducationResponse
import com.telvador.businessbase.net.response.brief.BriefExpectResponse
import com.telvador.businessbase.net.response.brief.BriefOnlineResponse
import com.telvador.businessbase.net.response.brief.BriefWorkExperienceResponse
import com.telvador.businessbase.ui.BriefActivity
import com.telvador.businessbase.ui.dialog.WindowSingleSelector
import com.telvador.businessbase.utils.DataUtils
import java.io.File
import java.util.Calendar

class BriefOnlineActivity : BaseActivity() {

    /**
     * Stays 0 until the first successful fetch sets it from data.id in initData. Every edit
     * request and editor intent sends it, so a tap before loading finishes sends 0.
     */
    private var resumeId: Int = 0// 简历id

    /**
     * Replaced on every load by the DataUtils conversion of the response and handed whole to the
     * user-info editor; only jobSeekStatus is changed locally, after a successful state update.
     */
    private var userInfo = BriefUserInfoData()

    /**
     * Bound lazily to containerView, so the first access must come after the base activity has
     * inflated the content layout; init is the first place it is used.
     */
    private val binding by lazy { ActivityBriefOnlineBinding.bind(containerView) }

    /**
     * Mirrors the saved certificate URL. It is emptied while an upload is in progress and after
     * any failure, and editCustomData sends whatever it holds.
     */
    private var customImgUrl = ""// 自定义图片地址

    /**
     * When started with the "preview" extra set to true, the right button text is empty; otherwise
     * it reads 预览 and opens BriefActivity.
     */
    override fun getRightText(): String {
        return if (intent.getBooleanExtra("preview", false)) ""
        else "预览"
    }

    /**
     * Opens BriefActivity with no extras, and not for a result, so returning from it does not
     * reload this screen.
     */
    override fun onRightClick() {
        startActivity(Intent(this,BriefActivity::class.java))
    }

    override fun showTitle(): String {
        return if (intent.getBooleanExtra("preview", false)) "预览" else "我的在线简历"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_brief_online
    }

    /**
     * Wires every section's click handler before loading, so the handlers exist before any data
     * arrives; they read resumeId when clicked, not when wired.
     */
    override fun init() {
        binding.btnEditUserInfo.setOnClickListener {
            val intent = Intent(this, BriefUpdateUserInfoActivity::class.java)
            intent.putExtra("data", userInfo)
            intent.putExtra("resumeId", resumeId)
            startActivityForResult(intent, REQUEST_FUNCTION)
        }
        binding.layoutContact.setOnClickListener {
            val intent = Intent(this, BriefUpdateContactActivity::class.java)
            // The contact editor gets the text currently shown, so it edits exactly what the user
            // sees, including empty strings if nothing was loaded.
            intent.putExtra("phone", binding.tvPhone.text.toString())
            intent.putExtra("wx", binding.tvWechat.text.toString())
            intent.putExtra("mail", binding.tvMail.text.toString())
            intent.putExtra("resumeId", resumeId)
            startActivityForResult(intent, REQUEST_FUNCTION)
        }
        binding.layoutState.setOnClickListener {
            // The selector is built on first tap through the lazy property.
            showWindow(stateWindow)
        }
        binding.layoutAdvantage.setOnClickListener {
            val intent = Intent(this, BriefUpdateAdvantageActivity::class.java)
            intent.putExtra("content", binding.tvAdvantage.text.toString())
            intent.putExtra("resumeId", resumeId)
            startActivityForResult(intent, REQUEST_FUNCTION)
        }
        // Uses REQUEST_ADD_EXPECT instead of REQUEST_FUNCTION, because the chosen expectation
        // comes back in the result and must be bound to this resume here.
        binding.btnAddJobExpect.setOnClickListener {
            val intent = Intent(this, ExpectListActivity::class.java)
            intent.putExtra("from", "brief")
            intent.putExtra("resumeId", resumeId)
            startActivityForResult(intent, REQUEST_ADD_EXPECT)
        }
        binding.btnAddJobExperience.setOnClickListener {
            // No "data" extra is passed, so the editor opens empty and adds a new entry; existing
            // entries pass their data from their row click handlers.
            val intent = Intent(this, BriefUpdateJobExperienceActivity::class.java)
            intent.putExtra("resumeId", resumeId)
            startActivityForResult(intent, REQUEST_FUNCTION)
        }
        binding.btnAddEducationExperience.setOnClickListener {
            val intent = Intent(this, BriefUpdateEduExperienceActivity::class.java)
            intent.putExtra("resumeId", resumeId)
            startActivityForResult(intent, REQUEST_FUNCTION)
        }
        // The add button and the image itself both start the same pick-and-upload flow, so tapping
        // an existing certificate replaces it.
        binding.btnAddCustomImg.setOnClickListener {
            chooseCustomImg()
        }
        binding.imgCustom.setOnClickListener {
            chooseCustomImg()
        }

        // The initial load runs last, after all listeners are in place.
        getBriefDetail()
    }

    // 状态编辑弹窗
    private val stateWindow by lazy {
        WindowSingleSelector<StringPickerItem>(
            this,
            "求职状态",
            BaseConstant.CURRENT_JOB_STATE
        ).apply {
            setListener(object : OnDialogListener<StringPickerItem> {
                override fun onPositive(value: StringPickerItem) {
                    updateSeekState(value)
                }

                override fun onNegative() {
                }
            })
        }
    }

    // 求职状态编辑
    private fun updateSeekState(value: StringPickerItem) {
        // The request body is built inside the request lambda. On success only the local field and
        // label change, with no reload; on failure the server message is shown, or 操作失败 if there
        // is none.
        RequestUtils.doRequestResult(lifecycleScope, {
            val body = BriefUpdateSeekStateRequestBody()
            body.id = resumeId
            // The MMKV store must be switched to "mmkv_user" before the user id is read, because
            // getInt reads from the store that is currently selected.
            MMKVUtils.switch_("mmkv_user")
            body.userId = MMKVUtils.getInt("mmkv_user_userid")
            body.jobSeekStatus = value.flag
            RequestUtils.request.editBriefSeekState(body)
        }, {
            userInfo.jobSeekStatus = value.flag
            binding.tvCurrentState.text = value.content
        }, {
            showToast(this, it?.msg ?: "操作失败")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; cancelled or failed editors leave the screen as it is.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            // Any editor started under REQUEST_FUNCTION triggers a full refetch instead of
            // patching the views.
            REQUEST_FUNCTION -> getBriefDetail()
            REQUEST_ADD_EXPECT -> {
                // A null result Intent is replaced with an empty one so the helper always gets an
                // Intent; a missing "data" extra then yields null and the run block is skipped.
                val requestData = getParcelableExtra(
                    data ?: Intent(),
                    "data",
                    BriefExpectRequestBody::class.java
                )
                requestData?.run {
                    // Binds the returned expectation's id to this resume, and reloads only after
                    // the server accepts it.
                    RequestUtils.doRequestResult(lifecycleScope, {
                        val body = JobExpectBindRequestBody()
                        body.expectId = this.id
                        body.resumeId = this@BriefOnlineActivity.resumeId
                        RequestUtils.request.addJobExpectIntoBrief(body)
                    }, {
                        getBriefDetail()
                    }, {
                        showToast(this@BriefOnlineActivity, it?.msg ?: "添加失败")
                    })
                }
            }
            // 3456 is the request code used by goAddBrief. A "target" of "brief" reloads the newly
            // created resume; any other target, a missing extra or null data leaves through
            // toolbarBack.
            3456 -> {
                data?.getStringExtra("target")?.run {
                    when (this) {
                        "brief" -> getBriefDetail()
                        else -> toolbarBack()
                    }
                } ?: toolbarBack()
            }
            else -> {
            }
        }
    }

    private fun initData(data: BriefOnlineResponse) {
        // Hides the company-only layout and shows the person layout every time data loads.
        binding.layoutShowWhenCompany.visibility = View.GONE
        binding.layoutShowWhenPerson.visibility = View.VISIBLE

        resumeId = data.id
        // resumeId and userInfo must be set before showPersonInfo, which reads userInfo, and
        // before any click handler runs.
        userInfo = DataUtils.formatBriefUserInfoToLocal(data)

        showPersonInfo()
        showContactInfo(data.phone, data.wx, data.email)
        showAdvantage(data.advantage)
        showExpect(data.resumeExpectList)
        showJobExperience(data.resumeWorkList)
        showEducationExperience(data.resumeEducationList)
        showCustomData(data.certificate)
    }

    /**
     * 个人信息展示
     */
    private fun showPersonInfo() {
        // The current year comes from the device calendar, so work years and age depend on the
        // device clock.
        val nowYear = Calendar.getInstance()
        val year = nowYear.get(Calendar.YEAR)

        GlideUtils.show(this, userInfo.img, binding.imgHead)
        binding.tvName.text = userInfo.name
        binding.tvSex.text = DataUtils.formatSexTypeToLocal(userInfo.sex)
        binding.tvMajor.text = DataUtils.formatMajorToLocal(userInfo.major)
        // A missing provinceData shows an empty city.
        binding.tvCity.text = userInfo.provinceData?.city ?: ""
        // 工龄(没有就显示默认工龄)
        val jobYear =
            if (null == userInfo.startWork || userInfo.startWork?.isBlank() == true || !userInfo.startWork?.contains(
                    "-"
                )!! || (userInfo.startWork?.split("-")?.size
                    ?: 0) < 2
            ) "-"
            else (year - (userInfo.startWork?.split("-")?.get(0)?.toInt()
                ?: year)).run { if (this < 0) 0 else this }.toString()
        binding.tvYear.text = (jobYear + "年")
        // 年龄(没有就显示默认年龄)
        val age =
            if (null == userInfo.born || userInfo.born?.isBlank() == true || !userInfo.born?.contains(
                    "-"
                )!! || (userInfo.born?.split("-")?.size
                    ?: 0) < 2
            ) "-"
            else (year - (userInfo.born?.split("-")?.get(0)?.toInt() ?: year)).toString()
        binding.tvAge.text = (age + "岁")
        // 求职状态
        binding.tvCurrentState.text = DataUtils.formatSeekStateToLocal(userInfo.jobSeekStatus)
    }

    /**
     * 联系方式展示
     */
    private fun showContactInfo(phone: String? = "", wechat: String? = "", mail: String? = "") {
        binding.tvPhone.text = phone
        binding.tvWechat.text = wechat
        binding.tvMail.text = mail
    }

    /**
     * 个人优势
     */
    private fun showAdvantage(content: String? = "") {
        binding.tvAdvantage.text = content
    }

    /**
     * 求职期望展示
     */
    private fun showExpect(list: List<BriefExpectResponse>?) {
        // Clears old rows so each reload shows only the current expectations.
        binding.containerExpect.removeAllViews()
        list?.forEach {
            // The Gson round trip copies the response into a BriefExpectRequestBody by matching
            // JSON field names; that copy is what the row shows and what its editor receives.
            addExpect(Gson().fromJson(Gson().toJson(it), BriefExpectRequestBody::class.java))
        }
    }

    private fun addExpect(expect: BriefExpectRequestBody) {
        binding.containerExpect.addView(getExpectView(expect))
    }

    private fun getExpectView(expect: BriefExpectRequestBody): View {
        // Inflated with a null parent, so the layout params are set explicitly below before the
        // view is added to the container.
        val view = LayoutInflater.from(this)
            .inflate(R.layout.item_job_expect, null, false)

        setExpectItemData(expect, view)

        view.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        return view
    }

    private fun setExpectItemData(expect: BriefExpectRequestBody, view: View?) {

        view?.apply {
            findViewById<TextView>(R.id.tv_type).text = DataUtils.formatJobTypeToLocal(expect.expectType)
            findViewById<TextView>(R.id.tv_job).text = expect.professionName
            // A non-blank salary string is shown as it is; a blank one is replaced with text built
            // from minSalary, maxSalary and the unit label. A null salary skips ifBlank and leaves
            // the text null.
            findViewById<TextView>(R.id.tv_salary).text = expect.salary?.ifBlank {
                StringUtils.salaryFormat(
                    expect.minSalary, expect.maxSalary, DataUtils.formatSalaryUnitTypeToLocal(expect.salaryUnit)
                )
            }
            findViewById<TextView>(R.id.tv_city).text = expect.cityName
            findViewById<TextView>(R.id.tv_industry).text = expect.industryNames
            // Tapping the row opens the expectation editor with this entry, and RESULT_OK reloads
            // the whole resume.
            setOnClickListener {
                val intent =
                    Intent(this@BriefOnlineActivity, BriefUpdateExpectActivity::class.java)
                intent.putExtra("data", expect)
                intent.putExtra("resumeId", resumeId)
                this@BriefOnlineActivity.startActivityForResult(intent, REQUEST_FUNCTION)
            }
        }
    }


    /**
     * 工作经历展示
     */
    private fun showJobExperience(list: List<BriefWorkExperienceResponse>?) {
        binding.containerJobExperience.removeAllViews()
        list?.forEach {
            addJobExperience(it)
        }
    }

    private fun addJobExperience(experienceJob: BriefWorkExperienceResponse) {
        binding.containerJobExperience.addView(getJobExperienceView(experienceJob))
    }

    private fun getJobExperienceView(experienceJob: BriefWorkExperienceResponse): View {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.item_job_experience, null, false)

        setJobExperienceItemData(experienceJob, view)

        view.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        return view
    }

    private fun setJobExperienceItemData(experienceJob: BriefWorkExperienceResponse, view: View?) {

        view?.apply {
            findViewById<TextView>(R.id.tv_company_name).text = experienceJob.companyName
            // Start and end dates are joined with "-", so a missing date shows as the text null.
            findViewById<TextView>(R.id.tv_time).text =
                experienceJob.startWorkDate + "-" + experienceJob.endWorkDate
            //职级
            findViewById<TextView>(R.id.tv_job).text = experienceJob.professionName
            //职位
            findViewById<TextView>(R.id.tv_job_name).text = ""
            //工作内容
            findViewById<TextView>(R.id.tv_content).text =
                "工作内容：" + experienceJob.workContent
            //实习标签
            findViewById<TextView>(R.id.tv_new_bee).visibility =
                if (experienceJob.isInternship == "1") View.VISIBLE else View.GONE

            //职位优势
            val layout = findViewById<LinearLayout>(R.id.layout_advantage)
            // The tag row is cleared first so its tags are never added twice.
            layout.removeAllViews()
            // careerAdvantages is comma-separated, and each piece becomes one chip: "A,B" gives
            // two chips, while null gives none.
            experienceJob.careerAdvantages?.split(",")?.forEach {
                val advantage = TextView(this@BriefOnlineActivity).apply {
                    setBackgroundResource(R.drawable.bg_gray_r2)
                    text = it
                    setSingleLine()
                    setTextColor(layout.resources.getColor(R.color.color_666D80))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    gravity = Gravity.CENTER
                    setPadding(
                        layout.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
                        layout.resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt(),
                        layout.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
                        layout.resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt()
                    )
                }

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only an end margin is set, so the gap between chips comes from each chip's right
                // side.
                params.marginEnd = layout.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()

                layout.addView(advantage, params)
            }

            setOnClickListener {
                val intent =
                    Intent(this@BriefOnlineActivity, BriefUpdateJobExperienceActivity::class.java)
                // The entry is converted to a request body through Gson; its own id and resumeId
                // are sent, not the activity field.
                intent.putExtra(
                    "data",
                    Gson().fromJson(Gson().toJson(experienceJob), BriefWorkExperienceRequestBody::class.java)
                )
                intent.putExtra("id", experienceJob.id)
                intent.putExtra("resumeId", experienceJob.resumeId)

                this@BriefOnlineActivity.startActivityForResult(intent, REQUEST_FUNCTION)
            }
        }
    }

    /**
     * 教育经历展示
     */
    private fun showEducationExperience(list: List<BriefEducationResponse>?) {
        binding.containerEducationExperience.removeAllViews()
        list?.forEach {
            addEduExperience(it)
        }
    }

    private fun addEduExperience(experienceEdu: BriefEducationResponse) {
        binding.containerEducationExperience.addView(getEduExperienceView(experienceEdu))
    }

    private fun getEduExperienceView(experienceEdu: BriefEducationResponse): View {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.item_edu_experience, null, false)

        setEduExperienceItemData(experienceEdu, view)

        view.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        return view
    }

    private fun setEduExperienceItemData(experienceEdu: BriefEducationResponse, view: View?) {

        view?.apply {
            findViewById<TextView>(R.id.tv_name).text = experienceEdu.schoolName
            findViewById<TextView>(R.id.tv_time).text =
                experienceEdu.minStudyDate + "-" + experienceEdu.maxStudyDate
            //学历
            findViewById<TextView>(R.id.tv_major).text =
                DataUtils.formatMajorToLocal(experienceEdu.education)
            //科目
            var customMajorName = experienceEdu.customMajorName
            // The custom major gets a "·" prefix only when it is non-blank. Example: majorName
            // "Math" and custom "Stats" give "·Math·Stats", and a null majorName with no custom
            // gives just "·".
            customMajorName = if (customMajorName.isNullOrBlank()) "" else "·$customMajorName"
            findViewById<TextView>(R.id.tv_study).text =
                "·" + (experienceEdu.majorName ?: "") + customMajorName
            //在校经历
            findViewById<TextView>(R.id.tv_content).text =
                "在校经历：" + experienceEdu.schoolExperience

            // Opens the education editor with a converted copy of this entry, and RESULT_OK
            // reloads.
            setOnClickListener {
                val intent =
                    Intent(this@BriefOnlineActivity, BriefUpdateEduExperienceActivity::class.java)
                intent.putExtra(
                    "data",
                    Gson().fromJson(Gson().toJson(experienceEdu), BriefEducationRequestBody::class.java)
                )
                intent.putExtra("id", experienceEdu.id)
                intent.putExtra("resumeId", experienceEdu.resumeId)
                this@BriefOnlineActivity.startActivityForResult(intent, REQUEST_FUNCTION)
            }
        }
    }

    // 证明材料展示
    private fun showCustomData(certificate: String?) {
        // The section layout is shown in both branches; only the image view depends on whether a
        // URL exists.
        customImgUrl = certificate ?: ""
        if (customImgUrl.isNotBlank()) {
            binding.layoutCustom.visibility = View.VISIBLE
            binding.imgCustom.visibility = View.VISIBLE
            GlideUtils.show(this, customImgUrl, binding.imgCustom)
        } else {
            binding.layoutCustom.visibility = View.VISIBLE
            binding.imgCustom.visibility = View.GONE
        }
    }

    // 选择证明材料
    private fun chooseCustomImg() {
        // The callback's value is used both as the Glide source and as a File path, so the local
        // image is previewed at once, before the upload finishes.
        selectSingleImg {
            binding.imgCustom.visibility = View.VISIBLE
            GlideUtils.show(this, it, binding.imgCustom)
            // 显示上传进度
            binding.loadingBar.visibility = View.VISIBLE
            // Cleared so no old URL remains while the new image uploads; it is filled in only in
            // onComplete.
            customImgUrl = ""
            uploadCustomImg(File(it))
        }
    }

    // 上传证明材料
    private fun uploadCustomImg(file: File) {
        binding.loadingBar.visibility = View.VISIBLE
        try {
            // The progress callback is ignored, so the loading bar only shows and hides, without a
            // percentage.
            uploadFile(file, "10", object : DownloadProgressListener {
                override fun onProgress(progress: Int) {
                }

                // Stores the uploaded URL and saves it to the resume; the loading bar stays up
                // until that save ends.
                override fun onComplete(value: String) {
                    customImgUrl = value
                    editCustomData()
                }

                override fun onFail(value: String?) {
                    showToast(this@BriefOnlineActivity, "操作失败")
                    customImgUrl = ""
                    binding.loadingBar.visibility = View.GONE
                    binding.imgCustom.visibility = View.GONE
                }
            })
        } catch (e: Exception) {
            showToast(this, "操作失败")
            customImgUrl = ""
            binding.loadingBar.visibility = View.GONE
            binding.imgCustom.visibility = View.GONE
        }
    }

    // 证明材料修改
    private fun editCustomData() {
        // Saves customImgUrl as the resume's certificate, using the same MMKV user-id lookup as
        // updateSeekState.
        RequestUtils.doRequestResult(lifecycleScope, {
            val body = BriefEditCustomRequestBBody()
            body.id = resumeId
            MMKVUtils.switch_("mmkv_user")
            body.userId = MMKVUtils.getInt("mmkv_user_userid")
            body.certificate = customImgUrl
            RequestUtils.request.editCustom(body)
        }, {
            binding.loadingBar.visibility = View.GONE
            binding.imgCustom.visibility = View.VISIBLE
            showToast(this, "操作成功")
        }, {
            // If saving fails, the image is hidden and the URL cleared even though the upload
            // itself worked.
            showToast(this, "操作失败")
            customImgUrl = ""
            binding.loadingBar.visibility = View.GONE
            binding.imgCustom.visibility = View.GONE
        })
    }

    /**
     * 获取简历
     */
    private fun getBriefDetail() {
        // A successful response with null data means the user has no resume and goes to
        // goAddBrief. A failed request shows a toast and closes the screen, so this screen never
        // stays open without a resume.
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.getOnlineBrief()
        }, {
            it?.data?.let { brief ->
                initData(brief)
            } ?: goAddBrief()
        }, {
            showToast(this, "简历信息获取失败")
            finish()
        })
    }

    /**
     * 去创建简历
     */
    private fun goAddBrief() {
        // Confirming opens the user-info editor with state "new" under request code 3456, handled
        // in onActivityResult; declining closes this screen.
        showNoticeDialog("您还没有在线简历，是否前去创建?", object : OnDialogListener<Any> {
            override fun onPositive(value: Any?) {
                val intent = Intent(this@BriefOnlineActivity, BriefUpdateUserInfoActivity::class.java)
                intent.putExtra("state", "new")
                startActivityForResult(intent, 3456)
            }

            override fun onNegative() {
                finish()
            }
        })
    }

    /**
     * Request codes for editors whose results reload the resume and for picking an expectation;
     * the resume-creation code 3456 is written as a literal instead.
     */
    companion object {
        const val REQUEST_FUNCTION = 1234
        const val REQUEST_ADD_EXPECT = 1235
    }

}
