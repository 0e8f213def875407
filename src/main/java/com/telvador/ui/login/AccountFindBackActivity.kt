/*
 * Gathers everything the recovery request needs and sends it only when every part is present. The
 * licence image and the authorisation file upload independently. Each one clears its URL field
 * when a new choice starts and sets it only when the upload succeeds, so submit refuses to send
 * while an upload is pending or after one has failed. The template download is guarded by
 * permissionBookDownloading, and its label shows progress until completion or failure resets it.
 */
package com.telvador.ui.login

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.utils.GlideUtils
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivityAccountFindBackBinding
import com.telvador.businessbase.R as BaseR
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.AccountFindRequestBody
import java.io.File

/**
 * 企业账号找回: old and new phone, the SMS code of the new phone, the business licence and the
 * authorisation letter, sent to POST /companyAccountRetrieval.
 */
class AccountFindBackActivity : BaseLoginActivity() {

    private val binding: ActivityAccountFindBackBinding by lazy { ActivityAccountFindBackBinding.bind(containerView) }

    /**
     * Stays empty until the licence upload completes; a blank value is what submit rejects.
     */
    private var businessImgUrl = ""
    private var permissionBookUrl = ""
    /**
     * Set to true only when a download actually starts, after the URL request has succeeded, and
     * cleared in onComplete or onFail. While it is true, taps on the template link do nothing.
     */
    private var permissionBookDownloading = false

    override fun showTitle(): String {
        return "账号找回"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_account_find_back
    }

    override fun init() {
        binding.apply {
            btnSend.setOnClickListener {
                if (edtAccountNew.text.toString().isBlank()) {
                    showToast(this@AccountFindBackActivity, "请输入新手机号")
                    return@setOnClickListener
                }
                // The code goes to the new number, which is checked for blank first; the old
                // number plays no part in sending it.
                sendSmsCode(btnSend, edtAccountNew.text.toString())
            }
            // INVISIBLE keeps the preview's space in the layout until an image is chosen.
            imgBusiness.visibility = View.INVISIBLE
            btnAddBusinessImg.setOnClickListener { chooseBusinessImg() }
            imgBusiness.setOnClickListener { chooseBusinessImg() }
            layoutPermissionBook.setOnClickListener { selectPermissionBook() }
            downloadTemplate.text = resources.getString(BaseR.string.download_template)
            downloadTemplate.setOnClickListener {
                if (permissionBookDownloading) {
                    return@setOnClickListener
                }
                // The URL request and the download run only inside needStoragePermission's
                // callback.
                needStoragePermission {
                    RequestUtils.doRequestResult(lifecycleScope, {
                        RequestUtils.request.getPermissionBookUrl()
                    }, {
                        // When data is null, this shows the server msg or the download-failed text
                        // instead of downloading.
                        it?.data?.let { it1 -> downloadPermissionBookTemplate(it1.url) } ?: showToast(this@AccountFindBackActivity, it?.msg ?: "下载失败")
                    }, {
                        showToast(this@AccountFindBackActivity, it?.msg ?: "下载失败")
                    })
                }
            }
            btnConfirm.setOnClickListener { submit() }
        }
    }

    private fun submit() {
        binding.apply {
            // The checks run in field order, and the first failure stops with its own toast. For
            // example, with both phones filled but no code, the code prompt is shown.
            if (edtAccountOld.text.toString().isBlank()) {
                showToast(this@AccountFindBackActivity, "请输入原手机号")
                return
            }
            if (edtAccountNew.text.toString().isBlank()) {
                showToast(this@AccountFindBackActivity, "请输入新手机号")
                return
            }
            if (edtCode.text.toString().isBlank()) {
                showToast(this@AccountFindBackActivity, "请输入验证码")
                return
            }
            if (businessImgUrl.isBlank()) {
                showToast(this@AccountFindBackActivity, "请上传营业执照")
                return
            }
            if (permissionBookUrl.isBlank()) {
                showToast(this@AccountFindBackActivity, "请上传授权书")
                return
            }
            val body = AccountFindRequestBody(
                businessLicenseUrl = businessImgUrl,
                code = edtCode.text.toString(),
                newEmpowerUrl = permissionBookUrl,
                newPhone = edtAccountNew.text.toString(),
                oldPhone = edtAccountOld.text.toString()
            )
            RequestUtils.doRequestResult(lifecycleScope, {
                RequestUtils.request.accountFindBack(body)
            }, {
                // On success the screen shows the server msg if there is one, otherwise a success
                // text, and then closes.
                showToast(this@AccountFindBackActivity, it?.msg ?: "提交成功")
                finish()
            }, {
                showToast(this@AccountFindBackActivity, it?.msg ?: "提交失败")
            })
        }
    }

    private fun chooseBusinessImg() {
        selectSingleImg {
            binding.apply {
                imgBusiness.visibility = View.VISIBLE
                GlideUtils.show(this@AccountFindBackActivity, it, imgBusiness)
                // Cleared before the upload so that an older URL cannot be submitted while the new
                // image is still uploading.
                businessImgUrl = ""
                loadingBar.visibility = View.VISIBLE
                // The licence upload passes type "5", while the authorisation file passes "1".
                uploadFile(File(it), "5", object : DownloadProgressListener {
                    override fun onProgress(progress: Int) {
                    }

                    override fun onComplete(value: String) {
                        businessImgUrl = value
                        loadingBar.visibility = View.GONE
                    }

                    override fun onFail(description: String?) {
                        showToast(this@AccountFindBackActivity, "上传失败")
                        loadingBar.visibility = View.GONE
                        // The preview is hidden with GONE and businessImgUrl stays empty, so
                        // submit keeps asking for the licence.
                        imgBusiness.visibility = View.GONE
                    }
                })
            }
        }
    }

    private fun selectPermissionBook() {
        selectFile { file ->
            binding.apply {
                // Name, size and type are shown as soon as the file is picked; onFail clears them
                // again.
                tvFileName.text = file.name
                tvFileSize.text = FileUtils.getFileSize(file)
                tvFileType.text = FileUtils.getFileTypeByExtension(file.extension)
                btnAddPermissionBook.visibility = View.GONE
                loadingBar2.visibility = View.VISIBLE
                // Cleared so that submit waits for this upload rather than reusing an earlier
                // file's URL.
                permissionBookUrl = ""
                uploadFile(file, "1", object : DownloadProgressListener {
                    override fun onProgress(progress: Int) {
                    }

                    override fun onComplete(value: String) {
                        permissionBookUrl = value
                        loadingBar2.visibility = View.GONE
                    }

                    override fun onFail(description: String?) {
                        showToast(this@AccountFindBackActivity, "上传失败")
                        // Restores the add button so another file can be picked after a failure.
                        btnAddPermissionBook.visibility = View.VISIBLE
                        loadingBar2.visibility = View.GONE
                        tvFileType.text = ""
                        tvFileName.text = ""
                        tvFileSize.text = ""
                    }
                })
            }
        }
    }

    private fun downloadPermissionBookTemplate(downloadUrl: String) {
        permissionBookDownloading = true
        downloadFile(downloadUrl, object : DownloadProgressListener {
            override fun onProgress(progress: Int) {
                // Appends the percentage to the template text; for example, progress 42 shows the
                // label followed by "42%".
                binding.downloadTemplate.text = resources.getString(BaseR.string.download_template) + progress + "%"
            }

            override fun onComplete(value: String) {
                permissionBookDownloading = false
                // Shows the value passed to onComplete and puts back the plain label.
                showToast(this@AccountFindBackActivity, "下载完成: " + value)
                binding.downloadTemplate.text = resources.getString(BaseR.string.download_template)
            }

            override fun onFail(description: String?) {
                permissionBookDownloading = false
                showToast(this@AccountFindBackActivity, "文件下载失败")
                binding.downloadTemplate.text = resources.getString(BaseR.string.download_template)
            }
        })
    }
}
