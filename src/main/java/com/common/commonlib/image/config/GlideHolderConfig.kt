/*
 * Mutable set of placeholder, error and fallback images, where a null drawable or an id of -1
 * counts as unset.
 */
package com.common.commonlib.image.config

import android.graphics.drawable.Drawable

class GlideHolderConfig {
    var errorDrawable: Drawable? = null
    var errorId: Int = -1
    var holderDrawable: Drawable? = null
    var holderId: Int = -1
    var fallBackDrawable: Drawable? = null
    var fallBackId: Int = -1
    var errorBuilder: Any? = null
}
