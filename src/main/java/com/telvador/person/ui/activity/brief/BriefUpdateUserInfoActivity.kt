/*
 * Edits the basic profile of a brief resume: name, sex, birth month, education, work start,
 * experience, job-seek state, residence and avatar. The "state" intent extra picks one of two
 * flows. With "new", a draft is restored from the "mmkv_user" store and contact fields are
 * required; Next saves the draft and opens the job-experience screen with request 3456, then
 * closes with that screen's result. Otherwise the profile arrives as the "data" extra, and Save
 * validates it and posts it with editBriefUser. Lazily built picker windows each write both a
 * label and the matching field of the shared userInfo object, so the labels also serve as
 * validation input.
 */
package com.telvador.person.ui.activity.brief

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.PatternUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.google.gson.Gson
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.bean.brief.BriefUserInfoData
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefUpdateUserRequestBody
import com.telvador.businessbase.ui.dialog.WindowSingleSelector
import com.telvador.businessbase.ui.dialog.WindowYearMonthSelector
import com.telvador.businessbase.utils.DataUtils
import com.telvador.person.R
import com.telvador.person.databinding.ActivityBriefUpdateUserInfoBinding

import java.io.File

class BriefUpdateUserInfoActivity : BaseActivity() {

    /**
     * Bound from containerView on first access rather than inflated here; every view access in
     * this class goes through it.
     */
    private val binding by lazy {
        ActivityBriefUpdateUserInfoBinding.bind(containerView)
    }

    override fun showTitle(): String = "个人信息"

    override fun activityContentId(): Int = R.layout.activity_brief_update_user_info

    /**
     * Chooses the flow from the "state" extra. In the "new" flow the description, Next button and
     * contact block are shown and Save is hidden; any other value reverses this. It also replaces
     * userInfo, so it must run before initData reads it.
     */
    private fun doCheckNew() {
        binding.tvDesc.visibility = if (intent.getStringExtra("state") == "new") View.VISIBLE else View.GONE
        binding.tvDesc.text = "一分钟创建在线简历"
        binding.layoutNext.visibility = if (intent.getStringExtra("state") == "new") View.VISIBLE else View.GONE
        binding.layoutContact.visibility = if (intent.getStringExtra("state") == "new") View.VISIBLE else View.GONE
        binding.btnSave.visibility = if (intent.getStringExtra("state") == "new") View.GONE else View.VISIBLE
        if (intent.getStringExtra("state") == "new") {
            // Selects the "mmkv_user" store before the draft reads; the Next handler switches
            // again before writing for the same reason.
            MMKVUtils.switch_("mmkv_user")
            val tmp = MMKVUtils.getString("brief_userinfo")
            // A blank stored draft yields a fresh object instead of being handed to Gson.
            userInfo = if (tmp.isBlank()) {
                BriefUserInfoData()
            } else {
                Gson().fromJson(tmp, BriefUserInfoData::class.java)
            }
            binding.edtPhone.setText(MMKVUtils.getString("brief_phone"))
            binding.edtWechat.setText(MMKVUtils.getString("brief_wx"))
            binding.edtMail.setText(MMKVUtils.getString("brief_email"))
        } else {
            // A missing "data" extra falls back to an empty profile, so the rest of the screen
            // never sees a null userInfo.
            userInfo = getParcelableExtra(intent, "data", BriefUserInfoData::class.java) ?: BriefUserInfoData()
        }
        // Validates, copies the typed name and address into userInfo, and persists contacts plus
        // the JSON draft so reopening the "new" flow restores them. It then passes contacts and
        // userInfo on to the job-experience screen.
        binding.btnNext.setOnClickListener {
            if (checkParams()) {
                formatSubmitData()
                MMKVUtils.switch_("mmkv_user")
                MMKVUtils.putString("brief_phone", binding.edtPhone.text.toString())
                MMKVUtils.putString("brief_wx", binding.edtWechat.text.toString())
                MMKVUtils.putString("brief_email", binding.edtMail.text.toString())
                MMKVUtils.putString("brief_userinfo", Gson().toJson(userInfo))
                startActivityForResult(
                    Intent(this, BriefUpdateJobExperienceActivity::class.java).apply {
                        putExtra("state", "new")
                        putExtra("from", "brief")
                        putExtra("phone", binding.edtPhone.text.toString())
                        putExtra("mail", binding.edtMail.text.toString())
                        putExtra("wx", binding.edtWechat.text.toString())
                        putExtra("userInfo", userInfo)
                    }, 3456)
            }
        }
    }

    /**
     * Only request 3456 with RESULT_OK is forwarded: the child's data is passed back unchanged and
     * this screen closes too. A cancelled child leaves this screen open for further edits.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3456 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * The single mutable profile shared by pickers, avatar upload, validation and submission;
     * doCheckNew replaces it, and the listeners read it through this property.
     */
    private var userInfo = BriefUserInfoData()

    /**
     * doCheckNew must precede initData, which fills the views from the userInfo that doCheckNew
     * has just chosen.
     */
    override fun init() {
        doCheckNew()
        initData()
        binding.apply {
            headimg.setOnClickListener {
                updateHeadimg()
            }
            tvSex.setOnClickListener {
                showWindow(sexWindow)
            }
            tvBorn.setOnClickListener {
                showWindow(bornWindow)
            }
            tvMajor.setOnClickListener {
                showWindow(educationWindow)
            }
            tvStartTime.setOnClickListener {
                showWindow(startDateWindow)
            }
            tvWorkExp.setOnClickListener {
                showWindow(workExpWindow)
            }
            tvState.setOnClickListener {
                showWindow(stateWindow)
            }
            tvProvince.setOnClickListener {
                // The whole selection is kept in provinceData; the label joins province, city and
                // area with no separator.
                showPCAPickerView {
                    userInfo.provinceData = it
                    binding.tvProvince.text = "${it.province}${it.city}${it.area}"
                }
            }
            btnSave.setOnClickListener {
                submit()
            }
        }
    }

    /**
     * Fills every view from userInfo, mapping stored codes to local labels through DataUtils. A
     * null provinceData clears both the region label and the address field, so no earlier text
     * survives.
     */
    private fun initData() {
        userInfo.apply {
            GlideUtils.show(this@BriefUpdateUserInfoActivity, img, binding.headimg)
            binding.edtName.setText(name)
            binding.tvSex.text = DataUtils.formatSexTypeToLocal(sex)
            binding.tvBorn.text = showBorn(born)
            binding.tvMajor.text = DataUtils.formatMajorToLocal(major)
            binding.tvStartTime.text = startWork
            provinceData?.let {
                binding.tvProvince.text = "${it.province}${it.city}${it.area}"
                binding.edtAddress.setText(it.address)
            } ?: run {
                binding.tvProvince.text = ""
                binding.edtAddress.setText("")
            }
            binding.tvState.text = DataUtils.formatSeekStateToLocal(jobSeekStatus)
            binding.tvWorkExp.text = DataUtils.formatWorkExperienceToLocal(experienceRequire)
        }
    }

    /**
     * Trims a stored date to year-month for display, e.g. "1995-06-01" splits into three parts and
     * gives "1995-06". Null, blank, or a value without a "-" (e.g. "1995") gives "".
     */
    private fun showBorn(born: String?): String {
        if (born?.isBlank() == true) return ""
        val sp = born?.split("-")
        return sp?.let { if (it.size < 2) "" else it[0] + "-" + it[1] } ?: ""
    }

    /**
     * Checks the fields in a fixed order and toasts only the first gap. The pickers' labels are
     * tested rather than userInfo, so a field counts as filled whenever its label shows text.
     */
    private fun checkParams(): Boolean {
        if (binding.edtName.text.isBlank()) {
            showToast("请填写姓名")
            return false
        }
        if (binding.tvSex.text.isBlank()) {
            showToast("请选择性别")
            return false
        }
        if (binding.tvBorn.text.isBlank()) {
            showToast("请选择出生年月")
            return false
        }
        if (binding.tvMajor.text.isBlank()) {
            showToast("请选择学历")
            return false
        }
        if (binding.tvWorkExp.text.isBlank()) {
            showToast("请选择工作经验")
            return false
        }
        if (binding.tvState.text.isBlank()) {
            showToast("请选择求职状态")
            return false
        }
        if (binding.tvProvince.text.isBlank()) {
            showToast("请选择居住区域")
            return false
        }
        if (binding.edtAddress.text.isBlank()) {
            showToast("请填写居住地址")
            return false
        }
        return checkContact()
    }

    /**
     * Outside the "new" flow, contacts are not required. Phone and email must be non-blank and
     * pass PatternUtils; WeChat only has to be non-blank.
     */
    private fun checkContact(): Boolean {
        if (intent.getStringExtra("state") != "new") return true
        if (binding.edtPhone.text.isBlank() || !PatternUtils.isValidPhone(binding.edtPhone.text.toString())) {
            showToast("请填写正确的手机号")
            return false
        }
        if (binding.edtMail.text.isBlank() || !PatternUtils.isValidEmail(binding.edtMail.text.toString())) {
            showToast("请填写正确的邮箱")
            return false
        }
        if (binding.edtWechat.text.isBlank()) {
            showToast("请填写微信号")
            return false
        }
        return true
    }

    /**
     * In the "new" flow, back returns RESULT_OK with target "home" instead of a cancel, so the
     * caller can tell where to go next.
     */
    override fun onBackPressed() {
        if (intent.getStringExtra("state") == "new") {
            val i = Intent()
            i.putExtra("target", "home")
            setResult(RESULT_OK, i)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The label shows the item's content while userInfo.sex stores its flag, "0" or "1".
     */
    private val sexWindow by lazy {
        WindowSingleSelector(
            this, "性别",
            mutableListOf(
                StringPickerItem("男", "0"),
                StringPickerItem("女", "1"),
            )
        ).apply {
            setListener(object : OnDialogListener<StringPickerItem> {
                override fun onPositive(value: StringPickerItem) {
                    binding.tvSex.text = value.content
                    userInfo.sex = value.flag
                }

                override fun onNegative() {

                }

            })
        }
    }

    private val bornWindow by lazy {
        // The label keeps the picker's year-month value, and showBorn strips the appended day
        // again when the profile is shown later.
        WindowYearMonthSelector(this, "出生年月").apply {
            setListener(object :
                OnDialogListener<String> {
                override fun onPositive(value: String) {
                    binding.tvBorn.text = value
                    // stored as a full date, day fixed to the first
                    userInfo.born = "$value-01"
                }

                override fun onNegative() {

                }

            })
        }
    }

    /**
     * Items come from BaseConstant.MAJOR; only the flag is stored in userInfo.major, and initData
     * maps it back to a label through DataUtils.
     */
    private val educationWindow by lazy {
        WindowSingleSelector(
            this, "选择学历",
            BaseConstant.MAJOR
        ).apply {
            setListener(object :
                OnDialogListener<StringPickerItem> {
                override fun onPositive(value: StringPickerItem) {
                    binding.tvMajor.text = value.content
                    userInfo.major = value.flag
                }

                override fun onNegative() {

                }

            })
        }
    }

    private val startDateWindow by lazy {
        // Unlike born, the start date is stored exactly as picked, with no day added.
        WindowYearMonthSelector(this, "开始工作时间").apply {
            setListener(object :
                OnDialogListener<String> {
                override fun onPositive(value: String) {
                    binding.tvStartTime.text = value
                    userInfo.startWork = value
                }

                override fun onNegative() {

                }

            })
        }
    }

    private val workExpWindow by lazy {
        // Same pattern as the sex picker: the content becomes the label and the flag goes to
        // userInfo.experienceRequire.
        WindowSingleSelector(
            this, "工作经验",
            BaseConstant.WORK_EXPERIENCE
        ).apply {
            setListener(object :
                OnDialogListener<StringPickerItem> {
                override fun onPositive(value: StringPickerItem) {
                    binding.tvWorkExp.text = value.content
                    userInfo.experienceRequire = value.flag
                }

                override fun onNegative() {

                }

            })
        }
    }

    private val stateWindow by lazy {
        // The chosen flag goes to userInfo.jobSeekStatus; initData maps it back to text through
        // DataUtils.formatSeekStateToLocal.
        WindowSingleSelector(
            this, "求职状态",
            BaseConstant.CURRENT_JOB_STATE
        ).apply {
            setListener(object :
                OnDialogListener<StringPickerItem> {
                override fun onPositive(value: StringPickerItem) {
                    binding.tvState.text = value.content
                    userInfo.jobSeekStatus = value.flag
                }

                override fun onNegative() {

                }

            })
        }
    }

    /**
     * Picks one image and uploads it with type "10". userInfo.img changes only on completion, so a
     * failed upload keeps the previous avatar; progress is ignored.
     */
    private fun updateHeadimg() {
        selectSingleImg {
            uploadFile(File(it), "10", object : DownloadProgressListener {
                override fun onProgress(progress: Int) {
                }

                override fun onComplete(value: String) {
                    userInfo.img = value
                    GlideUtils.show(this@BriefUpdateUserInfoActivity, value, binding.headimg)
                }

                override fun onFail(value: String?) {
                    showToast("修改头像失败")
                }

            })
        }
    }

    /**
     * Save path: validates, copies the typed name and address into userInfo, then sends it. The
     * address lives inside provinceData, so it is stored only when a residence selection exists.
     */
    private fun submit() {
        if (checkParams()) {
            userInfo.apply {
                name = binding.edtName.text.toString()
                provinceData?.address = binding.edtAddress.text.toString()
            }
            editBriefUserInfo()
        }
    }

    /**
     * Next path: the same copy as submit, but without a request; the caller persists and forwards
     * userInfo.
     */
    private fun formatSubmitData() {
        userInfo.apply {
            name = binding.edtName.text.toString()
            provinceData?.address = binding.edtAddress.text.toString()
        }
    }

    /**
     * Builds the request body from userInfo, then on success returns RESULT_OK and closes. On
     * failure it toasts the server message, or a fallback text when none is given.
     */
    private fun editBriefUserInfo() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.editBriefUser(BriefUpdateUserRequestBody().apply {
                // A missing "resumeId" extra is sent as -1.
                id = intent.getIntExtra("resumeId", -1)
                // The store switch has to happen before the user id is read, since the value is
                // kept in "mmkv_user".
                MMKVUtils.switch_("mmkv_user")
                userId = MMKVUtils.getInt("mmkv_user_userid")
                name = this@BriefUpdateUserInfoActivity.userInfo.name
                sex = this@BriefUpdateUserInfoActivity.userInfo.sex
                birthDate = this@BriefUpdateUserInfoActivity.userInfo.born
                headImg = this@BriefUpdateUserInfoActivity.userInfo.img
                address = this@BriefUpdateUserInfoActivity.userInfo.provinceData?.address
                provinceCode = this@BriefUpdateUserInfoActivity.userInfo.provinceData?.provinceCode
                cityCode = this@BriefUpdateUserInfoActivity.userInfo.provinceData?.cityCode
                areaCode = this@BriefUpdateUserInfoActivity.userInfo.provinceData?.areaCode
                highEducation = this@BriefUpdateUserInfoActivity.userInfo.major
                jobDate = this@BriefUpdateUserInfoActivity.userInfo.startWork
                jobSeekStatus = this@BriefUpdateUserInfoActivity.userInfo.jobSeekStatus
                experienceRequire =
                    this@BriefUpdateUserInfoActivity.userInfo.experienceRequire
            })
        }, {
            setResult(RESULT_OK)
            finish()
        }, {
            showToast(it?.msg ?: "提交失败")
        })
    }
}
