/*
 * Clickable span that draws its text in the given color without an underline.
 */
package com.telvador.businessbase.widget

import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class CustomClickSpan(private var textColor: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Below Android Q only the default link styling applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.color = textColor
            ds.isUnderlineText = false
        }
    }
}
