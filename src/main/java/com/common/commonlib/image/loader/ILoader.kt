/*
 * Contract for an image-loading backend: init sets memory use, the load methods put a nullable url
 * into an ImageView with optional placeholders, cache mode or corner radius, and the clear methods
 * free caches.
 */
package com.common.commonlib.image.loader

import android.content.Context
import android.widget.ImageView
import com.common.commonlib.image.config.GlideBaseConfig
import com.common.commonlib.image.config.GlideHolderConfig

interface ILoader {
    fun init(context: Context, memoryCategory: GlideBaseConfig.MemoryType)

    fun load(context: Context, url: String?, view: ImageView)

    fun loadWithPlaceHolder(
        context: Context,
        url: String?,
        view: ImageView,
        placeGlideHolder: GlideHolderConfig
    )

    fun loadWithMode(
        context: Context,
        url: String?,
        view: ImageView,
        loadingMode: GlideBaseConfig.LoadMode
    )

    fun loadRound(context: Context, url: String?, view: ImageView, radius: Float)

    fun clearMemoryCache(context: Context)

    /**
     * Disk and all-cache clearing declare InterruptedException, so Java callers must catch it.
     */
    @Throws(InterruptedException::class)
    fun clearDiskCache(context: Context)

    @Throws(InterruptedException::class)
    fun clearAllCache(context: Context)
}
