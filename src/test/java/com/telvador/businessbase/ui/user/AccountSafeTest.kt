/** Account and security: SMS check, password, bound phone, deleting the account, leaving the company. */
package com.telvador.businessbase.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.RSAUtils
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.R
import com.telvador.businessbase.base.saveUserInfo
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.CompanyAuthorRequestBody
import com.telvador.businessbase.ui.SettingActivity
import com.telvador.businessbase.ui.click
import com.telvador.businessbase.ui.dialog.LoadingDialog
import com.telvador.businessbase.ui.latestDialog
import com.telvador.businessbase.ui.text
import com.telvador.businessbase.ui.toast
import com.telvador.businessbase.ui.waitStarted
import com.telvador.businessbase.ui.waitToast
import com.telvador.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Tests start on AccountSafeActivity and follow each started intent by launching it, passing
 * results back by hand where a screen waits for one.
 */
class AccountSafeTest : AppTest() {

    /** Sends the SMS code to the phone, types it and taps next on the check screen. */
    private fun verify(check: PhoneCheckActivity, phone: String) {
        check.click(R.id.btn_send)
        // The code is recorded by the backend only once the send request arrives, so it is polled
        // for before being typed.
        waitFor { backend.lastSmsCode(phone) != null }
        check.findViewById<EditText>(R.id.edt_code).setText(backend.lastSmsCode(phone))
        check.click(R.id.btn_next)
    }

    /**
     * The launched type comes from the return type, and the caller's launch() infers
     * AccountSafeActivity from the parameter type.
     */
    private fun opened(safe: AccountSafeActivity, row: Int): PhoneCheckActivity {
        safe.click(row)
        return launch(shadowOf(safe).nextStartedActivity)
    }

    @Test
    fun verifiedPhoneChangesThePasswordAndKeepsTheRememberedOneEncrypted() {
        signIn("13800000021")
        MMKVUtils.switch("mmkv_user")
        // A remembered password is stored beforehand so the test can see it replaced by the new
        // one, and in encrypted form.
        MMKVUtils.putString("mmkv_user_password", "remembered")
        val check = opened(launch(), R.id.layout_password)
        verify(check, "13800000021")
        val update = launch<UpdatePasswordActivity>(check.waitStarted())
        update.findViewById<EditText>(R.id.edt_password).setText("abc123")
        update.click(R.id.btn_submit)
        waitFor { update.isFinishing }
        // The backend holds the new password in plain text, so it can be compared directly.
        assertEquals("abc123", backend.user("13800000021")!!["password"].asString)
        MMKVUtils.switch("mmkv_user")
        // The stored password is read from the user store, then the private key from the RSA
        // store; decrypting one with the other must give the new password.
        val stored = MMKVUtils.getString("mmkv_user_password")
        MMKVUtils.switch("mmkv_module_rsa")
        assertEquals("abc123", RSAUtils.decrypt(stored, MMKVUtils.getString("mmkv_rsa_private")))
    }

    @Test
    fun wrongCodeAndBadPasswordsAreRefused() {
        signIn("13800000022")
        val check = opened(launch(), R.id.layout_password)
        check.click(R.id.btn_send)
        waitFor { backend.lastSmsCode("13800000022") != null }
        // Always types a code different from the real one: if the real code is "000000", "111111"
        // is typed, otherwise "000000".
        check.findViewById<EditText>(R.id.edt_code).setText("000000".takeIf { it != backend.lastSmsCode("13800000022") } ?: "111111")
        check.click(R.id.btn_next)
        waitToast("验证码错误或已失效")
        // A wrong code leaves the check screen in place with nothing started.
        assertNull(shadowOf(check).nextStartedActivity)

        val update = launch<UpdatePasswordActivity>()
        // "ab12" fails on length (4 characters, fewer than 6); "abc-123" is long enough but has a
        // hyphen, so it fails the letters-and-digits rule.
        for ((password, notice) in listOf("ab12" to "密码长度不得少于6位", "abc-123" to "只能包含数字和字母")) {
            update.findViewById<EditText>(R.id.edt_password).setText(password)
            update.click(R.id.btn_submit)
            assertEquals(notice, toast())
        }
        // Both refusals happen before any request changes the password, so the backend still has
        // the sign-in password.
        assertEquals("123456", backend.user("13800000022")!!["password"].asString)
    }

    @Test
    fun verifiedPhoneChangesTheBoundPhone() {
        signIn("13800000023")
        val check = opened(launch(), R.id.layout_phone)
        // The first SMS check goes to the old number; the new number gets its own code below.
        verify(check, "13800000023")
        val update = launch<UpdatePhoneActivity>(check.waitStarted())
        update.findViewById<EditText>(R.id.edt_phone).setText("13900000023")
        update.click(R.id.btn_send)
        waitFor { backend.lastSmsCode("13900000023") != null }
        update.findViewById<EditText>(R.id.edt_sms_code).setText(backend.lastSmsCode("13900000023"))
        update.click(R.id.btn_submit)
        waitFor { update.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
        // The backend now finds the user by the new phone, and the local account below follows it.
        assertTrue(backend.user("13900000023") != null)
        MMKVUtils.switch("mmkv_user")
        assertEquals("13900000023", MMKVUtils.getString("mmkv_user_account"))
    }

    @Test
    fun deletingTheAccountLogsOut() {
        signIn("13800000024")
        val safe = launch<AccountSafeActivity>()
        safe.click(R.id.btn_unregister)
        val un = launch<UnRegisterActivity>(shadowOf(safe).nextStartedActivity)
        // The row shows the name and the backend userId; a userId of 42 would read "测试(ID:42)".
        assertEquals("测试(ID:${backend.user("13800000024")!!["userId"].asInt})", un.text(R.id.tv_account))
        un.click(R.id.btn_confirm)
        latestDialog()!!.click(R.id.tv_agree)
        assertEquals(LoginActivity::class.java.name, un.waitStarted().component!!.className)
        // The backend row is gone, not only the local session.
        assertNull(backend.user("13800000024"))
    }

    @Test
    fun aMasterAccountCanNeitherLeaveNorDelete() {
        // company = true signs this phone in as a company master.
        signIn("13800000025", company = true)
        val safe = launch<AccountSafeActivity>()
        assertEquals(View.VISIBLE, safe.findViewById<View>(R.id.btn_unbind).visibility)
        for (button in listOf(R.id.btn_unbind, R.id.btn_unregister)) {
            safe.click(button)
            // Both buttons refuse with the same toast and start nothing while the account is the
            // master.
            assertEquals("请先转移主账号", toast())
            assertNull(shadowOf(safe).nextStartedActivity)
        }
    }

    @Test
    fun aMemberLeavesTheCompanyAfterTheSmsCheck() {
        // The master signs in first so the company exists; the member then applies to it by its
        // name and is approved.
        signIn("13800000026", company = true)
        signIn("13800000027")
        runBlocking { RequestUtils.request.author(CompanyAuthorRequestBody(companyName = "测试公司13800000026", linker = "乙", linkPhone = "13800000027")) }
        backend.approveCompany("13800000027")
        MMKVUtils.switch("mmkv_user")
        // The local company flag and fresh user info are saved so the screens see the member's
        // company before launch.
        MMKVUtils.putBoolean("mmkv_user_is_company", true)
        saveUserInfo(runBlocking { RequestUtils.request.getUserInfo() }.body()!!.user!!)

        val setting = launch<SettingActivity>()
        setting.click(R.id.layout_safety)
        // Each started intent is kept because receiveResult later needs the same intent to deliver
        // the screen's result back.
        val toSafe = shadowOf(setting).nextStartedActivity
        val safe = launch<AccountSafeActivity>(toSafe)
        safe.click(R.id.btn_unbind)
        val toUnbind = shadowOf(safe).nextStartedActivity
        val unbind = launch<UnbindCompanyActivity>(toUnbind)
        assertEquals("测试公司13800000026", unbind.text(R.id.tv_company))
        unbind.click(R.id.btn_confirm)
        val toCheck = shadowOf(unbind).nextStartedActivity
        val check = launch<PhoneCheckActivity>(toCheck)
        verify(check, "13800000027")
        waitFor { check.isFinishing }
        // The check's result is handed to the unbind screen by hand; only then does it send the
        // leave request, shown by the loading dialog.
        shadowOf(unbind).receiveResult(toCheck, shadowOf(check).resultCode, null)
        val loading = latestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        // The unbind screen finishes when the request returns, and by then the loading dialog is
        // closed.
        waitFor { unbind.isFinishing }
        assertFalse(loading!!.isShowing)
        // Leaving sets the member's companyId back to 0 on the backend.
        assertEquals(0, backend.user("13800000027")!!["companyId"].asInt)

        // Results are passed up the chain: unbind closes account safety, and its result makes
        // settings refresh the local user.
        shadowOf(safe).receiveResult(toUnbind, shadowOf(unbind).resultCode, null)
        assertTrue(safe.isFinishing)
        shadowOf(setting).receiveResult(toSafe, shadowOf(safe).resultCode, Intent())
        MMKVUtils.switch("mmkv_user")
        // The refresh is asynchronous, so the local type and the cleared company name are polled
        // until settings has written them.
        waitFor { MMKVUtils.getString("mmkv_user_type") == "02" && MMKVUtils.getString("mmkv_user_company_name").isEmpty() }
    }
}
