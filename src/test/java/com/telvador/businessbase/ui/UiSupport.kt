/** View helpers for the business base screen tests: find by text, click, lay out lists, the latest toast and dialog. */
package com.telvador.businessbase.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Depth-first in child order; matches the whole text exactly, not a substring, and gives null when
 * no TextView matches.
 */
fun View.findText(text: String): TextView? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/**
 * Same depth-first walk, matching by class including subclasses, so the receiver itself is
 * returned before any child.
 */
fun <V : View> View.find(type: Class<V>): V? {
    if (type.isInstance(this)) return type.cast(this)
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
    return null
}

/** Clicks the first clickable view at or above the text. */
fun View.clickText(text: String) {
    // checkNotNull fails with the missing text in its message; the loop then climbs to the nearest
    // clickable ancestor, since the matching TextView is often not clickable itself.
    var v: View = checkNotNull(findText(text)) { "no text $text" }
    while (!v.isClickable) v = v.parent as View
    v.performClick()
}

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

/** Lays the list out at phone size and gives the item view at this position once it is loaded. */
fun RecyclerView.item(position: Int): View {
    // Waits until the adapter holds the position; position 0 needs itemCount of at least 1.
    waitFor { adapter!!.itemCount > position }
    scrollToPosition(position)
    // An exact 1080×1920 measure and layout after the scroll make the list bind view holders, so
    // the holder for the position can be found.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return checkNotNull(findViewHolderForAdapterPosition(position)) { "no item $position" }.itemView
}

/**
 * Reads tv_prompt of the latest toast's custom view; null when no toast was shown or its view has
 * no such text view.
 */
fun toast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.common.commonlib.R.id.tv_prompt)?.text?.toString()

fun waitToast(text: String) = waitFor { toast() == text }

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

/** Waits until the screen starts another one and gives its intent. */
fun Activity.waitStarted() = shadowOf(this).let { s ->
    waitFor { s.peekNextStartedActivity() != null }
    // peekNextStartedActivity only looks, so this read is what consumes the start; a later call
    // waits for the next one.
    s.nextStartedActivity
}
