/*
 * Lets the user close their account. It shows the stored real name and user ID from the
 * "mmkv_user" store, and cancel just goes back. Confirm opens a notice dialog, and the unregister
 * request is sent only when that dialog is confirmed. Success calls logout(), while failure shows
 * a toast with the server's message or a fallback text.
 */
package com.telvador.businessbase.ui.user

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityUnregisterBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.RequestUtils.doRequestResult

class UnRegisterActivity: BaseActivity() {
    private val binding by lazy { ActivityUnregisterBinding.bind(containerView) }

    override fun showTitle(): String = "注销账号"

    override fun activityContentId(): Int = R.layout.activity_unregister

    override fun init() {
        MMKVUtils.switch("mmkv_user")
        // The store is switched first so that both values come from "mmkv_user". The ID is read as
        // an int and shown in brackets after the name.
        binding.tvAccount.text = "${MMKVUtils.getString("mmkv_user_real_name")}(ID:${MMKVUtils.getInt("mmkv_user_userid")})"

        binding.btnCancel.setOnClickListener {
            toolbarBack()
        }

        binding.btnConfirm.setOnClickListener {
            showNoticeDialog("确认注销?", object : OnDialogListener<Any> {
                // A negative answer does nothing, so the account stays active.
                override fun onPositive(value: Any?) {
                    lifecycleScope.doRequestResult({
                        RequestUtils.request.unRegister()
                    }, {
                        logout()
                    }, {
                        // "操作失败" is shown when the error carries no message.
                        showToast(it?.msg ?: "操作失败")
                    })
                }

                override fun onNegative() {

                }
            })
        }
    }


}
