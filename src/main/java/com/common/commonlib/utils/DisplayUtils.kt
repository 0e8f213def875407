/*
 * Converts between dp and pixels using the display density, and reports the screen size in pixels
 * from the context's display metrics.
 */
package com.common.commonlib.utils

import android.content.Context

object DisplayUtils {
    fun getScreenWidth(context: Context): Int {
        val resources = context.resources
        val dm = resources.displayMetrics
        return dm.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val resources = context.resources
        val dm = resources.displayMetrics
        return dm.heightPixels
    }


    fun dp2px(context: Context, dpVale: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest value for positive input: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (dpVale * scale + 0.5f).toInt()
    }


    fun px2dp(context: Context, pxVale: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxVale / scale + 0.5f).toInt()
    }
}
