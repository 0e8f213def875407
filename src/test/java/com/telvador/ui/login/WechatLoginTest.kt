/*
 * Covers WeChat login for an existing phone user. The first WeChat answer has no bound account, so
 * the app opens the SMS screen in bind mode. Once the phone is bound, a later answer for the same
 * openId logs straight in. The test host has no WeChat app, so the button only toasts. The auth
 * result is injected by calling WXEntryActivity.onResp directly.
 */
package com.telvador.ui.login

import android.widget.CheckBox
import android.widget.TextView
import com.common.commonlib.waitFor
import com.galrobex.xgt_app_android.R
import com.galrobex.xgt_app_android.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.telvador.ui.UiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class WechatLoginTest : UiTest() {
    private val phone = "13800000004"

    /** The login screen with the agreement accepted; its WeChat button tried on this host. */
    private fun loginScreen() = launch<LoginActivity>().also {
        ShadowDialog.getLatestDialog()?.dismiss()
        it.binding.checkAgree.isChecked = true
        it.binding.loginWechat.performClick()
    }

    /** WeChat hands WXEntryActivity the answer to the app's auth request. */
    private fun wechatAnswers(code: String) {
        // Every code here maps to openId open-1, which is what lets the second answer find the
        // account bound by the first.
        backend.wechatAuthorize(code, "open-1", "union-1", "微信用户", "")
        val entry = launch<WXEntryActivity>()
        // errCode 0 is the SDK's success code; the code set here is the one that the backend was
        // told about.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; this.code = code })
        waitFor { entry.isFinishing }
    }

    @Test
    fun anUnboundWechatBindsAPhoneAndLogsInAndThenLogsInAtOnce() {
        register(phone)
        val login = loginScreen()
        assertEquals("您还未安装微信", toast())

        wechatAnswers("code-1")
        val intent = login.started(LoginSmsActivity::class.java)
        assertEquals("open-1", intent.getStringExtra("openId"))
        val bind = launch<LoginSmsActivity>(intent)
        assertEquals("绑定手机号", bind.showTitle())
        assertEquals("绑定", bind.findViewById<TextView>(R.id.btn_login).text.toString())
        bind.findViewById<TextView>(R.id.edt_account).text = phone
        bind.findViewById<TextView>(R.id.btn_send).performClick()
        waitFor { backend.lastSmsCode(phone) != null }
        bind.findViewById<TextView>(R.id.edt_code).text = backend.lastSmsCode(phone)
        bind.findViewById<CheckBox>(R.id.check_agree).isChecked = true
        bind.findViewById<TextView>(R.id.btn_login).performClick()
        // The next activity is started from the login screen, not from the bind screen, which
        // finishes. The user record now carries the openId.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        login.started(SelectUserTypeActivity::class.java)
        assertEquals(true, bind.isFinishing)
        assertEquals("open-1", backend.user(phone)!!.get("openId").asString)

        // Logging out starts a fresh LoginActivity, so a new one is launched for the second round.
        login.logoutBase()
        login.started(LoginActivity::class.java)
        val again = loginScreen()
        wechatAnswers("code-2")
        waitFor { shadowOf(again).peekNextStartedActivity() != null }
        again.started(SelectUserTypeActivity::class.java)
    }
}
