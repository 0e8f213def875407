/** Base of the job-seeker tests: jobs from an approved company, the signed-in seeker and small view helpers. */
package com.telvador.person

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PayOrderRequestBody
import com.telvador.businessbase.net.body.job.PublishJobBaseRequestBody
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog

/**
 * Adds seeker-side data setup and view-tree helpers on top of AppTest; the request helpers block
 * in runBlocking, so their rows exist before the next screen is launched.
 */
abstract class PersonTest : AppTest() {
    /** Publishes jobs (Java开发 etc., Beijing) as a company, then signs in the seeker. */
    fun seekerWithJobs(count: Int = 2, vararg professionIds: Int = intArrayOf(11)) {
        // postJobs ends signed in as the company, so the seeker has to sign in last.
        postJobs(count, *professionIds)
        signIn()
    }

    /** Publishes jobs as the company user 13900000009 (industries 101, 102, … in turn). */
    fun postJobs(count: Int, vararg professionIds: Int = intArrayOf(11)) {
        signIn("13900000009", company = true)
        // Job i takes professionIds[i % size] and minSalary 5000 + i, and industryId alternates: i
        // = 0 gives 101, i = 1 gives 102, i = 2 gives 101 again.
        runBlocking {
            repeat(count) { i ->
                RequestUtils.request.publishJobSocial(PublishJobBaseRequestBody().apply {
                    professionId = professionIds[i % professionIds.size]; professionTypeId = 1; postType = "1"
                    minSalary = 5000 + i; maxSalary = 8000; salaryUnit = "4"; minEducation = 4; experienceRequire = "4"
                    provinceCode = "110000"; cityCode = "110100"; areaCode = "110105"; postKey = "Java,MySQL"
                    industryTypeId = 1; industryId = 101 + i % 2
                })
            }
        }
    }

    /** A person order of 简历优化 (waiting for payment), moved on to this status. */
    fun order(status: String = "1"): Int = runBlocking {
        // The response data is the new order's id, and the !! operators fail the test at once when
        // the body or the id is missing; any status other than "1" is then set straight in the
        // backend.
        RequestUtils.request.getPayOrder(PayOrderRequestBody("02", "3", "S2002", "S2002-1", 1, "", 2, null, -1)).body()!!.data!!
    }.also { if (status != "1") backend.setOrderStatus(it, status) }

    fun <V : View> Activity.view(id: Int): V = findViewById(id)

    /** The view of a row of a RecyclerView once it is laid out. */
    fun RecyclerView.row(position: Int): View {
        // Scrolls first so the row gets bound: RecyclerView only has view holders for laid-out
        // rows, and findViewHolderForAdapterPosition returns null for the others.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks an item of the latest list dialog (the app's province / item pickers). */
    fun pick(index: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem(index)
    }

    /** The text of the last toast: the app's CustomToast or a plain one. */
    fun toast(): String? = ShadowToast.getLatestToast()?.let {
        // Prefers the custom toast's tv_prompt text and falls back to the plain toast text when
        // that view is missing; the result is null when no toast was shown.
        it.view?.findViewById<TextView>(com.common.commonlib.R.id.tv_prompt)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the view showing exactly this text (or its nearest clickable parent). */
    fun View.clickText(text: String) {
        // Matches only a shown TextView whose whole text equals the argument, and fails with an
        // error when there is none. It then climbs parents until one is clickable; if none is, the
        // topmost View reached is clicked.
        var v: View = find(this) { it is TextView && it.text.toString() == text && it.isShown } ?: error("no view shows " + text)
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    fun View.shows(text: String) = find(this) { it is TextView && it.text.toString() == text && it.isShown } != null

    /**
     * Depth-first search that tests each view before its children and returns the first match in
     * that order.
     */
    private fun find(v: View, p: (View) -> Boolean): View? {
        if (p(v)) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), p)?.let { return it }
        return null
    }

    /** Confirms the app's NoticeDialog. */
    fun agree() {
        // Takes the latest dialog of any kind; it must contain a tv_agree view, or the call
        // throws.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.telvador.businessbase.R.id.tv_agree).performClick()
    }

    /** The root views of the shown popups and dialogs. */
    @Suppress("UNCHECKED_CAST")
    fun windowViews(): List<View> {
        // Reads the private view list of WindowManagerGlobal by reflection and copies it into a
        // new list, so windows that open or close later do not change the result.
        val g = Class.forName("android.view.WindowManagerGlobal")
        val global = g.getMethod("getInstance").invoke(null)
        return ArrayList(g.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>)
    }

    fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Throws when no fragment has this tag or when the fragment's view is not created yet.
     */
    fun FragmentActivity.fragmentView(tag: String): View = supportFragmentManager.findFragmentByTag(tag)!!.requireView()
}

/**
 * Reads the private listener field so that a test can call onRefresh directly; the cast throws
 * when no listener is set.
 */
fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.refreshListener() =
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(this) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
