/*
 * Stateless helpers that return a Glide request builder with extra options applied.
 * loadWithTransformation combines bitmap transformations, and loadWithMod maps a LoadMode to
 * memory and disk cache flags; the result must be used in place of the builder that was passed in.
 */
package com.common.commonlib.image.loader

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.commonlib.image.config.GlideBaseConfig

object ConfigHelper {
    fun loadWithTransformation(
        requestBuilder: RequestBuilder<Drawable>,
        transformations: List<BitmapTransformation>
    ): RequestBuilder<Drawable> {
        // The emptiness check matters because MultiTransformation rejects an empty collection, so
        // an empty list returns the builder unchanged.
        var request = requestBuilder
        // All entries are combined into one transform and applied in list order.
        if (transformations.isNotEmpty()) {
            request = request.transform(MultiTransformation(transformations))
        }
        return request
    }

    fun loadWithMod(
        requestBuilder: RequestBuilder<Drawable>,
        loadingMode: GlideBaseConfig.LoadMode
    ): RequestBuilder<Drawable> {
        var request = requestBuilder
        when (loadingMode) {
            // Caches both the source data and the transformed result on disk.
            GlideBaseConfig.LoadMode.ALL ->
                request = request.diskCacheStrategy(DiskCacheStrategy.ALL)

            // Leaves Glide's default disk strategy and memory caching untouched.
            GlideBaseConfig.LoadMode.DEFAULT ->{}

            // Bypasses only the memory cache; disk caching keeps the default strategy.
            GlideBaseConfig.LoadMode.SKIP_MEM ->
                request = request.skipMemoryCache(true)

            // Disables disk caching only, so the memory cache can still serve the image.
            GlideBaseConfig.LoadMode.SKIP_DISK ->
                request = request.diskCacheStrategy(DiskCacheStrategy.NONE)

            // The load fails instead of fetching when the image is in neither cache.
            GlideBaseConfig.LoadMode.SKIP_NET ->
                request = request.onlyRetrieveFromCache(true)

            // Disables both caches, so every load fetches the image afresh.
            GlideBaseConfig.LoadMode.SKIP_CACHE ->
                request = request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)

        }
        return request
    }
}
