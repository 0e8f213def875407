/*
 * Edits the personal-advantage text of a resume in one of two modes, chosen by the "state" intent
 * extra. In "new" mode the screen is a wizard step: it prefills from the "brief_advantage" draft
 * in the "mmkv_user" store, and Next saves the draft and forwards the same intent to
 * ExpectListSelectActivity. In that mode it only closes itself once that step reports RESULT_OK.
 * In any other mode it prefills from the "content" extra, and Save submits the text through
 * RequestUtils before finishing with RESULT_OK. Pressing back in either mode writes the current
 * text to the draft.
 */
package com.telvador.person.ui.activity.brief

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefAdvantageRequestBody
import com.telvador.person.R
import com.telvador.person.databinding.ActivityBriefUpdateAdvantageBinding

/*
* 描述 :个人优势
* */
class BriefUpdateAdvantageActivity : BaseActivity() {

    private val binding: ActivityBriefUpdateAdvantageBinding by lazy {
        ActivityBriefUpdateAdvantageBinding.bind(
            containerView
        )
    }

    override fun showTitle(): String {
        return "个人优势"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_brief_update_advantage
    }

    private fun doCheckNew() {
        //区分新建编辑
        binding.tvDesc.visibility =
            if (intent.getStringExtra("state")=="new") View.VISIBLE else View.GONE
        binding.tvDesc.text = "个人优势"
        binding.layoutNext.visibility =
            if (intent.getStringExtra("state")=="new") View.VISIBLE else View.GONE
        binding.btnSave.visibility =
            if (intent.getStringExtra("state")=="new") View.GONE else View.VISIBLE
        // Reads go to whichever store was switched to last, so the switch must precede the
        // getString for the draft.
        MMKVUtils.switch(
            "mmkv_user"
        )
        initData(
            if (intent.getStringExtra("state")=="new")
                MMKVUtils.getString("brief_advantage")
            else intent.getStringExtra("content")
        )
        binding.btnNext.setOnClickListener {
            MMKVUtils.switch("mmkv_user")
            MMKVUtils.putString("brief_advantage", binding.edtContent.text.toString())

            // Reusing the incoming intent carries its extras, such as "state" and "resumeId",
            // forward to the next step along with "advantage".
            intent.setClass(
                this@BriefUpdateAdvantageActivity, ExpectListSelectActivity::class.java
            )
            intent.putExtra("advantage", binding.edtContent.text.toString())
            // Request code 3456 must match the check in onActivityResult, or the wizard chain will
            // not unwind.
            startActivityForResult(intent, 3456)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the next step is relayed, with that step's data, so each wizard
        // screen finishes in turn back to the caller; a cancel leaves this screen open for further
        // editing.
        if (requestCode == 3456 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }


    override fun init() {
        doCheckNew()

        binding.btnSave.setOnClickListener {
            submitEdit()
        }
    }

    private fun initData(content: String?) {
        // The counter is the content length over 2000; for example, null content gives "0/2000"
        // and a 15-character text gives "15/2000".
        binding.tvCount.text = "${content?.length ?: 0}/2000"
        binding.edtContent.setText(content)
        // The watcher is registered after setText, so the prefill does not trigger it; afterwards
        // it refreshes the counter on every edit.
        binding.edtContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvCount.text = "${s?.length ?: 0}/2000"
            }

        })
    }

    /*提交编辑*/
    private fun submitEdit() {
        RequestUtils.doRequestResult(this.lifecycleScope, {
            RequestUtils.request.editBriefAdvantage(BriefAdvantageRequestBody().apply {
                // A missing "resumeId" extra is sent as 0.
                id = intent.getIntExtra("resumeId", 0)
                advantage = binding.edtContent.text.toString()
                // The user id must be read from the "mmkv_user" store, so the switch comes right
                // before getInt, inside the body builder.
                MMKVUtils.switch(
                    "mmkv_user"
                )
                userId = MMKVUtils.getInt("mmkv_user_userid")
            })
        }, {
            setResult(RESULT_OK)
            finish()
        }, {
            // Shows the server's message when the error carries one, otherwise a generic failure
            // text.
            showToast(this, it?.msg ?: "提交失败")
        })
    }


    /**返回时保存草稿
     */
    override fun onBackPressed() {
        // The draft is overwritten even in edit mode, so the next "new" flow starts from this
        // text.
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putString("brief_advantage", binding.edtContent.text.toString())
        super.onBackPressed()
    }
}
