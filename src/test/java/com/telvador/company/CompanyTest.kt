/** Base of the employer-side job tests: a signed-in company, job seekers made through the app's requests, screen helpers. */
package com.telvador.company

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.body.brief.OnlineBriefRequestBody
import com.telvador.ui.CompanyHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The default screen is very tall, so forms fit without scrolling. Tests that need a phone-sized
 * screen override this with their own Config.
 */
@Config(qualifiers = "w411dp-h3000dp")
abstract class CompanyTest : AppTest() {
    @Before
    fun noCityChosen() {
        // The store must be switched before the puts, so the cleared city code and name land in
        // the "mmkv_user" store before each test.
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putString("mmkv_city_code", "")
        MMKVUtils.putString("mmkv_city_name", "")
    }

    /** A job seeker with an online résumé (education code, expected city and job), made by signing in as that person. */
    fun talent(phone: String, name: String, education: String = "4", city: String = "", profession: Int = 0) = runBlocking {
        signIn(phone)
        RequestUtils.request.addJobExpect(BriefExpectRequestBody().apply { cityCode = city; professionId = profession })
        // Takes the first expectation in the list, which is the one just added when the seeker had
        // none before.
        val expect = RequestUtils.request.jobExpectList().body()!!.data!![0].id
        RequestUtils.request.addOnlineBrief(OnlineBriefRequestBody().apply {
            this.name = name; highEducation = education; expectId = expect; advantage = "踏实肯干"
        })
    }

    /** The employer home, opened as RoleUpdateActivity opens it, for a signed-in certified company. */
    fun home(): CompanyHomeActivity {
        signIn(company = true)
        return launch()
    }

    /**
     * The decor view spans the whole activity window, so the text helpers search every view on the
     * screen.
     */
    val Activity.root: View get() = window.decorView

    /** The next screen this one started, checked by class. */
    fun Activity.started(target: Class<*>): Intent {
        // Waits up to 3000 for a started screen but swallows the timeout. A missing screen then
        // fails at the class check, which names the expected class.
        try { waitFor(3000) { shadowOf(this).peekNextStartedActivity() != null } } catch (_: IllegalStateException) {}
        val next = shadowOf(this).nextStartedActivity
        assertEquals(target.name, next?.component?.className)
        return next
    }
}

/** Every shown text under this view. */
fun View.texts(): List<String> = when {
    // Hidden views and everything under them add no text. Only visibility is checked, not whether
    // a view lies within the screen.
    visibility != View.VISIBLE -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView -> listOf(text.toString())
    else -> emptyList()
}

/** The shown view whose text is exactly this one. */
fun View.find(text: String): View? = when {
    visibility != View.VISIBLE -> null
    // Searches depth-first and returns the first exact match in child order. `shows`, in contrast,
    // accepts any text that contains the given one.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    this is TextView && this.text.toString() == text -> this
    else -> null
}

/** Waits until the text shows, then taps it (or the nearest clickable view around it). */
fun View.tap(text: String) {
    // `shows` waits for any text containing the label, but `find` needs an exact match. A label
    // that is only part of a longer text makes the `!!` throw.
    shows(text)
    var v: View = find(text)!!
    // Climbs to the nearest clickable ancestor. If none is clickable, the outermost view reached
    // is clicked.
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
}

/** The text of the last toast (the app's toasts carry their own view). */
fun toast(): String? = ShadowToast.getLatestToast()?.let {
    // Prefers tv_prompt inside the toast's own view, and falls back to the shadow's text for
    // toasts without it.
    it.view?.findViewById<TextView>(com.common.commonlib.R.id.tv_prompt)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}

/** Agrees to the notice dialog on screen. */
fun agree() {
    waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<View>(com.telvador.businessbase.R.id.tv_agree).performClick()
}

fun View.shows(text: String) = try {
    // Any shown text that contains the label counts, so partial labels pass.
    waitFor { texts().any { it.contains(text) } }
} catch (e: IllegalStateException) {
    // Replaces the timeout with an AssertionError that lists every shown text and the last toast.
    throw AssertionError("\"$text\" not shown in ${texts()}, last toast ${toast()}")
}
