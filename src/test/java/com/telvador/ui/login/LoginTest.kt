/*
 * Tests the login screen with users registered through the app's requests. It covers the
 * first-start agreement dialog and its linked texts, and typed fields surviving a restart. It also
 * covers a remembered password stored encrypted, an immediate login from a stored token, and the
 * messages for a wrong password and a bad phone.
 */
package com.telvador.ui.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.galrobex.xgt_app_android.R
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.ui.TextActivity
import com.telvador.dialog.AgreementDialog
import com.telvador.ui.RoleUpdateActivity
import com.telvador.ui.UiTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginTest : UiTest() {
    private val phone = "13800000002"

    /**
     * Takes the latest dialog as the agreement dialog and fails unless it is showing.
     */
    private fun agreementDialog() = (ShadowDialog.getLatestDialog() as AgreementDialog).also { assertTrue(it.isShowing) }

    private fun LoginActivity.fill(account: String, password: String) {
        binding.edtAccount.setText(account)
        binding.edtPassword.setText(password)
    }

    @Test
    fun firstStartAgreementOpensItsTextsAndAgreeTicksAndContinuesTheLogin() {
        register(phone)
        val login = launch<LoginActivity>()
        var dialog = agreementDialog()
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        val texts = listOf("账户服务与隐私协议" to "account_service.txt", BaseConstant.PRIVACY to "privacy.txt")
        // zip pairs the spans in order with the two expected titles and drops any extras; three
        // spans would check only the first two.
        for ((span, title) in spans.zip(texts)) {
            span.onClick(content)
            val intent = login.started(TextActivity::class.java)
            assertEquals(title.first, intent.getStringExtra("title"))
            val text = launch<TextActivity>(intent)
                .findViewById<TextView>(com.telvador.businessbase.R.id.tv_content).text
            // Each linked screen must show the whole asset file, compared with the surrounding
            // white space trimmed.
            assertEquals(login.assets.open(title.second).reader().readText().trim(), text.trim())
        }
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(login.binding.checkAgree.isChecked)
        // Agreeing on the first start only ticks the box and starts no screen.
        assertEquals(null, shadowOf(login).peekNextStartedActivity())

        login.binding.checkAgree.isChecked = false
        login.fill(phone, "123456")
        login.binding.btnLogin.performClick()
        // With the box unticked, the login tap shows the dialog again; agreeing there ticks the
        // box and carries on with the login.
        dialog = agreementDialog()
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(login.binding.checkAgree.isChecked)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        login.started(SelectUserTypeActivity::class.java)
    }

    @Test
    fun comingBackToTheLoginScreenKeepsWhatWasTyped() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        screen.get().fill(phone, "654321")
        // Takes the same instance through a stop and a restart; both fields must keep their text.
        screen.pause().stop().restart().start().resume()
        assertEquals(phone, screen.get().binding.edtAccount.text.toString())
        assertEquals("654321", screen.get().binding.edtPassword.text.toString())
        screen.close()
    }

    @Test
    fun passwordLoginRemembersThePasswordEncryptedAndFillsItInOnTheNextStart() {
        register(phone)
        val login = launch<LoginActivity>()
        agreementDialog().findViewById<View>(R.id.tv_agree).performClick()
        login.fill(phone, "123456")
        login.binding.tvRemember.performClick()
        login.binding.btnLogin.performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        login.started(SelectUserTypeActivity::class.java)
        MMKVUtils.switch("mmkv_user")
        // A stored password longer than 12 characters shows that the six typed characters are not
        // kept as they are.
        assertTrue(MMKVUtils.getString("mmkv_user_password").length > 12)
        assertNotEquals("", MMKVUtils.getString("mmkv_user_token"))

        // After logout, a new login screen fills in the remembered account and password and ticks
        // the remember box.
        login.logoutBase()
        val again = launch<LoginActivity>()
        assertEquals(phone, again.binding.edtAccount.text.toString())
        assertEquals("123456", again.binding.edtPassword.text.toString())
        assertTrue(again.binding.checkRemember.isChecked)

        MMKVUtils.switch("mmkv_user")
        // A stored value that is not encrypted is still filled in as it stands.
        MMKVUtils.putString("mmkv_user_password", "plain-password")
        assertEquals("plain-password", launch<LoginActivity>().binding.edtPassword.text.toString())
    }

    @Test
    fun aStoredTokenLogsInAtOnce() {
        signIn(company = true)
        val login = launch<LoginActivity>()
        // With the token stored by signIn(company = true), the screen goes straight to the role
        // update as a company and finishes.
        assertTrue(login.started(RoleUpdateActivity::class.java).getBooleanExtra("changeToCompany", false))
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongPasswordAndABadPhoneShowTheirMessages() {
        register(phone)
        val login = launch<LoginActivity>()
        agreementDialog().findViewById<View>(R.id.tv_agree).performClick()
        login.fill(phone, "654321")
        login.binding.btnLogin.performClick()
        // The wrong password is answered by the backend, so the test has to wait for the toast.
        waitFor { toast() == "用户不存在/密码错误" }
        login.fill("12800000002", "123456")
        Thread.sleep(800)
        login.binding.btnLogin.performClick()
        // The bad number is rejected on the screen itself: the toast is there right after the tap,
        // and no screen is started.
        assertEquals("请填写正确的手机号", toast())
        assertEquals(null, shadowOf(login).peekNextStartedActivity())
    }
}
