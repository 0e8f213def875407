/*
 * Runs a two-page company registration form whose pages share one confirm button. The `isStepOne`
 * flag decides which page `showView` shows and what the confirm and toolbar back buttons do. Page
 * one checks personal and address fields. Page two checks the company fields and the two uploaded
 * documents, then sends one `RegisterRequestBody` built from the views of both pages. File picks
 * clear a stored URL and start an upload whose callback fills it in, so a form cannot be submitted
 * with a stale or unfinished upload.
 */
package com.telvador.ui.login

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.PatternUtils
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.databinding.ActivityRegisterBinding
import com.telvador.businessbase.R as BaseR
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.net.body.RegisterRequestBody
import java.io.File

/**
 * Calls several helpers without a qualifier, such as `needStoragePermission`, `selectFile`,
 * `uploadFile`, `downloadFile` and `getProvinceData`, and overrides `onSelectIndustry` to receive
 * the industry picker's result.
 */
class RegisterActivity: BaseActivity() {

    /**
     * Set when a template download starts and cleared in its `onComplete` or `onFail`, so extra
     * taps on the template link are ignored while a download runs.
     */
    private var permissionBookDownloading = false

    /**
     * Binds to the already inflated `containerView` on first access, so nothing may read `binding`
     * before that view exists.
     */
    internal val binding: ActivityRegisterBinding by lazy { ActivityRegisterBinding.bind(containerView)}

    /**
     * True while the personal-details page is shown. The confirm listener, `toolbarBack` and
     * `showView` all branch on it.
     */
    private var isStepOne = true

    /**
     * An empty value means no finished upload. Each new pick clears it, and only the upload's
     * `onComplete` sets it, so `doStepTwo` refuses to submit while an upload is running or after
     * one has failed.
     */
    private var businessImgUrl = ""
    private var permissionBookUrl = ""

    /**
     * -1 means no industry chosen yet. `onSelectIndustry` sets both values together from the same
     * entry.
     */
    private var professionIdSelect = -1
    private var professionTypeIdSelect = -1

    override fun showTitle(): String {
        return "注册"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_register
    }

    /**
     * Starts on page one each time it runs, then wires every button.
     */
    override fun init() {
        binding.apply {
            isStepOne = true
            showView()
            btnConfirm.setOnClickListener {
                if (isStepOne) {
                    doStepOne()
                } else {
                    doStepTwo()
                }
            }

            // Resets the label, because download progress appends a percentage to the same text.
            downloadTemplate.setText(resources.getString(BaseR.string.download_template))
            downloadTemplate.setOnClickListener {
                if (permissionBookDownloading) {
                    return@setOnClickListener
                }
                // Asks for storage permission, fetches the template URL from the server and then
                // downloads it. A response without data shows the server message, or a default
                // failure text when there is none.
                needStoragePermission {
                    RequestUtils.doRequestResult(lifecycleScope, {
                        RequestUtils.request.getPermissionBookUrl()
                    },{
                        it?.data?.let { it1 -> downloadPermissionBookTemplate(it1.url) } ?: showToast(this@RegisterActivity, it?.msg?:"下载失败")
                    }, {
                        showToast(this@RegisterActivity, it?.msg?:"下载失败")
                    })
                }
            }

            layoutPermissionBook.setOnClickListener {
                selectPermissionBook()
            }

            btnProvince.setOnClickListener {
                showPCAPickerView {
                    // Null parts become empty strings. `doStepOne` only checks this text for
                    // blankness, and the area codes are read later from `getProvinceData`.
                    tvProvince.text = (it.province?:"") + (it.city?:"") + (it.area?:"")
                }
            }

            layoutBusiness.visibility = View.VISIBLE
            // INVISIBLE keeps the preview's space in the layout until the first image is picked.
            imgBusiness.visibility = View.INVISIBLE
            btnAddBusinessImg.setOnClickListener {
                chooseBusinessImg()
            }
            imgBusiness.setOnClickListener {
                chooseBusinessImg()
            }

            btnIndustry.setOnClickListener {
                // Hides the keyboard before opening the industry selector. The choice comes back
                // through `onSelectIndustry`.
                closeInputSoftKeyboard(root) {
                    goSelectIndustry()
                }
            }
        }
    }

    /**
     * Shows the picked image right away and clears the old URL before uploading, so the previous
     * image's URL cannot be submitted with the new preview.
     */
    private fun chooseBusinessImg() {
        selectSingleImg {
            binding.apply {
                imgBusiness.visibility = View.VISIBLE
                GlideUtils.show(this@RegisterActivity, it, imgBusiness)
                loadingBar.visibility = View.VISIBLE
                businessImgUrl = ""
                uploadBusinessImg(File(it))
            }
        }
    }

    private fun showView() {
        binding.apply {
            layoutStep1.visibility = if (isStepOne) View.VISIBLE else View.GONE
            layoutStep2.visibility = if (isStepOne) View.GONE else View.VISIBLE
            btnConfirm.setText(resources.getString(if (isStepOne) BaseR.string.next else BaseR.string.submit))
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast, so the form stays on
     * page one. The ID number is also checked against `PatternUtils`, while the phone is only
     * checked for blankness.
     */
    private fun doStepOne() {
        binding.apply {
            if (edtRealName.text.toString().isBlank()) {
                showToast(this@RegisterActivity, "请填写真实姓名")
                return
            }
            if (edtIdCard.text.toString().isBlank() or !PatternUtils.isValidIdNo(edtIdCard.text.toString())) {
                showToast(this@RegisterActivity, "请填写正确的身份证号")
                return
            }
            if (edtContactPerson.text.toString().isBlank()) {
                showToast(this@RegisterActivity, "请输入企业联系人")
                return
            }
            if (edtContactPhone.text.toString().isBlank()) {
                showToast(this@RegisterActivity, "请输入正确的联系电话")
                return
            }
            if (tvProvince.text.toString().isBlank()) {
                showToast(this@RegisterActivity, "请选择省市区")
                return
            }
            if (edtAddress.text.toString().isBlank()) {
                showToast(this@RegisterActivity, "请填写详细地址")
                return
            }
        }
        // The page-one views keep their text after this switch, and `doStepTwo` reads them when it
        // builds the request.
        isStepOne = false
        showView()
    }

    private fun doStepTwo() {
        binding.apply {
            if (edtCompanyName.text.toString().isBlank()) {
                showToast(this@RegisterActivity, "请填写企业全称")
                return
            }

            if (professionIdSelect == -1 || professionTypeIdSelect == -1) {
                showToast(this@RegisterActivity, "请选择所属行业")
                return
            }

            // This is also blank while an upload is still running, because `chooseBusinessImg`
            // cleared it.
            if (businessImgUrl.isBlank()) {
                showToast(this@RegisterActivity, "请上传营业执照")
                return
            }

            if (permissionBookUrl.isBlank()) {
                showToast(this@RegisterActivity, "请上传授权书")
                return
            }

            // Combines the fields from both pages. `getProvinceData` is called once for each of
            // the three region codes, and a null result sends an empty string.
            val body = RegisterRequestBody().apply {
                address = edtAddress.text.toString()
                areaCode = getProvinceData()?.areaCode?:""
                businessLicenseUrl = businessImgUrl
                realName = edtRealName.text.toString()
                cardNo = edtIdCard.text.toString()
                channel = "3"
                cityCode = getProvinceData()?.cityCode?:""
                companyName = edtCompanyName.text.toString()
                empowerUrl = permissionBookUrl
                invitationCode = edtInviteCode.text.toString()
                linkPhone = edtContactPhone.text.toString()
                linker = edtContactPerson.text.toString()
                professionId = professionIdSelect
                professionTypeId = professionTypeIdSelect
                provinceCode = getProvinceData()?.provinceCode?:""
                userType = "03"
                // The activity must be started with a "phone" string extra, otherwise `!!` throws
                // a NullPointerException.
                username = intent.getStringExtra("phone")!!
            }
            RequestUtils.doRequestResult(lifecycleScope, {
                RequestUtils.request.register(body)
            },{
                // A message containing the illegal-parameter text is shown as an ID-number error,
                // any other message counts as success, and a null message does nothing.
                it?.msg?.let { msg ->
                    if (msg.contains("参数非法")) {
                        showToast(this@RegisterActivity, "请输入正确的身份证号码")
                    } else {
                        registerSuccess()
                    }
                }
            }, {
                showToast(this@RegisterActivity, it?.msg?:"注册失败")
            })
        }
    }

    /**
     * Only the first entry is used. An empty list leaves the previous selection and label
     * unchanged.
     */
    override fun onSelectIndustry(single: Boolean, data: List<IndustryLeafData>) {
        if (data.isNotEmpty()) {
            professionIdSelect = data[0].id
            professionTypeIdSelect = data[0].typeId
            binding.tvBelong.text = data[0].text
        }
    }

    private fun registerSuccess() {
        startActivity(Intent(this@RegisterActivity, RegisterSuccessActivity::class.java))
        finish()
    }

    /**
     * On page one this goes back to the login screen with a left slide and finishes. On page two
     * it only returns to page one, and the typed values are kept.
     */
    override fun toolbarBack() {
        if (isStepOne) {
            startActivity(Intent(this, LoginActivity::class.java))
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            finish()
        } else {
            isStepOne = true
            showView()
        }
    }

    /**
     * The invalid-file toast appears only when both the path and the name are blank. A blank path
     * with a non-blank name still goes on to build a `File` from the empty path.
     */
    private fun selectPermissionBook() {
        selectFile {
            val fileName = it.name
            val filePath = it.absolutePath

            if (filePath.isBlank()) {
                if (fileName.isBlank()) {
                    showToast(this, "文件无效，请重试")
                    return@selectFile
                }
            }

            val file = File(filePath)

            // Fills in the name, size and type badge, hides the add button, shows progress and
            // clears the old URL before the upload starts.
            binding.apply {
                tvFileName.text = fileName
                tvFileSize.text = FileUtils.getFileSize(file)
                val fileType = FileUtils.getFileTypeByExtension(file.extension)
                tvFileType.text = fileType
                tvFileType.setBackgroundResource(getFileTypeBackgroundRes(fileType))
                btnAddPermissionBook.visibility = View.GONE
                loadingBar2.visibility = View.VISIBLE
                permissionBookUrl = ""
                uploadPermissionBook(file)
            }
        }
    }

    /**
     * Progress updates are ignored. A failure hides the preview, so the user must pick an image
     * again. The catch only covers exceptions thrown while the upload is being started.
     */
    private fun uploadBusinessImg(file: File) {
        binding.apply {
            loadingBar.visibility = View.VISIBLE
            try {
                uploadFile(file, "5", object: DownloadProgressListener {
                    override fun onProgress(progress: Int) {
                    }

                    override fun onComplete(value: String) {
                        businessImgUrl = value
                        loadingBar.visibility = View.GONE
                    }

                    override fun onFail(errorInfo: String?) {
                        showToast(this@RegisterActivity, "上传失败")
                        loadingBar.visibility = View.GONE
                        imgBusiness.visibility = View.GONE
                    }
                })
            } catch (e: Exception) {
                showToast(this@RegisterActivity, "上传失败")
            }
        }
    }

    /**
     * On failure this restores the add button and blanks the file badge and labels, returning the
     * area to its unpicked look.
     */
    private fun uploadPermissionBook(file: File) {
        binding.apply {
            try {
                uploadFile(file, "1", object: DownloadProgressListener {
                    override fun onProgress(progress: Int) {
                    }

                    override fun onComplete(value: String) {
                        showToast(this@RegisterActivity, "上传成功")
                        permissionBookUrl = value
                        btnAddPermissionBook.visibility = View.GONE
                        loadingBar2.visibility = View.GONE
                    }

                    override fun onFail(errorInfo: String?) {
                        showToast(this@RegisterActivity, "上传失败")
                        btnAddPermissionBook.visibility = View.VISIBLE
                        loadingBar2.visibility = View.GONE
                        tvFileType.setBackgroundColor(resources.getColor(BaseR.color.color_edit_background))
                        tvFileType.text = ""
                        tvFileName.text = ""
                        tvFileSize.text = ""
                    }
                })
            } catch (e: Exception) {
                showToast(this@RegisterActivity, "上传失败")
            }
        }
    }

    /**
     * The busy flag is set before the download starts. Each progress update appends the number and
     * a percent sign to the base label, for example the label followed by "42%". `onComplete`
     * shows the received value in its toast and restores the plain label.
     */
    fun downloadPermissionBookTemplate(downloadUrl: String) {
        permissionBookDownloading = true
        try {
            downloadFile(downloadUrl, object: DownloadProgressListener {
                override fun onProgress(progress: Int) {
                    binding.downloadTemplate.setText(resources.getString(BaseR.string.download_template) + progress + "%")
                }

                override fun onComplete(value: String) {
                    permissionBookDownloading = false
                    showToast(this@RegisterActivity, "下载完成: " + value)
                    binding.downloadTemplate.setText(resources.getString(BaseR.string.download_template))
                }

                override fun onFail(errorInfo: String?) {
                    permissionBookDownloading = false
                    showToast(this@RegisterActivity, "文件下载失败")
                    // `errorInfo` is treated as a local file path, and the file is deleted if it
                    // exists there.
                    errorInfo?.let {
                        val file = File(it)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            showToast(this, "文件下载失败")
        }
    }
}
