/*
 * Checks the showToast helpers by reading the custom view of the latest toast: the prompt text and
 * whether the icon view is visible. Each form is called and the recorded toasts are counted: with
 * a context or a fragment, as a function or an extension, with or without a drawable. A form that
 * silently drops a message therefore shows up as a wrong count.
 */
package com.common.commonlib.ext

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.commonlib.CommonApplication
import com.common.commonlib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J7: the custom centred toast in the forms the app calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class ToastTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the text of tv_prompt and the visibility of img from the latest toast; the !! fails
     * the test when that toast has no custom view.
     */
    private fun shown(): Pair<String, Int> {
        val view = ShadowToast.getLatestToast().view!!
        return view.findViewById<TextView>(R.id.tv_prompt).text.toString() to
            view.findViewById<View>(R.id.img).visibility
    }

    @Test
    fun showToastWithContextShowsTheTextCentredWithoutIcon() {
        showToast(app, "保存成功")
        assertEquals("保存成功" to View.GONE, shown())
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)
    }

    @Test
    fun fragmentFormShowsTheText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so it already has a context when showToast is
        // called on it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        showToast(fragment, "已复制")
        fragment.showToast("已收藏")
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("已收藏" to View.GONE, shown())
    }

    /**
     * Blank text, null text, a null context and empty text via the extension must each produce no
     * toast, so the count stays at 0.
     */
    @Test
    fun blankOrNullTextShowsNothing() {
        showToast(app, "  ")
        showToast(app, null)
        showToast(null, "无上下文")
        app.showToast("")
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun iconFormShowsTheIcon() {
        app.showToast("支付成功", R.drawable.default_img)
        assertEquals("支付成功" to View.VISIBLE, shown())
    }
}
