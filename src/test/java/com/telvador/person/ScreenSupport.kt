/** Helpers of the résumé, expectation and hook tests: screen views, popups, region and industry picks. */
package com.telvador.person

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.pickerview.view.WheelView
import com.common.commonlib.waitFor
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.response.IndustryLeafData
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A view of the screen's own content (not the toolbar's). */
fun <V : View> BaseActivity.v(id: Int): V = containerView.findViewById(id)

fun BaseActivity.tap(id: Int) = v<View>(id).performClick()

fun BaseActivity.type(id: Int, text: String) = v<EditText>(id).setText(text)

/**
 * Always the most recently shown popup, fetched again on every call.
 */
fun popupView(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

/** Confirms the latest picker popup, first turning these wheels to these items. */
fun confirmPopup(vararg wheels: Pair<Int, Int>) {
    // Each pair is a wheel view id and an item index; for example, (id, 2) turns that wheel to its
    // third item. All wheels are set before the confirm tap so that the confirm reads them.
    for ((id, item) in wheels) popupView().findViewById<WheelView>(id).currentItem = item
    popupView().findViewById<View>(R.id.btn_confirm).performClick()
}

/** Picks the first province, city (and district) of the region dialogs. */
fun pickRegion() {
    // Each tap on item 0 may open the next level's dialog. The loop stops when the latest dialog
    // is null, hidden or the one just tapped, so two-level and three-level regions both end after
    // their last level.
    waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    var last: android.app.AlertDialog? = null
    while (true) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        if (dialog == null || dialog === last || !dialog.isShowing) break
        last = dialog
        shadowOf(dialog).clickOnItem(0)
    }
}

/** Taps the first job of the job picker popup once it is shown. */
fun pickFirstJob() {
    // A popup without the list counts as having zero items, so the wait goes on.
    waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true &&
        popupView().findViewById<RecyclerView>(R.id.rv_data)?.adapter?.itemCount ?: 0 > 0 }
    val rv = popupView().findViewById<RecyclerView>(R.id.rv_data)
    // The popup list is measured and laid out by hand at 1080 by 1920 so that row 0 gets a view
    // holder to click.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 1920)
    rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
}

/** Answers the industry picker that the screen opened with these industries. */
fun Activity.answerIndustries(vararg industries: Pair<Int, String>) {
    // Consumes the pending start-for-result, so the screen must already have opened the picker.
    // The reply marks a single choice and carries the given ids and texts, each with typeId 1.
    val pick = shadowOf(this).nextStartedActivityForResult
    shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("single", true)
        .putParcelableArrayListExtra("data", ArrayList(industries.map { (i, t) -> IndustryLeafData().apply { id = i; text = t; typeId = 1 } })))
}

/** Runs the main looper for a while (answers in flight land). */
fun settle(ms: Long = 300) {
    // Ends by the wall clock: with the default, it returns once 300 ms have passed.
    val end = System.currentTimeMillis() + ms
    waitFor { System.currentTimeMillis() > end }
}

/** Hands the finished screen's result to the screen that started it with this request. */
fun relay(done: Activity, to: Activity, request: Intent) =
    shadowOf(to).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)

/** The intent of the next screen this one starts for a result, once it does. */
fun next(a: Activity): Intent {
    // Peeks while waiting so that the queue is untouched; the start is consumed only once it is
    // there.
    waitFor { shadowOf(a).peekNextStartedActivityForResult() != null }
    return shadowOf(a).nextStartedActivityForResult.intent
}
