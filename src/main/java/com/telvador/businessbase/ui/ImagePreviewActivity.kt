/*
 * Shows one image full screen on black bars and can save it to the gallery. The URL comes from the
 * "defaultImg" extra and is displayed through GlideUtils. The download button formats the URL with
 * FileUtils.formatImgUrl and fetches the bytes with OkHttp on the IO dispatcher. Back on the main
 * thread, it writes them into MediaStore and shows a success or failure toast.
 */
package com.telvador.businessbase.ui

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.utils.GlideUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityImagePagerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Description:图片查看器，查看器接收默认使用图片defaultImg
 */
class ImagePreviewActivity : BaseActivity() {
    private val binding by lazy {
        ActivityImagePagerBinding.bind(containerView)
    }
    override fun showTitle(): String =""
    override fun showToolbar(): Boolean =false
    override fun activityContentId(): Int = R.layout.activity_image_pager

    private var defaultImg:String? = null
    override fun init() {
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        supportActionBar?.hide()
        binding.btnBack.setOnClickListener {
            finish()
        }
        // Without this extra nothing is loaded and defaultImg stays null.
        defaultImg = intent.getStringExtra("defaultImg")
        defaultImg?.let{
            GlideUtils.show(this,it,binding.iv)
        }
        binding.btnDownload.setOnClickListener {
            //图片下载并保存到相册
            downloadAndProcessImage(FileUtils.formatImgUrl(defaultImg))

        }
    }


    // 下载图片的函数
  suspend  fun downloadImageBytes(url: String): ByteArray? {
        // A new client is built for each download. execute() blocks its thread, which is why the
        // caller runs this inside withContext(Dispatchers.IO).
        val client = OkHttpClient()
        var image: ByteArray? = null
        try {
            val request: Request = Request.Builder()
                .url(url)
                .build()
            /**
             * SSL 证书验证：如果指定的 URL 使用 HTTPS 协议，确保目标服务器的 SSL 证书是有效的（未过期且由受信任的根证书颁发机构签名），否则连接可能失败。
             */
            client.newCall(request).execute().let { response ->
                if (response.isSuccessful) {
                    // A successful reply with no body leaves image null, and the caller reports
                    // that as a failure.
                    image = response.body?.bytes()
                } else {
                    // Non-2xx replies become an IOException, so the catch below also turns them
                    // into a null result.
                    throw IOException("Unexpected code $response")
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here; network errors and the rethrow above both end as
            // null.
            e.printStackTrace()
        }
        return image
    }
    private fun downloadAndProcessImage(imageUrl: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val imageData = withContext(Dispatchers.IO) { // 强制在IO线程下载图片
                downloadImageBytes(imageUrl)
            }

            imageData?.let {
                //保存图片到媒体库
                val fileName = defaultImg?.substringAfterLast("/") ?: (System.currentTimeMillis().toString() + ".jpg");
                insertImageIntoMediaStore(this@ImagePreviewActivity, imageData,fileName)

                 showToast(this@ImagePreviewActivity,"保存成功")

            } ?: run {
                showToast(this@ImagePreviewActivity,"保存失败")
            }
        }
    }

    //适配android Q 保存图片到相册
    private fun insertImageIntoMediaStore(context: Context, imageBytes: ByteArray, fileName: String): Uri? {
        val resolver: ContentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // From Android Q the provider places the file using RELATIVE_PATH under Pictures.
            // Older versions instead take an absolute DATA path in the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else {
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + fileName
                put(MediaStore.MediaColumns.DATA, path)
            }
        }

        // If insert returns null, no bytes are written and null is returned.
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        imageUri?.let {
            // use closes the stream after writing, even if write throws.
            resolver.openOutputStream(it)?.use { outputStream ->
                outputStream.write(imageBytes)
            }
        }

        return imageUri
    }

}
