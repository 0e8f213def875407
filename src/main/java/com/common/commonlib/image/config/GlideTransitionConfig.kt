/*
 * Wraps a Glide cross-fade transition built once from a duration in milliseconds.
 */
package com.common.commonlib.image.config

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class GlideTransitionConfig(time: Int) {
    val transition: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade(time)
}
