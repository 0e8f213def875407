/*
 * Shows and edits the signed-in user's account details: avatar, nickname, real name, ID, WeChat
 * ID, invite code, address and company block. init wires click handlers, and onResume calls the
 * base class's getUpdateUserInfo on every return to the screen. doElseAfterSaveUserInfo overrides
 * a base hook to fill the views from a UserResponse.UserData, while showLocalData fills the same
 * views from the "mmkv_user" MMKV store. Avatar changes go through two steps: the file is uploaded
 * first, then the URL that comes back is submitted to the server.
 */
package com.telvador.businessbase.ui.user

import android.content.Intent
import android.view.View
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.BaseUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityUserInfoBinding
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.RequestUtils.doRequestResult
import com.telvador.businessbase.net.body.UpdateUserHeadRequestBody
import com.telvador.businessbase.net.body.UpdateUserWechatRequestBody
import com.telvador.businessbase.net.response.UserResponse
import com.telvador.businessbase.ui.dialog.EditLineDialog
import com.telvador.businessbase.ui.dialog.WindowSelectPhoto
import androidx.lifecycle.lifecycleScope
import java.io.File

/**
 * 个人信息
 */
class UserInfoActivity : BaseActivity() {

    /**
     * Bound on first access, then reused for every later access through binding.
     */
    private val binding by lazy { ActivityUserInfoBinding.bind(containerView) }

    override fun showTitle() = "账户信息"

    override fun activityContentId() = R.layout.activity_user_info

    override fun init() {
        binding.run {
            imgHead.setOnClickListener { showWindow(photoPickWindow) }
            layoutNickname.setOnClickListener {
                startActivity(Intent(this@UserInfoActivity, UpdateNicknameActivity::class.java))
            }
            layoutAddress.setOnClickListener {
                // The request code 1234 must match the check in onActivityResult, or the picked
                // address is ignored.
                startActivityForResult(Intent(this@UserInfoActivity, UpdateAddressActivity::class.java), 1234)
            }
            layoutWechat.setOnClickListener {
                EditLineDialog(
                    this@UserInfoActivity,
                    object : OnDialogListener<String> {
                        override fun onPositive(value: String) {
                            // Only the positive button submits; the entered text goes to the
                            // server before the WeChat field changes.
                            updateWx(value)
                        }

                        override fun onNegative() {}
                    },
                    "微信号",
                    "请输入", "请输入", 100
                ).show()
            }
        }
        initCompanyView()
    }

    private fun updateWx(value: String) {
        lifecycleScope.doRequestResult(
            { RequestUtils.request.updateWechat(UpdateUserWechatRequestBody(value)) },
            {
                // Selects the "mmkv_user" store before writing, the same store showLocalData
                // selects before reading "mmkv_wechat".
                MMKVUtils.switch_("mmkv_user")
                MMKVUtils.putString("mmkv_wechat", value)
                // The label is updated only after the server accepts the change.
                binding.tvWechat.text = value
            },
            {
                // Uses the server's message when the error carries one, else a generic failure
                // text.
                showToast(this, it?.msg ?: "修改失败")
            }
        )
    }

    private fun initCompanyView() {
        // Both company layouts start hidden; showCompanyInfo or the non-company branch sets them
        // later.
        binding.layoutCompanyAuthored.visibility = View.GONE
        binding.layoutCompanyNotAuthored.visibility = View.GONE
        binding.layoutCompanyNotAuthored.setOnClickListener {
            startActivity(Intent(this, CompanyIdentifyActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        getUpdateUserInfo()
    }

    /**
     * 选择头像
     */
    private val photoPickWindow by lazy {
        WindowSelectPhoto(this, object : OnDialogListener<Boolean> {
            override fun onPositive(value: Boolean) {
                // The dialog reports true for picking from the gallery and false for the camera;
                // both paths hand the image path to uploadHeadImg.
                if (value) {
                    selectSingleImg { uploadHeadImg(it) }
                } else {
                    takePhoto { uploadHeadImg(it) }
                }
            }

            override fun onNegative() {}
        })
    }

    /**
     * 上传头像
     */
    private fun uploadHeadImg(path: String) {
        // The uploaded file's result string from onComplete is used as the avatar URL in
        // updateHeadImage; progress is ignored.
        uploadFile(File(path), "6", object : DownloadProgressListener {
            override fun onProgress(progress: Int) {
            }

            override fun onComplete(value: String) {
                updateHeadImage(value)
            }

            override fun onFail(value: String?) {
                showToast(this@UserInfoActivity, "修改失败")
            }
        })
    }

    private fun updateHeadImage(url: String) {
        lifecycleScope.doRequestResult({
            RequestUtils.request.updateUserHead(UpdateUserHeadRequestBody(url))
        }, {
            // Shows the server's message on success, falling back to a fixed success text.
            showToast(this, it?.msg ?: "提交成功")
        }, {
            showToast(this, it?.msg ?: "修改失败")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request 1234 with RESULT_OK; a null Intent returns early, and a missing
        // "address" extra sets the text to null.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                data ?: return
                val address = data.getStringExtra("address")
                // tvAddress is also written by showCompanyInfo with the company address, so
                // whichever runs last wins.
                binding.tvAddress.text = address
            }
        }
    }

    override fun doElseAfterSaveUserInfo(userData: UserResponse.UserData) {
        super.doElseAfterSaveUserInfo(userData)
        userData.avatar.let { avatar ->
            GlideUtils.show(this, avatar, binding.imgHead)
        }
        binding.tvNickname.text = userData.nickName ?: ""
        binding.tvName.text = userData.realName ?: ""
        // The ID is prefixed as text; for example, userId 42 shows "ID:42".
        binding.tvId.text = "ID:" + userData.userId
        binding.tvWechat.text = userData.wx ?: ""

        binding.tvInviteCode.text = userData.invitationCode ?: ""
        // The listener reads the label at click time, so it copies whatever code is currently
        // shown.
        binding.btnCopy.setOnClickListener {
            // A blank invite code copies nothing. The toast appears only when copyStr returns
            // true.
            if (binding.tvInviteCode.text.isNotBlank()) {
                if (BaseUtils.copyStr(this, binding.tvInviteCode.text.toString())) {
                    showToast(this, "已复制到剪贴板")
                }
            }
        }
        //公司信息
        if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
            showCompanyInfo(
                userData.userType == "03",
                userData.companyName,
                userData.linker,
                userData.linkPhone,
                userData.companyAddress
            )
        } else {
            // When the flag is false, both company layouts stay hidden.
            binding.layoutCompanyAuthored.visibility = View.GONE
            binding.layoutCompanyNotAuthored.visibility = View.GONE
        }
    }

    /**
     * 展示数据
     */
    private fun showLocalData() {
        // Every read below uses keys from the "mmkv_user" store, so it must be selected first.
        MMKVUtils.switch_("mmkv_user")
        val avatar =
            MMKVUtils.getString("mmkv_user_headimg")
        GlideUtils.show(this, avatar, binding.imgHead)

        binding.tvNickname.text =
            MMKVUtils.getString("mmkv_user_name")
        binding.tvName.text =
            MMKVUtils.getString("mmkv_user_real_name")
        binding.tvId.text =
            MMKVUtils.getInt("mmkv_user_userid").toString()
        binding.tvWechat.text =
            MMKVUtils.getString("mmkv_wechat")

        //公司信息
        if (MMKVUtils.getBoolean("mmkv_user_is_company")
        ) {
            showCompanyInfo(
                MMKVUtils.getString(
                    "mmkv_user_type"
                ) == "03",
                MMKVUtils.getString(
                    "mmkv_user_company_name"
                )
                ,
                MMKVUtils.getString(
                    "mmkv_user_company_linker"
                ),
                MMKVUtils.getString(
                    "mmkv_user_company_link_phone"
                ),
                MMKVUtils.getString(
                    "mmkv_user_company_address"
                )
            )
        } else {
            binding.layoutCompanyAuthored.visibility = View.GONE
            binding.layoutCompanyNotAuthored.visibility = View.GONE
        }
    }

    /**
     * 展示公司信息
     */
    private fun showCompanyInfo(
        show: Boolean,
        coName: String? = "",
        linker: String? = "",
        linkPhone: String? = "",
        address: String? = ""
    ) {
        // The two layouts are exclusive: show=true makes the authored layout visible and hides the
        // other, and show=false does the reverse.
        binding.layoutCompanyNotAuthored.visibility = if (show) View.GONE else View.VISIBLE
        binding.layoutCompanyAuthored.visibility = if (show) View.VISIBLE else View.GONE
        // Text fields are written only when show is true; otherwise earlier values stay in the
        // hidden views.
        if (show) {
            binding.tvCompanyName.text = coName
            binding.tvContactPerson.text = linker
            binding.tvContactPhone.text = linkPhone
            binding.tvAddress.text = address
        }
    }
}
