/*
 * Shows the user's job-expectation list loaded from the server, lets them add up to three entries
 * through an edit screen, and turns the chosen entry plus the profile data passed in the launching
 * intent into an online resume request. Selection lives in the adapter, and submit reads it back.
 * Two request codes drive the flow: 1234 reloads the list after an edit, and 3456 passes the
 * success screen's result back to the caller and closes.
 */
package com.telvador.person.ui.activity.brief

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.brief.BriefUserInfoData
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefEducationRequestBody
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.body.brief.BriefWorkExperienceRequestBody
import com.telvador.businessbase.net.body.brief.OnlineBriefRequestBody
import com.telvador.person.R
import com.telvador.person.adapter.ExpectSelectAdapter
import com.telvador.person.databinding.ActivityExpectListSelectBinding

/**
 *
 *描述: 简历选择求职期望
 */
class ExpectListSelectActivity : BaseActivity() {
    /**
     * Holds both the loaded entries and the current selection that the submit button reads.
     */
    private val adapter by lazy {
        ExpectSelectAdapter()
    }

    /**
     * Binds to containerView, so it is safe to touch only once the base class has inflated the
     * content, as in init.
     */
    private val binding by lazy {
        ActivityExpectListSelectBinding.bind(containerView)
    }

    override fun showTitle() = "求职意向"

    override fun activityContentId() = R.layout.activity_expect_list_select

    override fun init() {
        binding.apply {
            rv.adapter = adapter
            // A tap moves the selection to the tapped position; getSelectItem later returns that
            // entry.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.updatePosition(position)
            }
            btnAdd.setOnClickListener {
                // Caps the list at three entries, matching the "n/3" counter; at three the tap
                // silently does nothing.
                if (adapter.data.size >= 3) {
                    return@setOnClickListener
                }
                // An empty body opens the editor in create mode; its result comes back under
                // request code 1234.
                goEdit(BriefExpectRequestBody())
            }
            tvLabel.text = if (intent.getStringExtra("from") == "brief") "选择求职期望" else "求职期望"
        }
        getData()
        binding.btnSubmit.setOnClickListener {
            val item = adapter.getSelectItem()
            if (item != null) {
                // Nothing is sent until the user confirms; the negative button just closes the
                // dialog.
                showNoticeDialog("是否生成在线简历?", object : OnDialogListener<Any> {
                    override fun onPositive(value: Any?) {
                        submitAdd(item.id)
                    }

                    override fun onNegative() {
                    }

                })
            } else {
                showToast(this@ExpectListSelectActivity, "请先选择求职期望")
            }
        }
    }

    private fun goEdit(item: BriefExpectRequestBody) {
        Intent(this@ExpectListSelectActivity, BriefUpdateExpectActivity::class.java).run {
            putExtra("data", item)
            putExtra("from", "list")
            // Forwards the caller's resumeId, or -1 if none was supplied.
            putExtra("resumeId", this@ExpectListSelectActivity.intent.getIntExtra("resumeId", -1))
            startActivityForResult(this, 1234)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after a successful edit so the new entry and the counter appear.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            getData()
        }
        // Closes this screen in turn with the same data, so the whole resume flow unwinds to its
        // caller.
        if (requestCode == 3456 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun getData() {
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.jobExpectList() }, { item ->
            adapter.setNewInstance(item?.data?.toMutableList())
            binding.btnAdd.text = "继续上传（${adapter.data.size}/3）"
        }, {
            // On failure the list is emptied, so the counter reads 0/3.
            adapter.setNewInstance(ArrayList())
            binding.btnAdd.text = "继续上传（${adapter.data.size}/3）"
        })
    }

    fun submitAdd(id: Int) {
        // On success, clears the stored brief draft fields in the "mmkv_user" store before opening
        // the success screen. On failure, shows the server message or a fallback text.
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.addOnlineBrief(getAddParams(id)) }, {
            MMKVUtils.switch("mmkv_user")
            MMKVUtils.putString("brief_wx", "")
            MMKVUtils.putString("brief_email", "")
            MMKVUtils.putString("brief_phone", "")
            MMKVUtils.putString("brief_userinfo", "")
            MMKVUtils.putString("brief_work_exp", "")
            MMKVUtils.putString("brief_edu_exp", "")
            MMKVUtils.putString("brief_advantage", "")
            Intent(this@ExpectListSelectActivity, BriefSuccessActivity::class.java).run {
                startActivityForResult(this, 3456)
            }

        }, { item ->
            showToast(this@ExpectListSelectActivity, item?.msg ?: "生成失败")
        })
    }

    private fun getAddParams(id: Int): OnlineBriefRequestBody {
        // If the userInfo extra is missing, the profile and contact fields (including mail, phone
        // and wx) keep their defaults. Advantage, education, work experience and expectId are set
        // either way.
        val userInfo = getParcelableExtra(intent, "userInfo", BriefUserInfoData::class.java)
        return OnlineBriefRequestBody().apply {
            userInfo?.run {
                address = provinceData?.address
                provinceCode = provinceData?.provinceCode
                cityCode = provinceData?.cityCode
                areaCode = provinceData?.areaCode
                // this@apply is needed where the body and userInfo share a property name.
                this@apply.name = this.name
                this@apply.sex = this.sex
                birthDate = this.born
                this@apply.experienceRequire = this.experienceRequire
                headImg = this.img
                highEducation = this.major
                jobDate = this.startWork
                email = intent.getStringExtra("mail")
                phone = intent.getStringExtra("phone")
                wx = intent.getStringExtra("wx")
                certificate = ""
                this@apply.jobSeekStatus = this.jobSeekStatus
            }
            advantage = intent.getStringExtra("advantage")
            resumeEducationReqDto =
                getParcelableExtra(intent, "education", BriefEducationRequestBody::class.java)
            expectId = id
            resumeWorkReqDto =
                getParcelableExtra(intent, "workExp", BriefWorkExperienceRequestBody::class.java)
        }
    }

}
