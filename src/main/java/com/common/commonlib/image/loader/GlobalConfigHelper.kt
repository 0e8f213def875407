/*
 * Keeps process-wide placeholder and transition settings in mutable singleton fields and applies
 * them to a Glide request builder. Both public overloads route to the private three-argument
 * version; the second swaps in a caller's holder config but still uses the global transition.
 * Fields are read at call time, so set them before loading.
 */
package com.common.commonlib.image.loader

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.common.commonlib.image.config.GlideHolderConfig

object GlobalConfigHelper {
    //全局占位图
    var globalHolderConfig: GlideHolderConfig? = null
    /**
     * Null means no transition is added by either public overload.
     */
    var globalTransition: DrawableTransitionOptions? = null

    fun loadWithGlobalConfig(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return loadWithGlobalConfig(requestBuilder, globalHolderConfig, globalTransition)
    }

    fun loadWithGlobalConfig(
        requestBuilder: RequestBuilder<Drawable>,
        holderConfig: GlideHolderConfig?
    ): RequestBuilder<Drawable> {
        return loadWithGlobalConfig(requestBuilder, holderConfig, globalTransition)
    }

    private fun loadWithGlobalConfig(
        requestBuilder: RequestBuilder<Drawable>,
        holderConfig: GlideHolderConfig?,
        transition: DrawableTransitionOptions?
    ): RequestBuilder<Drawable> {
        var request = requestBuilder
        holderConfig?.apply {
            // Drawables are set before ids, so when both are set the id call runs later and
            // replaces the drawable.
            if (holderDrawable != null) {
                request = request.placeholder(holderDrawable)
            }
            if (holderId != -1) {
                request = request.placeholder(holderId)
            }
            if (errorDrawable != null) {
                request = request.error(errorDrawable)
            }
            if (errorId != -1) {
                request = request.error(errorId)
            }
            // The untyped value is passed straight to request.error after the drawable and id.
            errorBuilder?.let {
                request = request.error(it)
            }
            if (fallBackDrawable != null) {
                request = request.fallback(fallBackDrawable)
            }
            if (fallBackId != -1) {
                request = request.fallback(fallBackId)
            }
        }
        // A null transition leaves the request's transition as it was.
        transition?.apply {
            request = request.transition(transition)
        }
        return request
    }
}
