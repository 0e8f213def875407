/*
 * Edits one education entry, which is held in mEduExpData. doCheckNew picks the mode from the
 * "state" extra. In wizard mode the entry is loaded from the "brief_edu_exp" key, Next saves it
 * back and starts BriefUpdateAdvantageActivity with the same intent, and a RESULT_OK from there
 * finishes this screen as well. Otherwise the entry comes from the "data" extra, and Save posts it
 * to the add or edit endpoint. The pickers write into mEduExpData directly, while typed text
 * reaches it only through fillFromViews.
 */
package com.telvador.person.ui.activity.brief

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.google.gson.Gson
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefEducationRequestBody
import com.telvador.businessbase.net.response.MajorDataResponse
import com.telvador.businessbase.net.response.brief.BriefEducationResponse
import com.telvador.businessbase.ui.dialog.WindowMajor
import com.telvador.businessbase.ui.dialog.WindowSingleSelector
import com.telvador.businessbase.ui.dialog.WindowYearMonthStartEndSelector
import com.telvador.businessbase.utils.DataUtils
import com.telvador.person.R
import com.telvador.person.databinding.ActivityBriefUpdateEduExperienceBinding

/**
 * 教育经历: the résumé wizard's education step ("state"="new") and the editor of one education entry.
 */
class BriefUpdateEduExperienceActivity : BaseActivity() {
    /**
     * Lazy, so containerView is first read on the first binding access, which is inside init.
     */
    private val binding by lazy { ActivityBriefUpdateEduExperienceBinding.bind(containerView) }

    /**
     * Replaced wholesale in doCheckNew, so initData, the pickers and fillFromViews must only run
     * after that call.
     */
    private var mEduExpData = BriefEducationRequestBody()

    override fun showTitle(): String {
        return "教育经历"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_brief_update_edu_experience
    }

    private fun doCheckNew() {
        // Any other value, including a missing extra, which is null here, selects the standalone
        // editor mode.
        val flag = intent.getStringExtra("state") == "new"

        binding.tvDesc.apply {
            visibility = if (flag) View.VISIBLE else View.GONE
            text = "教育经历"
        }
        binding.layoutNext.visibility = if (flag) View.VISIBLE else View.GONE
        // Wizard mode shows the description and the Next/Skip row and hides Save; standalone mode
        // does the reverse.
        binding.btnSave.visibility = if (flag) View.GONE else View.VISIBLE

        if (flag) {
            // Every read and write of the stored entry in this class is preceded by
            // switch("mmkv_user").
            MMKVUtils.switch("mmkv_user")
            val info = MMKVUtils.getString("brief_edu_exp")
            // A blank stored string, which is what Skip writes, gives a fresh empty entry instead
            // of going to Gson.
            mEduExpData = if (info.isBlank()) BriefEducationRequestBody()
            else Gson().fromJson(info, BriefEducationRequestBody::class.java)
        } else {
            // Falls back to an empty entry when no "data" extra is present.
            mEduExpData = getParcelableExtra(intent, "data", BriefEducationRequestBody::class.java)
                ?: BriefEducationRequestBody()
        }

        binding.btnNext.setOnClickListener {
            if (checkParams()) {
                // Copies the typed fields in before saving, so the stored JSON and the "education"
                // extra carry both the picked values and the typed ones.
                fillFromViews()
                MMKVUtils.switch("mmkv_user")
                MMKVUtils.putString("brief_edu_exp", Gson().toJson(mEduExpData))
                // The same launch intent goes on, so the earlier steps' extras travel with "education".
                val mIntent = intent.setClass(this, BriefUpdateAdvantageActivity::class.java)
                mIntent.putExtra("education", mEduExpData)
                // Request code 3456 is matched in onActivityResult to pass the wizard's completion
                // back.
                startActivityForResult(mIntent, 3456)
            }
        }

        binding.btnSkip.setOnClickListener {
            MMKVUtils.switch("mmkv_user")
            // Writes an empty string, which the load path in doCheckNew turns back into an empty
            // entry. It also moves on without running checkParams.
            MMKVUtils.putString("brief_edu_exp", "")
            startActivityForResult(intent.setClass(this, BriefUpdateAdvantageActivity::class.java), 3456)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Relays the end of the wizard back up the chain.
        if (requestCode == 3456 && resultCode == Activity.RESULT_OK) {
            // Forwards the result data unchanged, so the activity that started this step receives
            // what the later step returned.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun init() {
        // Must come before initData, because it sets the mEduExpData that initData displays.
        doCheckNew()
        initData()

        // The default -1 hides Delete when no "id" extra was passed; any id of 0 or more shows it.
        binding.btnDelete.visibility = if (intent.getIntExtra("id", -1) < 0) View.GONE else View.VISIBLE
        binding.btnDelete.setOnClickListener { delete() }
        binding.btnSave.setOnClickListener {
            if (checkParams()) {
                submit()
            }
        }
        binding.tvMajor.setOnClickListener { showWindow(educationWindow) }
        // tvMajor shows the education level from a fixed list. tvMajor2 shows a major chosen from
        // a list that is fetched again from the server on every tap.
        binding.tvMajor2.setOnClickListener { getMajorList() }
        binding.tvTime.setOnClickListener { showWindow(timeWindow) }
    }

    private fun initData() {
        binding.edtName.setText(mEduExpData.schoolName)
        binding.tvMajor.text = DataUtils.formatMajorToLocal(mEduExpData.education)
        binding.tvMajor2.text = mEduExpData.majorName
        binding.edtCustomMajor.setText(mEduExpData.customMajorName)
        // Shows "min~max" only when both dates are present; with either one blank the field stays
        // empty and checkParams treats the time as not chosen.
        binding.tvTime.text = if (mEduExpData.minStudyDate.isNullOrBlank() || mEduExpData.maxStudyDate.isNullOrBlank()) ""
        else "${mEduExpData.minStudyDate}~${mEduExpData.maxStudyDate}"
        binding.edtContent.setText(mEduExpData.schoolExperience)
    }

    private fun fillFromViews() {
        // Only the text inputs are copied here, because education, major and dates were already
        // written by the pickers. Both Next and submit call this before sending.
        mEduExpData.schoolName = binding.edtName.text.toString()
        mEduExpData.customMajorName = binding.edtCustomMajor.text.toString()
        mEduExpData.schoolExperience = binding.edtContent.text.toString()
        MMKVUtils.switch("mmkv_user")
        mEduExpData.userId = MMKVUtils.getInt("mmkv_user_userid")
    }

    private val educationWindow by lazy {
        WindowSingleSelector(this, "选择学历", BaseConstant.MAJOR).apply {
            setListener(object : OnDialogListener<StringPickerItem> {
                override fun onPositive(value: StringPickerItem) {
                    binding.tvMajor.text = value.content
                    // Stores the item's flag, not its displayed content; initData turns it back
                    // into text through DataUtils.formatMajorToLocal.
                    mEduExpData.education = value.flag
                }

                override fun onNegative() {
                }
            })
        }
    }

    private val timeWindow by lazy {
        WindowYearMonthStartEndSelector(this, "在校时间").apply {
            setListener(object : OnDialogListener<String> {
                override fun onPositive(value: String) {
                    binding.tvTime.text = value
                    // The selector's value is split on "~": the part before it becomes the start
                    // and the part after it the end. The whole string is displayed as it stands,
                    // in the same form initData builds.
                    val list = value.split("~")
                    mEduExpData.minStudyDate = list[0]
                    mEduExpData.maxStudyDate = list[1]
                }

                override fun onNegative() {
                    // This selector's negative callback carries the start-after-end case and shows
                    // it as a toast.
                    showToast(this@BriefUpdateEduExperienceActivity, "开始年月不能超过结束年月")
                }
            })
        }
    }

    private fun getMajorList() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.majorList()
        }, { response ->
            val data = response?.data ?: ArrayList()
            WindowMajor(this, data).apply {
                setListener(object : OnDialogListener<MajorDataResponse> {
                    override fun onPositive(value: MajorDataResponse) {
                        binding.tvMajor2.text = value.majorName
                        mEduExpData.majorName = value.majorName
                        mEduExpData.majorId = value.id
                        // Set to the id of the first top-level entry whose children contain the
                        // picked major, compared by equality; it is 0 when none contains it.
                        mEduExpData.majorTypeId =
                            data.firstOrNull { it.children?.contains(value) == true }?.id ?: 0
                    }

                    override fun onNegative() {
                    }
                })
                setOnDismissListener { setBackgroundAlpha(1f) }
                // Dims the window to half alpha while the popup is open; the dismiss listener
                // above restores full alpha.
                setBackgroundAlpha(0.5f)
                show(window.decorView)
            }
        }, {
            showToast(this, it?.msg ?: "获取专业数据失败")
        })
    }

    private fun checkParams(): Boolean {
        if (binding.edtName.text.isBlank()) {
            showToast(this, "请填写学校名称")
            return false
        }
        if (binding.tvMajor.text.isBlank()) {
            showToast(this, "请选择学历")
            return false
        }
        // The major counts as given if either the picked name or the custom name is non-blank.
        if (binding.tvMajor2.text.isBlank() && binding.edtCustomMajor.text.isBlank()) {
            showToast(this, "请选择专业")
            return false
        }
        if (binding.tvTime.text.isBlank()) {
            showToast(this, "请选择在校时间")
            return false
        }
        return true
    }

    private fun submit() {
        fillFromViews()
        // Copies the entry into a BriefEducationResponse through a JSON round trip, so only fields
        // with matching names carry over.
        val mBody = Gson().fromJson(Gson().toJson(mEduExpData), BriefEducationResponse::class.java)
        mBody.resumeId = intent.getIntExtra("resumeId", -1)
        // Without an "id" or "resumeId" the entry is added, otherwise edited.
        val add = intent.getIntExtra("id", -1) < 0 || mBody.resumeId < 0
        // The id is set only for edits; for an add it keeps whatever the JSON copy produced.
        if (!add) mBody.id = intent.getIntExtra("id", -1)
        RequestUtils.doRequestResult(lifecycleScope, {
            if (add) RequestUtils.request.addBriefEduExp(mBody)
            else RequestUtils.request.editBriefEduExp(mBody)
        }, {
            // Finishes with RESULT_OK and no data; Save is hidden in wizard mode, so only the
            // standalone editor reaches this path.
            setResult(Activity.RESULT_OK)
            finish()
        }, {
            showToast(this, it?.msg ?: "提交失败")
        })
    }

    private fun delete() {
        RequestUtils.doRequestResult(lifecycleScope, {
            // Sends the "id" extra, which is always 0 or more here because the Delete button is
            // hidden otherwise.
            RequestUtils.request.deleteBriefEduExp(intent.getIntExtra("id", -1))
        }, {
            setResult(Activity.RESULT_OK)
            finish()
        }, {
            showToast(this, it?.msg ?: "提交失败")
        })
    }
}
