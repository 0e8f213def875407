/*
 * Edits the phone, email and WeChat contact fields of a resume, and the "state" extra switches
 * between a wizard step and a plain edit form. All three fields are prefilled from the "phone",
 * "mail" and "wx" extras. In "new" mode, Next validates the fields and forwards the same intent,
 * with the fields put under the same keys, to BriefUpdateJobExperienceActivity. It finishes only
 * when that step returns RESULT_OK. Otherwise Save validates the fields, sends them with the
 * resume and user ids through RequestUtils, and finishes with RESULT_OK on success.
 */
package com.telvador.person.ui.activity.brief

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.PatternUtils
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefContactRequestBody
import com.telvador.person.R
import com.telvador.person.databinding.ActivityBriefUpdateContactBinding

/*
* 描述 :联系方式
* */
class BriefUpdateContactActivity : BaseActivity() {
    internal val binding: ActivityBriefUpdateContactBinding by lazy {
        ActivityBriefUpdateContactBinding.bind(
            containerView
        )
    }

    override fun showTitle(): String {
        return "联系方式"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_brief_update_contact
    }


    /**
     * 区分新建编辑
     */
    private fun doCheckNew() {
        binding.tvDesc.visibility =
            if (intent.getStringExtra("state")=="new") View.VISIBLE else View.GONE
        binding.tvDesc.text = "联系方式"
        binding.layoutNext.visibility =
            if (intent.getStringExtra("state")=="new") View.VISIBLE else View.GONE
        binding.btnSave.visibility =
            if (intent.getStringExtra("state")=="new") View.GONE else View.VISIBLE
        // Validation runs before navigating, so an invalid form keeps the user on this step with a
        // toast.
        binding.btnNext.setOnClickListener {
            if (checkParams()) {
                intent.setClass(
                    this@BriefUpdateContactActivity,
                    BriefUpdateJobExperienceActivity::class.java
                )
                intent.putExtra("phone", binding.edtPhone.text.toString())
                intent.putExtra("mail", binding.edtMail.text.toString())
                intent.putExtra("wx", binding.edtWechat.text.toString())
                // Request code 3456 pairs with the check in onActivityResult so that an OK from
                // the job-experience step unwinds through this screen.
                startActivityForResult(intent, 3456)
            }
        }
    }


    private fun checkParams(): Boolean {
        // Checks stop at the first failure, so only one toast appears; the phone must be non-blank
        // and pass PatternUtils.isValidPhone, while email and WeChat are only required to be
        // non-blank.
        if (binding.edtPhone.text.isNullOrBlank() || !PatternUtils.isValidPhone(binding.edtPhone.text.toString())) {
            showToast(this, "请填写正确的手机号")
            return false
        }
        if (binding.edtMail.text.isNullOrBlank()) {
            showToast(this, "请填写邮箱")
            return false
        }
        if (binding.edtWechat.text.isNullOrBlank()) {
            showToast(this, "请填写微信号")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel, leaves this screen open with its entries intact.
        if (requestCode == 3456 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun init() {
        doCheckNew()

        // Prefilling runs after doCheckNew, so both modes show whatever values the caller passed
        // in.
        binding.edtPhone.setText(intent.getStringExtra("phone"))
        binding.edtWechat.setText(intent.getStringExtra("wx"))
        binding.edtMail.setText(intent.getStringExtra("mail"))

        binding.btnSave.setOnClickListener {
            if (checkParams()) {
                RequestUtils.doRequestResult(this.lifecycleScope, {
                    RequestUtils.request.editBriefContact(BriefContactRequestBody().apply {
                        phone = binding.edtPhone.text.toString()
                        wx = binding.edtWechat.text.toString()
                        email = binding.edtMail.text.toString()
                        // A missing "resumeId" extra is sent as -1.
                        id = intent.getIntExtra("resumeId", -1)
                        // The user id is read from the "mmkv_user" store, so the switch must come
                        // before getInt.
                        MMKVUtils.switch(
                            "mmkv_user"
                        )
                        userId = MMKVUtils.getInt("mmkv_user_userid")
                    })
                }, {
                    setResult(RESULT_OK)
                    finish()
                }, {
                    // Falls back to a generic failure message when the error has no text.
                    showToast(this, it?.msg ?: "提交失败")
                })
            }
        }
    }
}
