/*
 * Walks the forgotten-password flow screen by screen: phone entry, SMS code, new password, the
 * success page, and back to login with the new password. Each screen is launched by hand from the
 * intent that its predecessor started. The SMS code is read from the test backend rather than from
 * a phone. The stored password is checked in the backend before the final login proves it works.
 */
package com.telvador.ui.login

import android.view.View
import android.widget.TextView
import com.common.commonlib.waitFor
import com.galrobex.xgt_app_android.R
import com.telvador.ui.UiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ResetPasswordTest : UiTest() {
    private val phone = "13800000005"

    @Test
    fun aResetPasswordWorksAtTheNextLogin() {
        register(phone, "old-pass")
        val login = launch<LoginActivity>()
        // The login screen may open a dialog on launch; it is closed if present so that the clicks
        // reach the screen.
        ShadowDialog.getLatestDialog()?.dismiss()
        login.binding.btnForgetPassword.performClick()

        val phoneStep = launch<ResetPasswordPhoneActivity>(login.started(ResetPasswordPhoneActivity::class.java))
        phoneStep.findViewById<TextView>(R.id.edt_account).text = phone
        phoneStep.findViewById<View>(R.id.btn_next).performClick()
        val intent = phoneStep.started(SMSCodeActivity::class.java)
        assertEquals(phone, intent.getStringExtra("phone"))

        val codeStep = launch<SMSCodeActivity>(intent)
        codeStep.findViewById<View>(R.id.btn_send).performClick()
        // Sending is asynchronous, so the code is read only once the backend has recorded one for
        // this phone.
        waitFor { backend.lastSmsCode(phone) != null }
        codeStep.findViewById<TextView>(R.id.edt_code).text = backend.lastSmsCode(phone)
        codeStep.findViewById<View>(R.id.btn_next).performClick()
        waitFor { shadowOf(codeStep).peekNextStartedActivity() != null }

        val passwordStep = launch<ResetPasswordPasswordActivity>(codeStep.started(ResetPasswordPasswordActivity::class.java))
        val password = passwordStep.findViewById<TextView>(R.id.edt_password)
        // Five characters is below the minimum, so the screen answers at once with 密码长度不能小于6位 (at
        // least 6 characters) and starts nothing. new-pass has eight characters and goes through.
        password.text = "12345"
        passwordStep.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("密码长度不能小于6位", toast())
        password.text = "new-pass"
        passwordStep.findViewById<View>(R.id.btn_next).performClick()
        waitFor { shadowOf(passwordStep).peekNextStartedActivity() != null }
        assertEquals("new-pass", backend.user(phone)!!.get("password").asString)

        val done = launch<ResetPasswordSuccessActivity>(passwordStep.started(ResetPasswordSuccessActivity::class.java))
        done.findViewById<View>(R.id.back_to_login).performClick()
        val again = launch<LoginActivity>(done.started(LoginActivity::class.java))
        // The agreement box is ticked before logging in, as in the other login tests.
        again.binding.checkAgree.isChecked = true
        again.binding.edtAccount.setText(phone)
        again.binding.edtPassword.setText("new-pass")
        again.binding.btnLogin.performClick()
        waitFor { shadowOf(again).peekNextStartedActivity() != null }
        again.started(SelectUserTypeActivity::class.java)
    }
}
