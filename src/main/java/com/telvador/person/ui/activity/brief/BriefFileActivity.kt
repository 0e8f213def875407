/*
 * Shows the user's attachment resumes, up to three, and lets them upload, preview and delete them.
 * An upload first sends the picked file through uploadFile, then registers the returned URL with
 * add, and then reloads the list through getData. Tapping a row downloads its file and opens it
 * with previewFile. The delete button asks for confirmation, calls delete, and then reloads. The
 * adapter's data is the shared state: its size sets the upload limit and the "n/3" counter, and
 * show switches between the empty layout and the list layout.
 */
package com.telvador.person.ui.activity.brief

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefFileRequestBody
import com.telvador.person.R
import com.telvador.person.adapter.BriefFileAdapter
import com.telvador.person.databinding.ActivityBriefFileBinding
import java.io.File
import kotlin.math.roundToInt

class BriefFileActivity : BaseActivity() {

    private val binding: ActivityBriefFileBinding by lazy { ActivityBriefFileBinding.bind(containerView) }

    private val adapter: BriefFileAdapter by lazy {
        BriefFileAdapter().apply {
            // Download progress is ignored. On success the local value from the download goes to
            // previewFile, and on failure only a toast is shown.
            setOnItemClickListener { _, _, position ->
                downloadFile(FileUtils.formatImgUrl(getItem(position).fileUrl), object : DownloadProgressListener {
                    override fun onProgress(progress: Int) {}
                    override fun onComplete(value: String) = previewFile(value)
                    override fun onFail(value: String?) = showToast(this@BriefFileActivity, "下载失败")
                })
            }
            // Child clicks fire only for views registered here, so the delete button needs this
            // call before its listener can react.
            addChildClickViewIds(R.id.btn_delete)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btn_delete) {
                    showNoticeDialog("确定要删除${getItem(position).fileName}吗?", object : OnDialogListener<Any> {
                        override fun onPositive(result: Any?) {
                            // The item is read again by position when the user confirms, not when
                            // the dialog opens.
                            delete(this@BriefFileActivity.adapter.getItem(position).id)
                        }

                        override fun onNegative() {

                        }
                    })
                }
            }
        }
    }

    override fun showTitle(): String {
        return "附件简历"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_brief_file
    }

    override fun init() {
        binding.rv.adapter = adapter
        binding.btnUpload.setOnClickListener {
            // Both buttons allow a pick only while fewer than three files are listed. At three, a
            // tap does nothing.
            if (adapter.data.size < 3) goFilePicker()//上传文件
        }
        binding.btnUploadNew.setOnClickListener {
            if (adapter.data.size < 3) goFilePicker()//上传文件
        }
        // The empty layout shows until getData's response decides which layout to show.
        show(false)
        getData()
    }

    private fun show(isshow: Boolean) {
        binding.layoutNull.visibility = if (isshow) View.GONE else View.VISIBLE
        binding.layoutContent.visibility = if (isshow) View.VISIBLE else View.GONE
        // The counter is refreshed only when the list is shown. For example, two rows give the
        // text "(2/3)".
        if (isshow) binding.btnUpload.text = "继续上传(${adapter.data.size}/3)"
    }

    private fun goFilePicker() {
        selectFile(BaseConstant.VALID_FILE_EXTENSION) { file ->
            showLoading("上传中...")
            uploadFile(file, "10", object : DownloadProgressListener {
                override fun onProgress(progress: Int) {

                }

                override fun onComplete(url: String) {
                    add(file, url)
                }

                override fun onFail(msg: String?) {
                    showToast(this@BriefFileActivity, "上传失败")
                    closeLoading()
                }
            })
        }
    }

    private fun getData() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.briefList()
        }, {
            // A null response or null rows shows the empty layout without clearing the adapter. An
            // empty list sets the adapter and then also shows the empty layout.
            it?.rows?.let { rows ->
                adapter.setNewInstance(rows.toMutableList())
                show(rows.isNotEmpty())
            } ?: show(false)
        }, {
            show(false)
        })
    }

    fun add(file: File, url: String) {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.addBriefFile(BriefFileRequestBody().apply {
                val fileSizeArray = FileUtils.getFileSizeArray(file)
                // Index 0 holds the numeric size and index 1 holds the unit. The size is rounded
                // to an integer, so "1.6" is sent as 2.
                this.fileSize = fileSizeArray[0].toDouble().roundToInt()
                this.fileSizeUnit = fileSizeArray[1]
                this.fileUrl = url
                this.fileExtension = file.extension
                this.fileName = file.name
                // The store must be switched before reading, so that the user id comes from the
                // user store.
                MMKVUtils.switch("mmkv_user")
                this.creatorId = MMKVUtils.getInt("mmkv_user_userid")
            })
        }, {
            closeLoading()
            // A message from the server wins over the default text.
            showToast(this, it?.msg ?: "上传成功")
            // The list is reloaded, which also refreshes the "n/3" counter.
            getData()
        }, {
            closeLoading()
            showToast(this, it?.msg ?: "上传失败")
        })
    }

    fun delete(id: Int) {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.deleteBriefFile(id)
        }, {
            // A successful delete shows no toast. It only reloads the list, which may switch to
            // the empty layout.
            getData()
        }, {
            showToast(this, it?.msg ?: "删除失败")
        })
    }
}
