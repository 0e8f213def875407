/*
 * Shows a resume in read-only form, either the signed-in user's own resume or another user's,
 * chosen by an integer "userId" intent extra. init hides the edit controls and starts
 * getBriefDetail. When the request succeeds, initData stores the response in briefData and fills
 * the profile, contact, expectation, work, education and certificate sections. When the caller
 * passes "from" = "company", the chat button appears. Tapping it loads the viewer's published
 * jobs, opens a picker, and goChat records a behavior and opens ChatActivity for the chosen job,
 * using briefData for the other party's identity.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.telvador.businessbase.bean.JobData
import com.telvador.businessbase.bean.brief.BriefUserInfoData
import com.telvador.businessbase.chat.bean.ExpandData
import com.telvador.businessbase.databinding.ActivityBriefOnlineBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.BriefBehaviorRequestBody
import com.telvador.businessbase.net.body.brief.BriefEducationRequestBody
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.body.brief.BriefWorkExperienceRequestBody
import com.telvador.businessbase.net.body.job.JobBehaviorRequestBody
import com.telvador.businessbase.net.response.PublishedJobResponse
import com.telvador.businessbase.net.response.brief.BriefEducationResponse
import com.telvador.businessbase.net.response.brief.BriefExpectResponse
import com.telvador.businessbase.net.response.brief.BriefOnlineResponse
import com.telvador.businessbase.net.response.brief.BriefWorkExperienceResponse
import com.telvador.businessbase.ui.dialog.WindowMyPublishingJob
import com.telvador.businessbase.utils.DataUtils
import java.util.Calendar

/**
 * 简历详情
 */
class BriefActivity : BaseActivity() {
    /**
     * Local-format copy of the profile, built by DataUtils in initData; showPersonInfo and
     * showCurrentState read it, so it must be set before they run.
     */
    private var userInfo = BriefUserInfoData()
    /**
     * Lazy, so the binding attaches to containerView only on first use, after the base class has
     * inflated activityContentId.
     */
    private val binding by lazy { ActivityBriefOnlineBinding.bind(containerView) }
    override fun showTitle(): String = "在线简历"
    override fun activityContentId(): Int = R.layout.activity_brief_online

    private var customImgUrl = ""
    /**
     * Stays an empty default until getBriefDetail succeeds; goChat and addBehavior(jobId) read its
     * userId and id, so before loading they see default values.
     */
    private var briefData = BriefOnlineResponse()

    /**
     * Hides the arrows and add/edit buttons so the shared resume layout cannot be edited. The
     * company/person layout chosen here from the stored flag is only provisional, because initData
     * later always shows the person layout.
     */
    override fun init() {
        binding.apply {
            arrow1.visibility = View.GONE
            arrow2.visibility = View.GONE
            arrow3.visibility = View.GONE
            btnEditUserInfo.visibility = View.GONE
            setMaxLines(tvAdvantage)
            btnAddJobExpect.visibility = View.GONE
            btnAddJobExperience.visibility = View.GONE
            btnAddEducationExperience.visibility = View.GONE
            // Selects the "mmkv_user" store before reading, as every MMKV read in this class does.
            MMKVUtils.switch("mmkv_user")
            if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
                layoutShowWhenCompany.visibility = View.VISIBLE
                layoutShowWhenPerson.visibility = View.GONE
            } else {
                layoutShowWhenCompany.visibility = View.GONE
                layoutShowWhenPerson.visibility = View.VISIBLE
            }
            tvCustomLabel.text = "资格证书"
            // The button's visibility is set in getBriefDetail, so it is only reachable when the
            // resume was opened with from = "company".
            btnChat.setOnClickListener {
                getData()
            }
        }
        getBriefDetail()
    }

    /**
     * Requests the first page of 15 of the viewer's own jobs, only to check that at least one
     * exists before opening the picker.
     */
    private fun getData() {
        RequestUtils.doRequestResult(lifecycleScope, {
            MMKVUtils.switch("mmkv_user")
            val userId = MMKVUtils.getInt("mmkv_user_userid")
            RequestUtils.request.myJobList(userId, "1", 1, 15)
        }, success = {
            if (it?.rows?.isEmpty() != false) {
                showToast("您还未发布岗位")
            } else {
                showWindow(publishingWindow)
            }
        }, error = {
            showToast("获取岗位信息失败")
        })
    }

    /**
     * Created once on first use and reused on later taps. onPositive copies the chosen job's
     * fields into a JobData, which is what goChat and ChatActivity consume.
     */
    private val publishingWindow by lazy {
        WindowMyPublishingJob(this, "选择沟通的岗位", lifecycleScope).apply {
            setListener(object : OnDialogListener<PublishedJobResponse> {
                override fun onPositive(value: PublishedJobResponse) {
                    JobData().let {
                        it.id = value.id
                        it.name = value.professionName
                        it.company = value.companyName
                        it.salary = value.salary
                        it.keywords = value.postKey
                        it.city = value.cityName
                        it.companySize = value.companySizeName
                        goChat(it)
                    }
                }

                override fun onNegative() {
                }
            })
        }
    }

    /**
     * Refuses to chat when the resume belongs to the signed-in account. Otherwise it sends
     * behavior type "1" for this resume and job, then starts ChatActivity. The peer id is
     * "customer_" plus the resume owner's id, so owner 42 gives "customer_42". The job is also
     * packed into ExpandData with string ids alongside the plain extras.
     */
    internal fun goChat(jobData: JobData) {
        MMKVUtils.switch("mmkv_user")
        val userId = MMKVUtils.getInt("mmkv_user_userid")
        if (userId != briefData.userId) {
            // 发送行为
            addBehavior(jobData.id)

            val chatIntent = Intent(baseContext, ChatActivity::class.java)
            chatIntent.putExtra("id", "customer_${briefData.userId}")
            chatIntent.putExtra("name", briefData.name)
            chatIntent.putExtra("img", briefData.headImg)
            chatIntent.putExtra("area", "work")
            // Re-selects the store before reading the viewer's company name, which is used twice
            // below.
            MMKVUtils.switch("mmkv_user")
            chatIntent.putExtra("companyName", MMKVUtils.getString("mmkv_user_company_name"))
            chatIntent.putExtra("jobName", jobData.name)
            chatIntent.putExtra("jobId", jobData.id.toString())
            chatIntent.putExtra("job", jobData)
            ExpandData().let {
                it.job_name = jobData.name
                it.job_id = jobData.id.toString()
                it.company_extra = MMKVUtils.getString("mmkv_user_company_name")
                chatIntent.putExtra("expandData", it)
            }
            startActivity(chatIntent)
        } else {
            showToast("此为同一账号，不能发起聊天")
        }
    }

    /**
     * Fire-and-forget. Both callbacks are empty, so a failure is silent and does not block opening
     * the chat.
     */
    private fun addBehavior(jobId: Int) {
        RequestUtils.doRequestResult(lifecycleScope,{
            val requestBody = JobBehaviorRequestBody()
            requestBody.resumeId = briefData.id
            requestBody.postId = jobId
            requestBody.type = "1"
            RequestUtils.request.jobBehavior(requestBody)
        }, success = {

        }, error = {

        })
    }

    /**
     * getIntExtra returns -1 when the extra is missing, so a missing or negative id loads the
     * viewer's own resume. Any id of 0 or more loads that user's resume. For example, 0 takes the
     * detail path.
     */
    private fun getBriefDetail() {
        RequestUtils.doRequestResult(lifecycleScope,{
            if (intent.getIntExtra("userId", -1) < 0) {
                RequestUtils.request.getOnlineBrief()
            } else {
                RequestUtils.request.getBriefDetail(intent.getIntExtra("userId",-1))
            }
        }, success = {
            val data = it?.data
            if (data != null) {
                initData(data)
                // A company viewer records behavior type "2" (resume viewed) for the loaded resume
                // and gets the chat button. Every other caller has the button hidden.
                if (intent.getStringExtra("from") == "company") {
                    addBehavior(data.id, "2")
                    binding.btnChat.visibility = View.VISIBLE
                } else {
                    binding.btnChat.visibility = View.GONE
                }
            } else {
                showToast("简历信息获取失败")
            }
        }, error = {
            showToast("简历信息获取失败")
        })
    }

    /**
     * Lifts the single-line limit. The cap of 1000 lines lets long free text wrap in full.
     */
    private fun setMaxLines(tv: TextView) {
        tv.isSingleLine = false
        tv.maxLines = 1000
    }

    /**
     * Overload for resume behaviors, keyed by resume id and a type string. Like the job overload,
     * it ignores both the result and any error.
     */
    private fun addBehavior(resumeId: Int, type: String) {
        RequestUtils.doRequestResult(lifecycleScope,{
            RequestUtils.request.briefBehavior(BriefBehaviorRequestBody(resumeId, type))
        }, success = {

        }, error = {

        })
    }

    /**
     * Stores the response before anything else, because goChat and addBehavior(jobId) depend on
     * briefData. Then it forces the person layout regardless of the flag init used, and fills each
     * section in turn.
     */
    private fun initData(data: BriefOnlineResponse) {
        briefData = data
        binding.apply {
            layoutShowWhenCompany.visibility = View.GONE
            layoutShowWhenPerson.visibility = View.VISIBLE
            // Must come before showPersonInfo, which reads only userInfo and not data.
            userInfo = DataUtils.formatBriefUserInfoToLocal(data)
            showPersonInfo()
            showContactInfo(data.phone, data.wx, data.email)
            showAdvantage(data.advantage)
            showExpect(data.resumeExpectList)
            showJobExperience(data.resumeWorkList)
            showEducationExperience(data.resumeEducationList)
            showCustomData(data.certificate)
        }
    }

    /**
     * Every value is written to two view sets (plain and "2" suffix), so both layout variants stay
     * in sync whichever one is visible.
     */
    private fun showPersonInfo() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.apply {
            GlideUtils.show(this@BriefActivity, userInfo.img, imgHead)
            GlideUtils.show(this@BriefActivity, userInfo.img, imgHead2)
            tvName.text = userInfo.name
            tvName2.text = userInfo.name
            tvSex.text = DataUtils.formatSexTypeToLocal(userInfo.sex)
            tvSex2.text = DataUtils.formatSexTypeToLocal(userInfo.sex)
            tvMajor.text = DataUtils.formatMajorToLocal(userInfo.major)
            tvMajor2.text = DataUtils.formatMajorToLocal(userInfo.major)
            tvCity.text = userInfo.provinceData?.city ?: ""
            tvCity2.text = userInfo.provinceData?.city ?: ""
            // Counts only the part before the first "-" as a year and ignores the rest. For
            // example, "2010-03" read in 2025 shows "15年". Blank text, or text without "-", shows
            // "-年".
            userInfo.startWork.let {
                if (!it.isNullOrBlank() && it.contains("-") && it.split("-").size >= 2) {
                    tvYear.text = "${currentYear - it.split("-")[0].toInt()}年"
                    tvYear2.text = "${currentYear - it.split("-")[0].toInt()}年"
                } else {
                    tvYear.text = "-年"
                    tvYear2.text = "-年"
                }
            }
            // Same year-only arithmetic for age. For example, "1990-05-01" in 2025 gives "35岁".
            userInfo.born.let {
                if (!it.isNullOrBlank() && it.contains("-") && it.split("-").size >= 2) {
                    tvAge.text = "${currentYear - it.split("-")[0].toInt()}岁"
                    tvAge2.text = "${currentYear - it.split("-")[0].toInt()}岁"
                } else {
                    tvAge.text = "-岁"
                    tvAge2.text = "-岁"
                }
            }
            showCurrentState()
        }
    }

    /**
     * The defaults apply only when an argument is omitted. initData passes the server fields
     * directly, and they may be null.
     */
    private fun showContactInfo(
        phone: String? = "",
        wechat: String? = "",
        mail: String? = "",
    ) {
        binding.apply {
            tvPhone.text = phone
            tvWechat.text = wechat
            tvMail.text = mail
            // Contact details are hidden from company viewers and shown in every other case.
            layoutContactVisible.visibility =
                if (intent.getStringExtra("from") == "company") View.GONE else View.VISIBLE
        }
    }

    private fun showCurrentState() {
        binding.apply {
            tvCurrentState.text = DataUtils.formatSeekStateToLocal(userInfo.jobSeekStatus)
            tvCurrentState2.text = DataUtils.formatSeekStateToLocal(userInfo.jobSeekStatus)
        }
    }

    private fun showAdvantage(content: String? = "") {
        binding.tvAdvantage.text = content
        binding.tvAdvantage2.text = content
    }

    /**
     * Clears first, so repeated loads do not stack rows. Each response item goes through a Gson
     * JSON round trip into the request-body type the item views expect. Fields copy by matching
     * JSON names, and anything not matched keeps the target's default.
     */
    private fun showExpect(list: List<BriefExpectResponse>?) {
        binding.containerExpect.removeAllViews()
        list?.forEach {
            val data = Gson().fromJson(
                Gson().toJson(it),
                BriefExpectRequestBody::class.java
            )
            addExpect(data)
        }
    }

    private fun addExpect(expect: BriefExpectRequestBody) {
        binding.containerExpect.addView(getExpectView(expect))
    }

    private fun getExpectView(expect: BriefExpectRequestBody): View {
        // Inflated without a parent, so the layout params are set by hand. -1 is MATCH_PARENT
        // width and -2 is WRAP_CONTENT height.
        val view = LayoutInflater.from(this).inflate(R.layout.item_job_expect, null, false)
        setExpectItemData(expect, view)
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        return view
    }

    private fun setExpectItemData(
        expect: BriefExpectRequestBody,
        view: View?,
    ) {
        view?.apply {
            // Hides the per-item menu button to keep the item read-only.
            findViewById<RelativeLayout>(R.id.btn_more).visibility = View.GONE
            findViewById<TextView>(R.id.tv_type).text =
                DataUtils.formatJobTypeToLocal(expect.expectType)
            findViewById<TextView>(R.id.tv_job).text = expect.professionName
            // Prefers the server's preformatted salary. Only when it is null does StringUtils
            // build one from the minimum, maximum and unit.
            findViewById<TextView>(R.id.tv_salary).text = expect.salary
                ?: StringUtils.salaryFormat(
                    expect.minSalary,
                    expect.maxSalary,
                    DataUtils.formatSalaryUnitTypeToLocal(expect.salaryUnit)
                )
            findViewById<TextView>(R.id.tv_city).text = expect.cityName
            findViewById<TextView>(R.id.tv_industry).text = expect.industryNames
        }
    }

    /**
     * The first entry also fills the "last job" header fields. The response items are passed on
     * unconverted, which the compiler allows only because they are assignable to the request-body
     * parameter type.
     */
    private fun showJobExperience(list: List<BriefWorkExperienceResponse>?) {
        binding.containerJobExperience.removeAllViews()
        list?.forEachIndexed { index, it ->
            if (index == 0) {
                binding.tvLastJob.text = it.professionName
                binding.tvLastCompany.text = it.companyName
            }
            addJobExperience(it)
        }
    }

    private fun addJobExperience(experienceJob: BriefWorkExperienceRequestBody) {
        binding.containerJobExperience.addView(getJobExperienceView(experienceJob))
    }

    private fun getJobExperienceView(experienceJob: BriefWorkExperienceRequestBody): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_job_experience, null, false)
        setJobExperienceItemData(experienceJob, view)
        // Same manual full-width, wrap-height params as the expectation rows.
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        return view
    }

    private fun setJobExperienceItemData(
        experienceJob: BriefWorkExperienceRequestBody,
        view: View?,
    ) {
        view?.apply {
            // The arrow is hidden because these rows are not editable here.
            findViewById<ImageView>(R.id.arrow).visibility = View.GONE
            findViewById<TextView>(R.id.tv_company_name).text = experienceJob.companyName
            findViewById<TextView>(R.id.tv_time).text =
                experienceJob.startWorkDate + "-" + experienceJob.endWorkDate
            findViewById<TextView>(R.id.tv_job).text = experienceJob.professionName
            findViewById<TextView>(R.id.tv_content).let {
                setMaxLines(it)
                it.text = "工作内容：${experienceJob.workContent}"
            }
            // The internship tag shows only when isInternship is exactly "1".
            findViewById<TextView>(R.id.tv_new_bee).visibility =
                if (experienceJob.isInternship != "1") View.GONE else View.VISIBLE
            // Rebuilds the tag row from scratch. careerAdvantages is split on commas into one chip
            // per piece, so "A,B" gives two chips. A null value leaves the row empty.
            findViewById<LinearLayout>(R.id.layout_advantage).let {
                it.removeAllViews()
                experienceJob.careerAdvantages?.split(",")?.forEach { str ->
                    it.addView(TextView(this@BriefActivity).apply {
                        setBackgroundResource(R.drawable.bg_gray_r2)
                        text = str
                        setTextColor(it.resources.getColor(R.color.color_666D80))
                        textSize = 10F
                        gravity = Gravity.CENTER
                        isSingleLine = true
                        // Horizontal padding comes from font_7dp and vertical padding from
                        // font_3dp. The marginEnd from font_10dp spaces the chips apart.
                        setPadding(
                            it.resources.getDimension(com.common.commonlib.R.dimen.font_7dp)
                                .toInt(),
                            it.resources.getDimension(com.common.commonlib.R.dimen.font_3dp)
                                .toInt(),
                            it.resources.getDimension(com.common.commonlib.R.dimen.font_7dp)
                                .toInt(),
                            it.resources.getDimension(com.common.commonlib.R.dimen.font_3dp)
                                .toInt()
                        )
                    }, LinearLayout.LayoutParams(-2, -2).apply {
                        this.marginEnd =
                            it.resources.getDimension(com.common.commonlib.R.dimen.font_10dp)
                                .toInt()
                    })
                }
            }
        }
    }

    /**
     * Clears and refills just like the other lists, and passes items through without conversion.
     */
    private fun showEducationExperience(list: List<BriefEducationResponse>?) {
        binding.containerEducationExperience.removeAllViews()
        list?.forEach {
            addEduExperience(it)
        }
    }

    private fun addEduExperience(experienceEdu: BriefEducationRequestBody) {
        binding.containerEducationExperience.addView(getEduExperienceView(experienceEdu))
    }

    private fun getEduExperienceView(experienceEdu: BriefEducationRequestBody): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_edu_experience, null, false)
        setEduExperienceItemData(experienceEdu, view)
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        return view
    }

    private fun setEduExperienceItemData(
        experienceEdu: BriefEducationRequestBody,
        view: View?,
    ) {
        view?.apply {
            findViewById<ImageView>(R.id.arrow).visibility = View.GONE
            findViewById<TextView>(R.id.tv_name).text = experienceEdu.schoolName
            findViewById<TextView>(R.id.tv_time).text =
                "${experienceEdu.minStudyDate}-${experienceEdu.maxStudyDate}"
            // The education level is rendered with the same formatter showPersonInfo uses for the
            // user's major.
            findViewById<TextView>(R.id.tv_major).text =
                DataUtils.formatMajorToLocal(experienceEdu.education)
            // The major follows a middle dot. A null majorName leaves just "·".
            findViewById<TextView>(R.id.tv_study).text = "·" + (experienceEdu.majorName ?: "")
            findViewById<TextView>(R.id.tv_content).let {
                setMaxLines(it)
                it.text = "在校经历：${experienceEdu.schoolExperience}"
            }
        }
    }

    /**
     * The certificate image URL is kept in customImgUrl so the click handler previews the value
     * shown. A null or blank value hides both the section and the image.
     */
    private fun showCustomData(certificate: String?) {
        customImgUrl = certificate ?: ""
        if (customImgUrl.isNotBlank()) {
            binding.layoutCustom.visibility = View.VISIBLE
            binding.imgCustom.visibility = View.VISIBLE
            GlideUtils.show(this, customImgUrl, binding.imgCustom)
            binding.layoutCustom.setOnClickListener {
                previewImage(customImgUrl)
            }
        } else {
            binding.layoutCustom.visibility = View.GONE
            binding.imgCustom.visibility = View.GONE
        }
    }
}
