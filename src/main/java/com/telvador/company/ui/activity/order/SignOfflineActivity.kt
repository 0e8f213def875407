/*
 * Offline-signing screen that shows the platform's address and contact, fetched on start, and lets
 * the user download a service-protocol template for an order. A button click passes through the
 * storage-permission check to generateTemplate. That call asks the server for a template URL for
 * the "orderId" extra and passes the URL to downloadProtocolTemplate. There, downloadFile reports
 * progress to a listener that rewrites the button label. The protocolDownloading flag is shared
 * between the click handler and that listener and turns away new clicks while a download runs.
 */
package com.telvador.company.ui.activity.order

import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.ServiceTemplateRequestBody
import com.telvador.company.R
import com.telvador.company.databinding.ActivitySignOfflineBinding
import java.io.File

class SignOfflineActivity : BaseActivity() {

    override fun showTitle() = "线下签约"
    override fun activityContentId() = R.layout.activity_sign_offline

    private val binding by lazy { ActivitySignOfflineBinding.bind(containerView) }

    private var downloadString = ""

    override fun init() {
        val text = resources.getString(com.telvador.businessbase.R.string.xgt_service_protocol)
        // The resource is a format string filled with the "name" extra, or an empty string if that
        // extra is absent. The result is kept as the button's base label, and progress is appended
        // to it during a download.
        downloadString = String.format(
            text,
            intent.getStringExtra("name") ?: ""
        )
        binding.btnDownload.apply {
            this.text = this@SignOfflineActivity.downloadString
            setOnClickListener {
                if (protocolDownloading) {
                    showToast(this@SignOfflineActivity, "正在下载中")
                    return@setOnClickListener
                }
                getTemplate()
            }
        }
        getPlatformInfo()
    }

    private fun getPlatformInfo() {
        RequestUtils.doRequestResult(
            lifecycleScope,
            { RequestUtils.request.getPlatformInfo() },
            {
                val data = it?.data
                // A null response and a response without data both go to getInfoFail, which shows
                // the server message when there is one and blanks both fields.
                if (data == null) {
                    getInfoFail(it?.msg)
                } else {
                    binding.apply {
                        tvAddress.text = data.address
                        // Shows the contact name and phone separated by three spaces.
                        tvContact.text = data.linker + "   " + data.linkPhone
                    }
                }
            },
            {
                getInfoFail(it?.msg)
            }
        )
    }

    private fun getInfoFail(msg: String?) {
        showToast(this, msg ?: "获取平台信息失败")
        binding.apply {
            tvAddress.text = ""
            tvContact.text = ""
        }
    }

    private fun getTemplate() {
        needStoragePermission {
            // If the intent has no "orderId" extra, -1 is sent as the id.
            generateTemplate(intent.getIntExtra("orderId", -1))
        }
    }

    private fun generateTemplate(id: Int) {
        RequestUtils.doRequestResult(
            lifecycleScope,
            { RequestUtils.request.generateServiceTemplate(ServiceTemplateRequestBody(id)) },
            {
                val url = it?.data?.url
                // A success response without a URL is handled like a failed request: only a toast
                // is shown and no download starts.
                if (url == null) {
                    showToast(this, "下载失败")
                } else {
                    downloadProtocolTemplate(url)
                }
            },
            {
                showToast(this, "下载失败")
            }
        )
    }

    private var protocolDownloading = false
    private fun downloadProtocolTemplate(url: String) {
        // Set before the download starts, so taps during it only show a toast. onComplete and
        // onFail clear it.
        protocolDownloading = true
        try {
            downloadFile(url, object : DownloadProgressListener {
                override fun onProgress(progress: Int) {
                    // For example, with base label L at 40 percent the button reads "L40%".
                    // onComplete puts back the plain label.
                    binding.btnDownload.text = downloadString + progress + "%"
                }

                override fun onComplete(value: String) {
                    protocolDownloading = false
                    showToast(this@SignOfflineActivity, "下载完成: $value")
                    binding.btnDownload.text = downloadString
                }

                override fun onFail(value: String?) {
                    protocolDownloading = false
                    showToast(this@SignOfflineActivity, "文件下载失败")
                    // remove the partially written file
                    if (value != null) {
                        val file = File(value)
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
