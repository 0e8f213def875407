/*
 * Runs the online signing flow for one order: it shows the order details passed in Intent extras,
 * downloads a protocol template, uploads the file the user signed, and submits that upload's URL
 * as the contract. Two fields carry state between the click handlers and the async callbacks.
 * protocolDownloading blocks repeated download taps while a download is running. protocolUrl stays
 * empty until an upload completes and is cleared on every new file selection, so confirming needs
 * a finished upload first. A successful submission sets RESULT_OK and closes the screen, which
 * lets the caller refresh.
 */
package com.telvador.company.ui.activity.order

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.FileUtils
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.OrderSignRequestBody
import com.telvador.businessbase.net.body.ServiceTemplateRequestBody
import com.telvador.company.R
import com.telvador.company.databinding.ActivitySignOnlineBinding
import java.io.File

class SignOnlineActivity : BaseActivity() {

    /**
     * Bound lazily to containerView, so the first access happens in init once the layout exists.
     */
    private val binding: ActivitySignOnlineBinding by lazy {
        ActivitySignOnlineBinding.bind(containerView)
    }

    override fun showTitle(): String {
        return "线上签约"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_sign_online
    }

    /**
     * Set true just before a download starts and reset to false only in that download's onComplete
     * or onFail callback.
     */
    private var protocolDownloading = false
    /**
     * Holds the server value from the last successful upload and is sent as contractUrl by sign.
     */
    private var protocolUrl = ""

    override fun init() {
        setRightContactServant()
        orderInfo()
        binding.download.setOnClickListener {
            if (protocolDownloading) {
                showToast(this, "正在下载中")
                return@setOnClickListener
            }
            getTemplate()
        }
        binding.layoutProtocol.setOnClickListener {
            selectProtocol()
        }
        binding.btnConfirm.setOnClickListener {
            // Covers both cases: no file chosen yet, and an upload that has not finished or has
            // failed.
            if (protocolUrl.isBlank()) {
                showToast(this, "请先上传签署的协议文件")
                return@setOnClickListener
            }
            sign()
        }
    }

    private fun orderInfo() {
        binding.tvOrderNumber.text = intent.getStringExtra("orderNo")
        binding.tvServiceName.text = intent.getStringExtra("name")
        // A missing extra shows as 0.
        binding.tvCount.text = intent.getIntExtra("count", 0).toString()
        binding.tvOrderTime.text = intent.getStringExtra("time")
    }

    /**
     * Returns -1 when the extra is absent, and that -1 is then sent as the id in both the template
     * and sign requests.
     */
    private fun getOrderId() = intent.getIntExtra("orderId", -1)

    private fun getTemplate() {
        // The template request runs only from the callback passed to needStoragePermission.
        needStoragePermission {
            generateTemplate(getOrderId())
        }
    }

    private fun generateTemplate(id: Int) {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.generateServiceTemplate(ServiceTemplateRequestBody(id))
        }, {
            // A null response, data or url falls through the elvis to the failure toast, the same
            // one the error callback shows.
            it?.data?.url?.let { url ->
                downloadProtocolTemplate(url)
            } ?: showToast(this, "下载失败")
        }, {
            showToast(this, "下载失败")
        })
    }

    private fun selectProtocol() {
        selectFile {
            val path = it.absolutePath
            val name = it.name
            // A file is rejected only when both path and name are blank; if just one is blank, it
            // still goes on to upload.
            if (path.isBlank() && name.isBlank()) {
                showToast(this, "文件无效，请重试")
                return@selectFile
            }
            val file = File(path)
            binding.tvFileName.text = name
            binding.tvFileSize.text = FileUtils.getFileSize(file)
            // One derived type string sets both the label and its background through
            // getFileTypeBackgroundRes.
            val type = FileUtils.getFileTypeByExtension(file.extension)
            binding.tvFileType.text = type
            binding.tvFileType.setBackgroundResource(getFileTypeBackgroundRes(type))
            binding.btnAddPermissionBook.visibility = View.GONE
            binding.loadingBar2.visibility = View.VISIBLE
            // Clears the previous URL before uploading, so an old file can't be submitted while
            // the new one is still uploading or after it fails.
            protocolUrl = ""
            uploadProtocol(file)
        }
    }

    private fun uploadProtocol(file: File) {
        try {
            // Upload results come back through the listener, and progress updates are ignored
            // here.
            uploadFile(file,"3",object :DownloadProgressListener{
                override fun onProgress(progress: Int) {
                }

                override fun onComplete(value: String) {
                    showToast(this@SignOnlineActivity, "上传成功")
                    protocolUrl = value
                    binding.btnAddPermissionBook.visibility = View.GONE
                    binding.loadingBar2.visibility = View.GONE
                }

                override fun onFail(value: String?) {
                    showToast(this@SignOnlineActivity, "上传失败")
                    binding.btnAddPermissionBook.visibility = View.VISIBLE
                    binding.loadingBar2.visibility = View.GONE
                    // On failure the file card is blanked, and protocolUrl stays empty because
                    // selectProtocol cleared it.
                    binding.tvFileType.setBackgroundColor(
                        resources.getColor(com.telvador.businessbase.R.color.color_edit_background))
                    binding.tvFileType.text = ""
                    binding.tvFileName.text = ""
                    binding.tvFileSize.text = ""
                }
            })
        }catch (e:Exception){
            showToast(this, "上传失败")
        }
    }

    private fun downloadProtocolTemplate(url: String) {
        protocolDownloading = true
        try {
            downloadFile(url,object : DownloadProgressListener {
                override fun onProgress(progress: Int) {
                    // The percentage is added to the base label, for example progress 40 gives the
                    // label followed by "40%"; onComplete then restores the plain label.
                    binding.download.text = resources.getString(com.telvador.businessbase.R.string.download_protocol_template) + progress + "%"
                }

                override fun onComplete(value: String) {
                    protocolDownloading = false
                    showToast(this@SignOnlineActivity, "下载完成: $value")
                    binding.download.text = resources.getString(com.telvador.businessbase.R.string.download_protocol_template)
                }

                override fun onFail(value: String?) {
                    protocolDownloading = false
                    showToast(this@SignOnlineActivity, "文件下载失败")
                    // If a path is reported and the file exists, the partial file is deleted.
                    value?.let { path ->
                        val f = File(path)
                        if (f.exists()) {
                            f.delete()
                        }
                    }
                }
            })
        }catch (e:Exception){
            showToast(this, "文件下载失败")
        }
    }

    private fun sign() {
        RequestUtils.doRequestResult(lifecycleScope, {
            val body = OrderSignRequestBody()
            body.id = getOrderId()
            body.contractUrl = protocolUrl
            body.contract = "1"
            RequestUtils.request.signOnline(body)
        }, {
            showToast(this, "提交成功")
            // SignWaitOrderActivity checks this result for its request code 3456 and reloads the
            // order detail.
            setResult(Activity.RESULT_OK)
            finish()
        }, {
            // The server's msg is shown when present, otherwise a generic failure text.
            showToast(this, it?.msg?: "提交失败")
        })
    }

}
