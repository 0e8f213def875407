/*
 * Wraps Glide so callers can load a URL into an ImageView and clear Glide's caches through one
 * singleton. Each load builds a Glide request for the URL and passes it through
 * GlobalConfigHelper. It then applies the per-call options and hands the request to the view. The
 * global setters write into GlobalConfigHelper, so their values are shared by every later load.
 * Cache clearing splits the memory and disk work across different dispatchers.
 */
package com.common.commonlib.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.common.commonlib.image.config.GlideBaseConfig
import com.common.commonlib.image.config.GlideHolderConfig
import com.common.commonlib.image.config.GlideTransitionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object ImageLoader : ILoader {

    /**
     * The call scales the size of Glide's memory caches by the category held in the given enum.
     */
    override fun init(context: Context, memoryCategory: GlideBaseConfig.MemoryType) {
        Glide.get(context).setMemoryCategory(memoryCategory.memoryCategory)
    }

    /**
     * This overwrites the shared placeholder setting and does not merge it with the old one.
     */
    fun setGlobalConfig(globalHolderConfig: GlideHolderConfig) {
        GlobalConfigHelper.globalHolderConfig = globalHolderConfig
    }

    fun setGlobalTransition(transitionConfig: GlideTransitionConfig) {
        GlobalConfigHelper.globalTransition = transitionConfig.transition
    }

    /**
     * A plain load is the same as loadWithMode with the DEFAULT mode.
     */
    override fun load(context: Context, url: String?, view: ImageView) {
        loadWithMode(context, url, view, GlideBaseConfig.LoadMode.DEFAULT)
    }

    override fun loadRound(
        context: Context,
        url: String?,
        view: ImageView,
        radius: Float
    ) {
        // The steps run in a fixed order: global config, then the DEFAULT load mode, then the
        // corner transformation.
        Glide.with(context).load(url).run {
            GlobalConfigHelper.loadWithGlobalConfig(this).run {
                ConfigHelper.loadWithMod(this, GlideBaseConfig.LoadMode.DEFAULT)
            }.run {
                // The same radius is passed for all four corners, so a radius of 8f rounds every
                // corner by 8.
                ArrayList<BitmapTransformation>().apply {
                    add(
                        GranularRoundedCorners(
                            radius, radius, radius, radius
                        )
                    )
                }.let { ConfigHelper.loadWithTransformation(this, it) }
            }
        }.run {
            loadIntoView(this, view)
        }
    }

    override fun loadWithMode(
        context: Context,
        url: String?,
        view: ImageView,
        loadingMode: GlideBaseConfig.LoadMode
    ) {
        Glide.with(context).load(url).run {
            GlobalConfigHelper.loadWithGlobalConfig(this).run {
                ConfigHelper.loadWithMod(this, loadingMode)
            }
        }.run {
            loadIntoView(this, view)
        }
    }

    override fun loadWithPlaceHolder(
        context: Context,
        url: String?,
        view: ImageView,
        placeGlideHolder: GlideHolderConfig
    ) {
        // This path applies the given placeholder through the global helper and applies no load
        // mode.
        Glide.with(context).load(url).run {
            GlobalConfigHelper.loadWithGlobalConfig(this, placeGlideHolder)
        }.run {
            loadIntoView(this, view)
        }
    }

    private fun loadIntoView(requestBuilder: RequestBuilder<Drawable>, view: ImageView) {
        requestBuilder.into(view)
    }

    override fun clearMemoryCache(context: Context) {
        // Glide's memory clear must run on the main thread. The launch in GlobalScope returns at
        // once without waiting for it.
        GlobalScope.launch(Dispatchers.Main) {
            Glide.get(context).clearMemory()
        }
    }

    @Throws(InterruptedException::class)
    override fun clearDiskCache(context: Context) {
        // runBlocking waits for its child launch, so the caller stays blocked until the disk cache
        // is cleared on a background thread.
        runBlocking {
            launch(Dispatchers.Default) {
                Glide.get(context).clearDiskCache()
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun clearAllCache(context: Context) {
        runBlocking {
            // This memory clear runs in GlobalScope, not as a child, so runBlocking only waits for
            // the disk clear below.
            GlobalScope.launch(Dispatchers.Main) {
                Glide.get(context).clearMemory()
            }
            launch(Dispatchers.Default) {
                Glide.get(context).clearDiskCache()
            }
        }
    }

}
