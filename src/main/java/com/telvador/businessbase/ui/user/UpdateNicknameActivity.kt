/*
 * Checks the entered nickname on the client, then sends it with updateNickname. The screen closes
 * only on a successful response; a failure shows the server message or a fallback and leaves the
 * input in place for another try.
 */
package com.telvador.businessbase.ui.user

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityUpdateNicknameBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.UpdateNicknameRequestBody

class UpdateNicknameActivity : BaseActivity() {
    private val binding: ActivityUpdateNicknameBinding by lazy { ActivityUpdateNicknameBinding.bind(containerView) }
    override fun showTitle(): String {
        return "修改昵称"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_update_nickname
    }

    override fun init() {
        binding.btnSubmit.setOnClickListener {
            val text = binding.edtNickname.text
            // The length check runs first, so an empty field gets the length message; e.g. "" has
            // length 0 < 2.
            if (text.length < 2 || text.length > 20) {
                showToast("长度应在2-20之间")
                return@setOnClickListener
            }
            // Only whitespace of length 2–20 reaches this check; e.g. "   " has length 3, passes
            // the length test and is rejected here.
            if (text.isBlank()) {
                showToast("不能为空")
                return@setOnClickListener
            }
            updateNickname(text.toString())
        }
    }

    private fun updateNickname(nickname: String) {
        RequestUtils.doRequestResult(lifecycleScope,
            {
                RequestUtils.request.updateNickname(UpdateNicknameRequestBody(nickname))
            },
            {
                // On success the server message is passed through with no fallback text, and the
                // screen then closes.
                showToast(it?.msg)
                finish()
            },
            {
                showToast(it?.msg ?: "修改失败")
            })
    }
}
