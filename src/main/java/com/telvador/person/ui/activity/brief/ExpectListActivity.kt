/*
 * Lists the user's job-expectation entries and decides what a tap does from the "from" and "state"
 * extras the activity was started with. With "from" = "brief" and "state" = "new", a confirmed
 * dialog sends an online-resume creation request. That request is built from the other extras plus
 * the tapped entry's id, and on success it clears stored draft values and opens a success screen
 * under request code 3456. With "brief" and any other state, the tapped entry goes back to the
 * caller as "data". With "user", the editor opens under request code 1234, and a successful return
 * reloads the list.
 */
package com.telvador.person.ui.activity.brief

import android.app.Activity
import android.content.Intent
import android.util.Log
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
import com.telvador.businessbase.net.response.BaseResponse
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.person.R
import com.telvador.person.adapter.ExpectAdapter
import com.telvador.person.databinding.ActivityExpectListBinding

class ExpectListActivity : BaseActivity() {

    /**
     * Tapping the btn_more child view runs the same routing as tapping the whole row in init. Here
     * `intent` is still the activity's launch intent, because the adapter apply block does not
     * shadow it.
     */
    private val adapter by lazy {
        ExpectAdapter().apply {
            addChildClickViewIds(com.telvador.businessbase.R.id.btn_more)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == com.telvador.businessbase.R.id.btn_more) {
                    // The two checks on "from" are separate ifs, not else-if, but one string
                    // cannot equal both values, so at most one branch runs per tap.
                    if (intent.getStringExtra("from") == "brief") {
                        if (intent.getStringExtra("state") == "new") {
                            showNoticeDialog("是否生成在线简历?", object : OnDialogListener<Any> {
                                override fun onPositive(value: Any?) {
                                    // The tapped entry's id becomes expectId in the creation
                                    // request built by getAddParams.
                                    submitAdd(this@apply.getItem(position).id)
                                }
                                override fun onNegative() {

                                }
                            })
                        } else {
                            // This local Intent shadows the launch intent and carries only the
                            // selected entry back through setResult.
                            val intent = Intent()
                            intent.putExtra("data", getItem(position))
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    if (intent.getStringExtra("from") == "user") {
                        goEdit(getItem(position))
                    }
                }
            }
        }
    }

    private val binding by lazy {
        ActivityExpectListBinding.bind(containerView)
    }

    override fun showTitle(): String {
        return "求职意向"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_expect_list
    }

    /**
     * Listeners and the adapter are attached before getData starts, so the first response fills an
     * adapter that is already on the RecyclerView.
     */
    override fun init() {
        binding.apply {
            rv.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                Log.d("lizard", "求职意向--setOnItemClickListener")
                if (this@ExpectListActivity.intent.getStringExtra("from") == "brief") {
                    Log.d("lizard", "求职意向--setOnItemClickListener--brief")
                    Log.d("lizard", "求职意向--setOnItemClickListener--brief" + "intent.getStringExtra(\"state\")--" + intent.getStringExtra("state"))
                    if (this@ExpectListActivity.intent.getStringExtra("state") == "new") {
                        Log.d("lizard", "求职意向--setOnItemClickListener--intent.getStringExtra(\"state\") == \"new")

                        showNoticeDialog("是否生成在线简历?", object : OnDialogListener<Any> {
                            override fun onPositive(value: Any?) {
                                submitAdd(this@ExpectListActivity.adapter.getItem(position).id)
                            }
                            override fun onNegative() {

                            }
                        })
                    } else {
                        Log.d("lizard", "求职意向--setOnItemClickListener--1111111")

                        // From here on `intent` means the result Intent, which is why the adapter
                        // is reached through the qualified this@ExpectListActivity.
                        val intent = Intent()
                        intent.putExtra("data", this@ExpectListActivity.adapter.getItem(position))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                if (this@ExpectListActivity.intent.getStringExtra("from") == "user") {
                    Log.d("lizard", "求职意向--setOnItemClickListener--user")

                    goEdit(this@ExpectListActivity.adapter.getItem(position))
                }
            }
            btnAdd.setOnClickListener {
                // This caps the list at three entries to match the "/3" counter on the button; a
                // tap at three or more does nothing and shows no message.
                if (adapter.data.size >= 3) return@setOnClickListener
                // A default-constructed body goes to the editor through the same path as an
                // existing entry.
                goEdit(BriefExpectRequestBody())
            }
            tvLabel.text = if (intent.getStringExtra("from") == "brief")  "选择求职期望" else "求职期望"
        }
        getData()
    }

    /**
     * Opens the editor with "from" = "list" and forwards the caller's "resumeId", or -1 if that
     * extra was never set. The result comes back to onActivityResult as request code 1234.
     */
    private fun goEdit(item: BriefExpectRequestBody) {
        val intent = Intent(this, BriefUpdateExpectActivity::class.java)
        intent.putExtra("data", item)
        intent.putExtra("from", "list")
        intent.putExtra("resumeId", this.intent.getIntExtra("resumeId", -1))
        startActivityForResult(intent, 1234)
    }

    /**
     * Results that are cancelled or have other codes are ignored. Code 1234, from the editor,
     * reloads the list. Code 3456, from the success screen, passes that screen's data straight to
     * this activity's caller and closes, chaining the result back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            getData()
        }
        if (requestCode == 3456 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Both callbacks replace the adapter contents and then rewrite the counter from the new size.
     * For example, two returned entries give "（2/3）", while a failed request empties the list and
     * shows 0/3.
     */
    private fun getData() {
        RequestUtils.doRequestResult(lifecycleScope,
            job = {
                RequestUtils.request.jobExpectList()
            },
            success = {
                adapter.setNewInstance(it?.data?.toMutableList())
                binding.btnAdd.text = "继续上传（${adapter.data.size}/3）"
            },
            wrong = {
                adapter.setNewInstance(ArrayList())
                binding.btnAdd.text = "继续上传（${adapter.data.size}/3）"
            }
        )
    }

    /**
     * On success, the MMKV store is switched to "mmkv_user" before the brief_* draft keys are
     * blanked, so those writes land in that instance. Only after that does the success screen open
     * for result 3456. On failure, the server message is toasted, with a fixed fallback text when
     * none is given.
     */
    private fun submitAdd(id: Int) {
        RequestUtils.doRequestResult(lifecycleScope,
            job = {
                RequestUtils.request.addOnlineBrief(getAddParams(id))
            },
            success = {
                MMKVUtils.switch_("mmkv_user")
                MMKVUtils.putString("brief_wx", "")
                MMKVUtils.putString("brief_email", "")
                MMKVUtils.putString("brief_phone", "")
                MMKVUtils.putString("brief_userinfo", "")
                MMKVUtils.putString("brief_work_exp", "")
                MMKVUtils.putString("brief_edu_exp", "")
                MMKVUtils.putString("brief_advantage", "")
                startActivityForResult(Intent(this, BriefSuccessActivity::class.java), 3456)
            },
            wrong = {
                showToast(this, it?.msg ?: "生成失败")
            }
        )
    }

    /**
     * Profile fields, including the email, phone and wx read from the "mail", "phone" and "wx"
     * extras, are copied only when a "userInfo" extra exists. Advantage, education, work
     * experience and expectId are set in every case, and any missing extra leaves its field null.
     */
    private fun getAddParams(id: Int): OnlineBriefRequestBody {
        val userInfo = getParcelableExtra(intent, "userInfo", BriefUserInfoData::class.java)
        return OnlineBriefRequestBody().apply {
            // 用户信息
            if (userInfo != null) {
                // All four location fields come from provinceData, so a null provinceData leaves
                // every one of them null.
                address = userInfo.provinceData?.address
                provinceCode = userInfo.provinceData?.provinceCode
                cityCode = userInfo.provinceData?.cityCode
                areaCode = userInfo.provinceData?.areaCode
                name = userInfo.name
                sex = userInfo.sex
                birthDate = userInfo.born
                experienceRequire = userInfo.experienceRequire
                headImg = userInfo.img
                highEducation = userInfo.major
                jobDate = userInfo.startWork
                email = intent.getStringExtra("mail")
                phone = intent.getStringExtra("phone")
                wx = intent.getStringExtra("wx")
                certificate = ""
                jobSeekStatus = userInfo.jobSeekStatus
            }
            // 个人优势
            advantage = intent.getStringExtra("advantage")
            // 教育经历
            resumeEducationReqDto = getParcelableExtra(intent, "education", BriefEducationRequestBody::class.java)
            // 求职意向
            expectId = id
            // 工作经历
            resumeWorkReqDto = getParcelableExtra(intent, "workExp", BriefWorkExperienceRequestBody::class.java)
        }
    }
}
