/*
 * Builds a job-posting form that either creates a new posting or edits an existing one, then sends
 * it to the server. The "type" intent extra chooses which type-specific sections are shown. An
 * "id" extra above zero loads the existing job through getJobDetail, and setDetail then fills the
 * form and replaces type with the server's value. Lazily built selector windows write each choice
 * both into a field (expNeed, majorFlag, salaryData, partTimePayWay and others) and into a bound
 * text view. On publish, submit runs checkParams, builds a request body for the current type, and
 * sends it to the create or edit endpoint depending on the id; on success it sets RESULT_OK and
 * finishes.
 */
package com.telvador.company.ui.activity.job

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.google.gson.Gson
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.ProvinceData
import com.telvador.businessbase.bean.SalaryData
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.constant.JobConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.job.EditJobBaseRequestBody
import com.telvador.businessbase.net.body.job.EditJobGraduateRequestBody
import com.telvador.businessbase.net.body.job.EditJobNewBeeRequestBody
import com.telvador.businessbase.net.body.job.EditJobPartTimeRequestBody
import com.telvador.businessbase.net.body.job.PublishJobBaseRequestBody
import com.telvador.businessbase.net.body.job.PublishJobGraduateRequestBody
import com.telvador.businessbase.net.body.job.PublishJobNewBeeRequestBody
import com.telvador.businessbase.net.body.job.PublishJobPartTimeRequestBody
import com.telvador.businessbase.net.response.BaseResponse
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.net.response.IndustryTypeData
import com.telvador.businessbase.net.response.PublishedJobResponse
import com.telvador.businessbase.ui.TextActivity
import com.telvador.businessbase.ui.dialog.WindowDateSelector
import com.telvador.businessbase.ui.dialog.WindowEventListener
import com.telvador.businessbase.ui.dialog.WindowJob
import com.telvador.businessbase.ui.dialog.WindowNewBeeRequirement
import com.telvador.businessbase.ui.dialog.WindowSalarySelector
import com.telvador.businessbase.ui.dialog.WindowSingleSelector
import com.telvador.businessbase.ui.dialog.WindowYearStartEndSelector
import com.telvador.businessbase.ui.job.JobKeywordActivity
import com.telvador.businessbase.utils.DataUtils
import com.telvador.businessbase.widget.CustomClickSpan
import com.telvador.company.R
import com.telvador.company.databinding.ActivityPublishJobBinding
import com.telvador.company.ui.dialog.WindowPartTimeWorkTime
import retrofit2.Response

/**
 * Form state lives in two places: nullable selection fields, which checkParams requires to be
 * non-null, and the text of bound views, which checkParams requires to be non-blank and which the
 * request builders read directly.
 */
class PublishJobActivity : BaseActivity() {
    /**
     * Bound from containerView on first access; every later access returns that same binding.
     */
    val binding: ActivityPublishJobBinding by lazy {
        ActivityPublishJobBinding.bind(
            containerView
        )
    }
    /**
     * Set by onSelectIndustry or setDetail. Only its id and typeId reach the request, and
     * checkParams tests tvBelong's text rather than this field.
     */
    private var industryLeafData: IndustryLeafData? = null
    /**
     * setDetail assigns it in edit mode. While it is null, the keyword picker will not open and
     * checkParams fails; its id and typeId become professionId and professionTypeId.
     */
    var professionData: IndustryData? = null
    /**
     * When true, experience is fixed by showExtraUI and the experience row ignores clicks.
     */
    private var isGraduateOrNewBee = false
    var expNeed: StringPickerItem? = null
    /**
     * Its flag is parsed with toInt in getBaseParams, so it must hold a numeric flag by the time
     * the form is submitted.
     */
    var majorFlag: StringPickerItem? = null
    /**
     * getBaseParams reads min, max, unitType and salaryCount from it. salaryCount is a string that
     * is parsed back with toInt.
     */
    var salaryData: SalaryData? = null

    /**
     * Empty until init reads the extra. An empty or unrecognised value takes the
     * social-recruitment branch in both request builders.
     */
    private var type: String = ""

    /**
     * Built once. Its dismiss listener restores the window background alpha to 1.0, and
     * showJobWindow asks needRequest to decide whether to fetch data before showing it.
     */
    val jobWindow: WindowJob by lazy {
        WindowJob(this, JobTypeSelectListener(this), true).apply {
            setOnDismissListener { setBackgroundAlpha(1.0f) }
            setSelectListener(JobListSelectListener(this, this@PublishJobActivity))
        }
    }

    override fun showTitle() = getTitleString()

    override fun activityContentId() = R.layout.activity_publish_job

    /**
     * Reads the raw intent extra rather than the type field. A screen opened without a type extra
     * keeps the fallback title even after setDetail sets type.
     */
    private fun getTitleString(): String {
        return when (intent.getStringExtra("type")) {
            JobConstant.JOB_TYPE_SOCIAL -> "社招全职"
            JobConstant.JOB_TYPE_GRADUATE -> "应届校园招聘"
            JobConstant.JOB_TYPE_NEW_BEE -> "实习生招聘"
            JobConstant.JOB_TYPE_PART_TIME -> "兼职招聘"
            else -> "编辑"
        }
    }

    /**
     * The order matters: the type extra sets up the sections first, then listeners are attached,
     * and the detail request comes last so that setDetail can overwrite type and every field.
     */
    override fun init() {
        intent.getStringExtra("type")?.let {
            type = it
            showExtraUI(it)
        }
        showAgreement()
        initClick()
        // The counter only reports length. For example, 15 typed characters show "15/2000". The
        // 2000 appears in both strings and must change in both.
        binding.tvLimit.text = "0/2000"
        binding.edtDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                binding.tvLimit.text = "${p0?.length ?: 0}/2000"
            }
        })
        // A missing extra gives -1, so only a positive id loads a job. submit applies the same
        // test to choose between editing and publishing.
        val id = intent.getIntExtra("id", -1)
        if (id > 0) {
            getJobDetail(id)
        }
    }

    /**
     * Only turns sections visible and never hides any. Both the graduate and part-time types show
     * the stop-date row.
     */
    private fun showExtraUI(type: String) {
        if (type == JobConstant.JOB_TYPE_GRADUATE) {
            binding.layoutGraduate.visibility = View.VISIBLE
            binding.layoutStopDate.visibility = View.VISIBLE
        }
        if (type == JobConstant.JOB_TYPE_NEW_BEE) {
            binding.layoutNewBee.visibility = View.VISIBLE
        }
        if (type == JobConstant.JOB_TYPE_PART_TIME) {
            binding.layoutPartTime.visibility = View.VISIBLE
            binding.layoutPayType.visibility = View.VISIBLE
            binding.layoutStopDate.visibility = View.VISIBLE
        }
        isGraduateOrNewBee = isSchoolOrNewBee(type)
        // INVISIBLE keeps the arrow's space, so the row layout does not shift between types.
        binding.arrowExpMore.visibility = if (isGraduateOrNewBee) View.INVISIBLE else View.VISIBLE
        if (isGraduateOrNewBee) {
            binding.tvExperience.text = "在校/应届"
            // Pre-fills the first WORK_EXPERIENCE entry, so the expNeed check in checkParams
            // passes even though the user can never open the experience picker.
            expNeed = BaseConstant.WORK_EXPERIENCE[0]
        }
    }

    /**
     * A success response with null data and a failed request both end in showErrorDialog, which
     * closes the screen.
     */
    private fun getJobDetail(id: Int) {
        RequestUtils.doRequestResult(
            lifecycleScope,
            { RequestUtils.request.getJobDetail(id) },
            {
                if (it?.data != null) {
                    setDetail(it.data!!)
                } else {
                    showErrorDialog()
                }
            },
            {
                showErrorDialog()
            }
        )

    }

    private fun showErrorDialog() {
        // Both buttons finish the activity, so the form is never left open without its loaded job.
        showNoticeDialog(
            "获取信息失败，即将返回",
            object : OnDialogListener<Any?> {
                override fun onPositive(result: Any?) {
                    finish()
                }

                override fun onNegative() {
                    finish()
                }
            }
        )
    }

    /**
     * Rebuilds every selection object from the response, so submitting without touching a picker
     * still sends the loaded values. A null postType becomes "", which the request builders treat
     * as the social type.
     */
    private fun setDetail(publishedJobResponse: PublishedJobResponse) {
        type = publishedJobResponse.postType ?: ""
        showExtraUI(type)
        binding.tvBelong.text = publishedJobResponse.industryName
        industryLeafData = IndustryLeafData().apply {
            id = publishedJobResponse.industryId
            text = publishedJobResponse.industryName
            typeId = publishedJobResponse.industryTypeId
        }
        binding.tvJobName.text = publishedJobResponse.professionName
        professionData = IndustryData().apply {
            id = publishedJobResponse.professionId
            text = publishedJobResponse.professionName ?: ""
            typeId = publishedJobResponse.professionTypeId
        }
        binding.edtDesc.setText(publishedJobResponse.postDescribe)
        binding.edtBenefit.setText(publishedJobResponse.benefit)
        expNeed = StringPickerItem(publishedJobResponse.experienceRequireName, publishedJobResponse.experienceRequire)
        binding.tvExperience.text = publishedJobResponse.experienceRequireName
        majorFlag = StringPickerItem(publishedJobResponse.minEducationName, publishedJobResponse.minEducation)
        binding.tvMajor.text = publishedJobResponse.minEducationName
        // The third positional argument is fixed at 0. salaryMonth is stored as a string so that
        // getBaseParams can parse it back with toInt.
        salaryData = SalaryData(
            publishedJobResponse.minSalary,
            publishedJobResponse.maxSalary,
            0,
            publishedJobResponse.salaryUnitName ?: "",
            publishedJobResponse.salaryUnit ?: ""
        ).apply { salaryCount = publishedJobResponse.salaryMonth.toString() }
        // Prefers the server's preformatted salary text and formats min, max and unit name only
        // when that text is null.
        binding.tvSalary.text = publishedJobResponse.salary ?: StringUtils.salaryFormat(
            publishedJobResponse.minSalary,
            publishedJobResponse.maxSalary,
            publishedJobResponse.salaryUnitName,
            true
        )
        binding.tvKeyword.text = publishedJobResponse.postKey
        // Assigns the provinceData property used by checkParams and getBaseParams; the codes, not
        // the names, go into the request.
        provinceData = ProvinceData().apply {
            province = publishedJobResponse.provinceName
            provinceCode = publishedJobResponse.provinceCode
            city = publishedJobResponse.cityName
            cityCode = publishedJobResponse.cityCode
            area = publishedJobResponse.areaName
            areaCode = publishedJobResponse.areaCode
            address = publishedJobResponse.address
        }
        binding.tvProvince.text = provinceData!!.getTotalArea()
        binding.edtAddress.setText(publishedJobResponse.address)
        // With start S and end E the text is "S-E". The graduate request builders split on "-" and
        // read indexes 0 and 1 as S and E.
        binding.tvGraduateDate.text =
            "${publishedJobResponse.graduationStartTime}-${publishedJobResponse.graduationEndTime}"
        dayMin = publishedJobResponse.minDay
        monthMin = publishedJobResponse.minMonth
        // With monthMin 3 and dayMin 4, this shows 最少3个月,每周4天. checkNewBeeParam only tests that
        // this text is non-blank.
        binding.tvNewBeePermission.text = "最少${monthMin}个月,每周${dayMin}天"
        binding.tvPayType.text = publishedJobResponse.payMethodName
        partTimePayWay = StringPickerItem(publishedJobResponse.payMethodName, publishedJobResponse.payMethod)
        // The three part-time strings are sent unchanged by the part-time request builders;
        // showPartTime only formats them for display.
        partDate = publishedJobResponse.partDate
        partSlot = publishedJobResponse.partTimeSlot
        partWeek = publishedJobResponse.partWeekDay
        showPartTime()
        binding.tvStopDate.text = publishedJobResponse.postDeadlineDate
    }

    /**
     * Joins the non-blank formatted parts with commas in date, slot, week order. For example, date
     * "A", a blank slot and week "C" give "A,C". checkPartTimeParams tests only that the result is
     * non-blank.
     */
    fun showPartTime() {
        val stringBuilder = StringBuilder()
        val date = DataUtils.formatPartTimeDate(partDate)
        if (date.isNotBlank()) stringBuilder.append(if (stringBuilder.isNotBlank()) ",$date" else date)
        val slot = DataUtils.formatPartTimeSlot(partSlot)
        if (slot.isNotBlank()) stringBuilder.append(if (stringBuilder.isNotBlank()) ",$slot" else slot)
        val week = DataUtils.formatPartTimeWeek(partWeek)
        if (week.isNotBlank()) stringBuilder.append(if (stringBuilder.isNotBlank()) ",$week" else week)
        binding.tvPartTimeDate.text = stringBuilder
    }

    /**
     * The graduate and new-bee types share the fixed experience requirement set in showExtraUI.
     */
    private fun isSchoolOrNewBee(type: String) = type == JobConstant.JOB_TYPE_NEW_BEE || type == JobConstant.JOB_TYPE_GRADUATE

    private fun showAgreement() {
        // The span from 13 to 23 is end-exclusive and covers characters 13 through 22, which is
        // the bracketed title closing this 23-character text. Changing the text requires new
        // indices.
        val spannableString = SpannableString("发布职位即表示同意遵守同意《招聘行为管理规范》")
        val color = resources.getColor(com.telvador.businessbase.R.color.theme)
        // the bracketed policy title opens the policy text
        spannableString.setSpan(object : CustomClickSpan(color) {
            override fun onClick(widget: View) {
                startActivity(Intent(this@PublishJobActivity, TextActivity::class.java).apply {
                    putExtra("title", "招聘行为管理规范")
                })
            }
        }, 13, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPolicy.apply {
            text = spannableString
            // The movement method is needed for the clickable span to receive taps, and the
            // transparent highlight stops a coloured block from appearing on press.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun initClick() {
        binding.layoutBelong.setOnClickListener {
            // Hides the soft keyboard before the industry selection runs, so the picker is not
            // covered by the keyboard.
            closeInputSoftKeyboard(binding.root, IndustrySelectAction(this))
        }
        binding.layoutName.setOnClickListener {
            showJobWindow()
        }

        binding.layoutExperience.setOnClickListener {
            // For graduate and new-bee types the experience stays at the value fixed by
            // showExtraUI.
            if (isGraduateOrNewBee) return@setOnClickListener
            showWindow(experienceWindow)
        }

        binding.layoutMajor.setOnClickListener {
            showWindow(educationWindow)
        }

        binding.layoutSalary.setOnClickListener {
            showWindow(salaryWindow)
        }

        binding.layoutKeyword.setOnClickListener {
            if (professionData == null) {
                showToast("请先选择职位")
                return@setOnClickListener
            }
            // Request code 1234 is matched in onActivityResult, which writes the returned keyword
            // into tvKeyword.
            startActivityForResult(
                Intent(this, JobKeywordActivity::class.java).apply {
                    putExtra("id", professionData?.id)
                },
                1234
            )
        }

        binding.layoutProvince.setOnClickListener {
            // The true argument and the listener object are passed through to the base class
            // picker; the selected area ends up in provinceData.
            showPCAPickerView(true, ProvinceSelectedListener(this))
        }

        binding.layoutGraduate.setOnClickListener {
            showWindow(graduateTimeWindow)
        }

        binding.layoutStopDate.setOnClickListener {
            showWindow(deadlineWindow)
        }

        binding.layoutNewBee.setOnClickListener {
            showWindow(newBeeWindow)
        }

        binding.layoutPartTime.setOnClickListener {
            showWindow(partTimeTimeWindow)
        }

        binding.layoutPayType.setOnClickListener {
            showWindow(payTypeWindow)
        }
        binding.btnPublish.setOnClickListener {
            submit()
        }
    }


    /**
     * Only the text view is updated; getBaseParams later reads postKey from that text. A cancel or
     * null data leaves the previous keyword in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            binding.tvKeyword.text = data.getStringExtra("keyword")
        }
    }

    /**
     * Only the first entry is used, and an empty list leaves the previous selection unchanged.
     */
    override fun onSelectIndustry(single: Boolean, data: List<IndustryLeafData>) {
        if (data.isNotEmpty()) {
            binding.tvBelong.text = data[0].text
            industryLeafData = data[0]
        }
    }

    private fun showJobWindow() {
        closeInputSoftKeyboard(binding.root) {
            // On first use this fetches the job type list, which then loads the jobs of the first
            // type with show set to true; later taps show the cached window directly.
            if (jobWindow.needRequest()) getJobTypeList() else showWindow(jobWindow)
        }
    }

    /**
     * An empty list, null data and a failed request each end in a toast, and the server's msg is
     * used when one exists.
     */
    private fun getJobTypeList() {
        RequestUtils.doRequestResult(
            lifecycleScope,
            { fetchJobTypeList() },
            { response ->
                response?.data?.let { dataList ->
                    if (dataList.isEmpty()) {
                        showToast("未获取到职业数据")
                    } else {
                        getJobList(dataList[0].id, true, dataList)
                    }
                } ?: let { showToast(response?.msg ?: "获取职业数据失败") }
            },
            {
                showToast(it?.msg ?: "获取职业数据失败")
            }
        )
    }

    /**
     * Loads the jobs under parentId. The handler receives show and the type list so that it can
     * decide whether to open the window after the data arrives.
     */
    fun getJobList(parentId: Int, show: Boolean, types: List<IndustryTypeData>) {
        RequestUtils.doRequestResult(
            lifecycleScope,
            { fetchJobList(parentId) },
            JobListResponseHandler(show, this, types),
            { showToast("获取职业数据失败") }
        )

    }

    /**
     * Each selector is built on its first tap and reused afterwards. Confirming stores the item
     * for the request and shows its content.
     */
    private val experienceWindow by lazy {
        WindowSingleSelector<StringPickerItem>(this, "选择经验", BaseConstant.WORK_EXPERIENCE).apply {
            setListener(object : OnDialogListener<StringPickerItem> {
                override fun onPositive(result: StringPickerItem?) {
                    expNeed = result
                    binding.tvExperience.text = result?.content
                }

                override fun onNegative() {}
            })
        }
    }

    private val educationWindow by lazy {
        WindowSingleSelector<StringPickerItem>(
            this@PublishJobActivity,
            "选择学历",
            BaseConstant.MAJOR
        ).apply {
            setListener(object : OnDialogListener<StringPickerItem> {
                override fun onPositive(result: StringPickerItem?) {
                    majorFlag = result
                    binding.tvMajor.text = result?.content
                }

                override fun onNegative() {}
            })
        }
    }

    /**
     * Reads the type field, which setDetail fills from the loaded job in edit mode.
     */
    fun isPartTime() = type == JobConstant.JOB_TYPE_PART_TIME

    /**
     * isPartTime is read only when the window is first built, so type must already hold its final
     * value before the first salary tap.
     */
    private val salaryWindow by lazy {
        WindowSalarySelector(this, "薪资范围", !isPartTime()).apply {
            setListener(object : OnDialogListener<SalaryData> {
                override fun onPositive(result: SalaryData?) {
                    salaryData = result
                    binding.tvSalary.text =
                        result?.let { StringUtils.salaryFormat(it.min, it.max, it.unit, true) }
                }

                override fun onNegative() {}
            })
        }
    }
    /**
     * Only the text is stored. The graduate request builders parse this text, so it must keep the
     * "S-E" shape.
     */
    private val graduateTimeWindow by lazy {
        WindowYearStartEndSelector(this, "选择毕业时间").apply {
            setListener(object : OnDialogListener<String> {
                override fun onPositive(result: String?) {
                    binding.tvGraduateDate.text = result
                }

                override fun onNegative() {}
            })
        }
    }

    /**
     * The deadline is sent as the raw text of tvStopDate for the graduate and part-time types.
     */
    private val deadlineWindow by lazy {
        WindowDateSelector(this, "选择招聘截止时间").apply {
            setListener(object : OnDialogListener<String> {
                override fun onPositive(result: String?) {
                    binding.tvStopDate.text = result
                }

                override fun onNegative() {}
            })
        }
    }
    /**
     * Both default to 0 and are sent as-is in the new-bee request bodies. setDetail and the
     * new-bee dialog listener overwrite them.
     */
    var dayMin = 0
    var monthMin = 0

    private val newBeeWindow by lazy {
        WindowNewBeeRequirement(this, "选择实习要求").apply {
            setListener(NewBeeDialogListener(this@PublishJobActivity))
        }
    }

    /**
     * Required by checkPartTimeParams; its flag becomes payMethod in the part-time request bodies.
     */
    var partTimePayWay: StringPickerItem? = null

    private val payTypeWindow by lazy {
        WindowSingleSelector<StringPickerItem>(
            this,
            "选择结算方式", BaseConstant.PART_TIME_PAY_TYPE.map { StringPickerItem(it.content, it.flag) }.toMutableList()
        ).apply {
            setListener(object : OnDialogListener<StringPickerItem> {
                override fun onPositive(result: StringPickerItem?) {
                    partTimePayWay = result
                    binding.tvPayType.text = result?.content
                }

                override fun onNegative() {}
            })
        }
    }

    /**
     * partDate, partSlot and partWeek are passed only when the window is first built, so values
     * changed afterwards are not passed to it again.
     */
    private val partTimeTimeWindow by lazy {
        WindowPartTimeWorkTime(
            this,
            "选择兼职时间",
            partDate,
            partSlot,
            partWeek
        ).apply {
            setListener(PartTimeTimeDialogListener(this@PublishJobActivity))
        }
    }

    /**
     * Start as empty strings; setDetail and the part-time dialog listener replace them, and
     * showPartTime formats them for display.
     */
    var partDate: String? = ""
    var partSlot: String? = ""
    var partWeek: String? = ""

    /**
     * Any missing selection falls back to 0 or "". salaryMonth is parsed from salaryCount and
     * minEducation from majorFlag's flag, so both must hold numeric text.
     */
    private fun getBaseParams(): PublishJobBaseRequestBody {
        return PublishJobBaseRequestBody().apply {
            address = binding.edtAddress.text.toString()
            provinceCode = provinceData?.provinceCode ?: ""
            cityCode = provinceData?.cityCode ?: ""
            areaCode = provinceData?.areaCode ?: ""
            experienceRequire = expNeed?.flag
            minSalary = salaryData?.min ?: 0
            maxSalary = salaryData?.max ?: 0
            salaryUnit = salaryData?.unitType ?: ""
            salaryMonth = salaryData?.salaryCount?.toInt() ?: 0
            postDescribe = binding.edtDesc.text.toString()
            postKey = binding.tvKeyword.text.toString()
            postType = type
            professionId = professionData?.id ?: 0
            professionTypeId = professionData?.typeId ?: 0
            minEducation = majorFlag?.flag?.toInt() ?: 0
            benefit = binding.edtBenefit.text.toString()
            industryTypeId = industryLeafData?.typeId ?: 0
            industryId = industryLeafData?.id ?: 0
        }
    }

    private fun getEditBaseParams(): EditJobBaseRequestBody {
        // The JSON round trip copies every field that Gson serialises from the base body into the
        // edit class, matched by field name. The id from the intent is then added.
        return Gson().fromJson(Gson().toJson(getBaseParams()), EditJobBaseRequestBody::class.java).apply {
            id = intent.getIntExtra("id", -1)
        }
    }

    private fun getGraduateParams(): PublishJobGraduateRequestBody {
        val data =
            Gson().fromJson(Gson().toJson(getBaseParams()), PublishJobGraduateRequestBody::class.java)
        // checkGraduateParam requires only non-blank text. The text must therefore contain "-"
        // with a number on each side, or the index access or toInt throws.
        val date = binding.tvGraduateDate.text.toString().split("-")
        data.graduationStartTime = date[0].toInt()
        data.graduationEndTime = date[1].toInt()
        data.postDeadlineDate = binding.tvStopDate.text.toString()
        return data
    }

    private fun getEditGraduateParams(): EditJobGraduateRequestBody {
        val data =
            Gson().fromJson(Gson().toJson(getEditBaseParams()), EditJobGraduateRequestBody::class.java)
        val date = binding.tvGraduateDate.text.toString().split("-")
        data.graduationStartTime = date[0].toInt()
        data.graduationEndTime = date[1].toInt()
        data.postDeadlineDate = binding.tvStopDate.text.toString()
        return data
    }

    private fun getNewBeeParams(): PublishJobNewBeeRequestBody {
        val data =
            Gson().fromJson(Gson().toJson(getBaseParams()), PublishJobNewBeeRequestBody::class.java)
        // Copies the new-bee minimums held by the activity onto the body built from the base
        // fields.
        data.minDay = dayMin
        data.minMonth = monthMin
        return data
    }

    private fun getEditNewBeeParams(): EditJobNewBeeRequestBody {
        val data =
            Gson().fromJson(Gson().toJson(getEditBaseParams()), EditJobNewBeeRequestBody::class.java)
        data.minDay = dayMin
        data.minMonth = monthMin
        return data
    }

    /**
     * Adds the deadline text, the three part-time strings and the pay method flag on top of the
     * base fields.
     */
    private fun getPartTimeParams(): PublishJobPartTimeRequestBody {
        val data = Gson().fromJson(Gson().toJson(getBaseParams()), PublishJobPartTimeRequestBody::class.java)
        data.postDeadlineDate = binding.tvStopDate.text.toString()
        data.partDate = partDate
        data.partTimeSlot = partSlot
        data.partWeekDay = partWeek
        data.payMethod = partTimePayWay?.flag
        return data
    }

    private fun getEditPartTimeParams(): EditJobPartTimeRequestBody {
        // Built from the edit base body so that it also carries the job id.
        val data = Gson().fromJson(Gson().toJson(getEditBaseParams()), EditJobPartTimeRequestBody::class.java)
        data.postDeadlineDate = binding.tvStopDate.text.toString()
        data.partDate = partDate
        data.partTimeSlot = partSlot
        data.partWeekDay = partWeek
        data.payMethod = partTimePayWay?.flag
        return data
    }

    /**
     * Nothing is sent unless every check passes. A positive id chooses the edit endpoints.
     */
    private fun submit() {
        if (!checkParams()) return
        if (intent.getIntExtra("id", -1) > 0) {
            publishEdit()
        } else {
            publish()
        }
    }

    /**
     * On success, the server's msg is shown when present, RESULT_OK is set and the screen closes.
     * On failure the form stays open with a toast.
     */
    private fun publish() {
        RequestUtils.doRequestResult(
            lifecycleScope,
            { getRequestResponse() },
            {
                showToast(it?.msg ?: "提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            },
            {
                showToast(it?.msg ?: "提交失败")
            }
        )
    }

    private fun publishEdit() {
        RequestUtils.doRequestResult(
            lifecycleScope,
            { getEditRequestResponse() },
            {
                showToast(it?.msg ?: "提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            },
            {
                showToast(it?.msg ?: "提交失败")
            }
        )
    }

    /**
     * Chooses the body and endpoint from type. The else branch covers the social type and any
     * empty or unknown value.
     */
    private suspend fun getRequestResponse(): Response<BaseResponse> {
        return when (type) {
            JobConstant.JOB_TYPE_GRADUATE -> {
                RequestUtils.request.publishJobGraduate(getGraduateParams())
            }
            JobConstant.JOB_TYPE_NEW_BEE -> {
                RequestUtils.request.publishJobNewBee(getNewBeeParams())
            }
            JobConstant.JOB_TYPE_PART_TIME -> {
                RequestUtils.request.publishJobPartTime(getPartTimeParams())
            }
            else -> {
                RequestUtils.request.publishJobSocial(getBaseParams())
            }
        }
    }

    /**
     * Mirrors getRequestResponse for editing. Each edit body carries the id taken from the intent.
     */
    private suspend fun getEditRequestResponse(): Response<BaseResponse> {
        return when (type) {
            JobConstant.JOB_TYPE_GRADUATE -> RequestUtils.request.editJobGraduate(getEditGraduateParams())
            JobConstant.JOB_TYPE_NEW_BEE -> RequestUtils.request.editJobNewBee(getEditNewBeeParams())
            JobConstant.JOB_TYPE_PART_TIME -> RequestUtils.request.editJobPartTime(getEditPartTimeParams())
            else -> RequestUtils.request.editJobSocial(getEditBaseParams())
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast. The type-specific
     * checks are joined with &&, so a failing graduate check skips the later ones.
     */
    private fun checkParams(): Boolean {
        // Tests the displayed industry text rather than industryLeafData.
        if (binding.tvBelong.text.isBlank()) {
            showToast("请选择所属行业")
            return false
        }
        if (professionData == null) {
            showToast("请选择职位")
            return false
        }
        if (binding.edtDesc.text.isNullOrBlank()) {
            showToast("请填写职位描述")
            return false
        }
        if (expNeed == null) {
            showToast("请选择经验要求")
            return false
        }

        if (majorFlag == null) {
            showToast("请选择最低学历")
            return false
        }

        if (salaryData == null) {
            showToast("请选择薪资范围")
            return false
        }

        // Tests the displayed keyword text, because the keyword is kept only in tvKeyword.
        if (binding.tvKeyword.text.isBlank()) {
            showToast("请选择职位关键字")
            return false
        }

        if (provinceData == null) {
            showToast("请选择工作区域")
            return false
        }
        if (binding.edtAddress.text.isNullOrBlank()) {
            showToast("请填写工作地址")
            return false
        }
        return checkGraduateParam() && checkNewBeeParam() && checkPartTimeParams()
    }

    /**
     * Applies only to the graduate type; every other type passes straight through.
     */
    private fun checkGraduateParam(): Boolean {
        if (type == JobConstant.JOB_TYPE_GRADUATE) {
            if (binding.tvGraduateDate.text.isBlank()) {
                showToast("请选择毕业时间")
                return false
            }
            if (binding.tvStopDate.text.isBlank()) {
                showToast("请选择招聘截止时间")
                return false
            }
        }
        return true
    }

    private fun checkNewBeeParam(): Boolean {
        if (type == JobConstant.JOB_TYPE_NEW_BEE) {
            // Only the displayed summary is tested, not dayMin or monthMin.
            if (binding.tvNewBeePermission.text.isBlank()) {
                showToast("请选择实习要求")
                return false
            }
        }
        return true
    }

    /**
     * For the part-time type, requires a pay method, a non-blank time summary from showPartTime
     * and a deadline.
     */
    private fun checkPartTimeParams(): Boolean {
        if (type == JobConstant.JOB_TYPE_PART_TIME) {
            if (partTimePayWay == null) {
                showToast("请选择结算方式")
                return false
            }
            if (binding.tvPartTimeDate.text.isBlank()) {
                showToast("请选择兼职时间")
                return false
            }
            if (binding.tvStopDate.text.isBlank()) {
                showToast("请选择招聘截止时间")
                return false
            }
        }
        return true
    }


}
