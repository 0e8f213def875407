/*
 * Loads images into ImageViews through Glide, either from a network or local path or from a
 * drawable resource, with a default image set as both placeholder and error image. Paths go
 * through FileUtils.formatImgUrl first, so relative paths get the image host prefix. The
 * showResize variants decode to a Bitmap in a custom target and pass its size to the caller before
 * displaying it.
 */
package com.common.commonlib.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.commonlib.R
import java.io.InputStream
import okhttp3.OkHttpClient

object GlideUtils {

    /**
     * Replaces Glide's GlideUrl-to-InputStream loader with one backed by an OkHttp client, so
     * network image fetches made after this call go through that client.
     */
    fun applyCustomClientToGlide(context: Context) {
        val registry = Glide.get(context).registry
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(OkHttpClient.Builder().build())
        )
    }

    fun formatDownloadUrl(url: String?): String {
        // Unlike formatImgUrl, this inserts no slash, so relative paths must already start with
        // one; null gives an empty string.
        return if (url != null && !url.startsWith("http") && !url.contains("/storage/emulated/0")) {
            "https://api.imagehost.example$url"
        } else {
            url ?: ""
        }
    }

    fun show(context: Context, url: String?, target: ImageView) {
        Glide
            .with(context)
            .load(FileUtils.formatImgUrl(url))
            .placeholder(R.drawable.default_img)
            .error(R.drawable.default_img)
            .into(target)
    }

    fun show(context: Context, resId: Int, target: ImageView) {
        Glide
            .with(context)
            .load(resId)
            .placeholder(R.drawable.default_img)
            .error(R.drawable.default_img)
            .into(target)
    }

    fun showResize(context: Context, url: String?, target: ImageView, resize: (width: Int, height: Int) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(FileUtils.formatImgUrl(url))
            .placeholder(R.drawable.default_img)
            .error(R.drawable.default_img)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The callback runs before the bitmap is set, so the caller can size the view
                    // from the image's pixel width and height.
                    resize(resource.width,resource.height)
                    target.setImageBitmap(resource)
                }
            })
    }

    fun showResize(context: Context, res: Int?, target: ImageView, resize: (width: Int, height: Int) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(res)
            .placeholder(R.drawable.default_img)
            .error(R.drawable.default_img)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    resize(resource.width,resource.height)
                    target.setImageBitmap(resource)
                }
            })
    }


}
