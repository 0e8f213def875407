/*
 * Shows an app-update prompt with the new version's name and description, and can download the
 * update package while showing progress. The caller starts the download with startDownload. The
 * dialog then asks the hosting BaseActivity to fetch the file. When the download finishes, the
 * dialog closes and the file path goes to the listener; when it fails, the buttons come back and
 * any partial file is deleted.
 */
package com.telvador.businessbase.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.common.commonlib.R
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.DialogUpgradeBinding
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.response.VersionResponse
import java.io.File
import kotlin.system.exitProcess

/**
 * The activity must be a BaseActivity, because startUpgrade casts it to one to reach downloadFile.
 */
class UpgradeDialog(val activity: Activity, private val upgrade: VersionResponse, val listener: OnDialogListener<String>) : Dialog(activity, R.style.customDialog) {

    private val binding: DialogUpgradeBinding by lazy { DialogUpgradeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.run {
            tvVersion.text = upgrade.versionName
            tvContent.text = upgrade.versionDescribe
            tvDeny.setOnClickListener {
                // A forced update cannot be declined: quit the app instead
                if (upgrade.isForceUpdate != "0") {
                    exitProcess(0)
                } else {
                    dismiss()
                }
            }
            // This only notifies onNegative; no download begins until startDownload is called.
            tvAgree.setOnClickListener {
                listener.onNegative()
            }
        }
    }

    /**
     * Hides the buttons and shows the progress bar before the request, so the download cannot be
     * started twice from the dialog.
     */
    fun startDownload() {
        binding.run {
            layoutOperation.visibility = View.GONE
            layoutProgress.visibility = View.VISIBLE
        }
        startUpgrade(upgrade.url)
    }

    private fun startUpgrade(url: String) {
        (activity as BaseActivity).downloadFile(FileUtils.formatImgUrl(url), object : DownloadProgressListener {
            override fun onProgress(progress: Int) {
                // Each callback checks isShowing, so a download that reports after the dialog was
                // dismissed leaves its views untouched.
                if (isShowing) {
                    binding.progressBar.progress = progress
                }
            }

            override fun onComplete(path: String) {
                if (isShowing) {
                    // Dismissing before onPositive means the listener receives the path with the
                    // dialog already closed.
                    dismiss()
                    listener.onPositive(path)
                }
            }

            // Restoring the buttons lets the user retry. The partial file at path is removed
            // whether or not the dialog is still shown.
            override fun onFail(path: String?) {
                if (isShowing) {
                    binding.run {
                        layoutOperation.visibility = View.VISIBLE
                        layoutProgress.visibility = View.GONE
                    }
                }
                path?.let {
                    val file = File(it)
                    if (file.exists()) file.delete()
                }
            }
        }, false)
    }
}
