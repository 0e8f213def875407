/** Base of the login and home job tests: toasts, started screens, users registered through the app's requests. */
package com.telvador.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.telvador.AppTest
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.RegisterRequestBody2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Unlike PersonTest's toast, toast here gives null for a toast that lacks the custom tv_prompt
 * view.
 */
abstract class UiTest : AppTest() {
    /** A registered job seeker who is not signed in. */
    fun register(phone: String, password: String = "123456") = runBlocking {
        // Sends the app's own register request and blocks until it returns, so the user exists
        // before any screen is launched.
        RequestUtils.request.register2(RegisterRequestBody2("11010519491231002X", realName = "张三", username = phone, password = password))
    }

    /** The text of the last toast (the app's CustomToast). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(com.common.commonlib.R.id.tv_prompt)?.text?.toString()

    /** The next screen this one started, checked by class. */
    fun Activity.started(target: Class<*>): Intent {
        // Consumes the next started intent. When nothing was started the class check fails, so any
        // intent returned has passed the check.
        val next = shadowOf(this).nextStartedActivity
        assertEquals(target.name, next?.component?.className)
        return next
    }
}
