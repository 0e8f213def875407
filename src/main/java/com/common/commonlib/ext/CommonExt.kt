/*
 * Kotlin extension helpers for Android: a custom toast that shows only real text, click throttling
 * keyed on a time stored in the view's tag, deep copy by a Gson JSON round trip, a walk up
 * ContextWrapper chains to the hosting FragmentActivity, and one-decimal number formatting. The
 * top-level showToast functions forward to the extension versions so Java callers get static entry
 * points.
 */
package com.common.commonlib.ext

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.commonlib.view.CustomToast
import com.google.gson.Gson

//toast 扩展
fun Fragment.showToast(content: String?) {
    // Null or blank text shows nothing; requireContext() throws IllegalStateException when the
    // fragment is not attached.
    if (!content.isNullOrBlank()) {
        CustomToast(requireContext(), content).show()
    }
}
fun Context.showToast(content: String?) {
    if (!content.isNullOrBlank()) {
        CustomToast(this, content).show()
    }
}
@JvmName("showToastIn")
fun showToast(context: Context?, msg: String?) {
    // A null context skips the toast silently.
    context?.showToast(msg)
}
@JvmName("showToastIn")
fun showToast(fragment: Fragment, msg: String?) = fragment.showToast(msg)

fun Context.showToast(content: String?, resId: Int) {
    // Only null is rejected here, so an empty or blank string still shows a toast with the icon
    // resId.
    if (content == null) {
        return
    }
    CustomToast(this, content, resId).show()
}


//防抖
var <T : View> T.lastClickTime: Long
    set(value) = this.setTag(1766613352, value)
    get() = this.getTag(1766613352) as? Long ?: 0

fun <T : View> T.setSingleClickListener(time: Long = 1000L, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Checkable views skip the throttle so every toggle reaches block. For other views
            // with time 1000, a click 800 ms after the last accepted one is dropped without
            // touching lastClickTime, and a click 1200 ms after runs block.
            if (currentTimeMillis - lastClickTime > time || this@setSingleClickListener is Checkable) {
                lastClickTime = currentTimeMillis
                block(this@setSingleClickListener)
            }
        }
    })
}

//深拷贝
fun <T : Any> T.deepCopy(): T {
    val gson = Gson()
    // Uses the runtime class, so the copy holds only what Gson serializes and deserializes.
    return gson.fromJson(gson.toJson(this), this.javaClass)
}

//拿到activity
fun Context.getActivity(): FragmentActivity? {
    // Recurses through baseContext until a FragmentActivity is found; a plain Activity is itself a
    // ContextWrapper, so the walk passes it and can return null.
    return when (this) {
        is FragmentActivity -> {
            this
        }

        is ContextWrapper -> {
            baseContext.getActivity()
        }

        else -> {
            null
        }
    }
}

//保留一位小数
fun Float.toOneDecimal(): String = String.format("%.1f", this)
/**
 * 3.14f gives "3.1"; String.format follows the default locale, so the separator may be a comma.
 */
@JvmName("toOneDecimalOf") fun toOneDecimal(value: Float): String = value.toOneDecimal()

//保留一位小数
fun Double.toOneDecimal(): String = String.format("%.1f", this)
