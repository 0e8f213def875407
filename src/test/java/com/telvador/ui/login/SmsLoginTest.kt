/*
 * Covers the SMS-code login screen: the resend countdown, login with the backend's code, and an
 * unknown phone sent through registration and back. A second test checks the messages for a
 * malformed phone and for a wrong code. The countdown runs on RxJava's computation scheduler. That
 * scheduler is replaced here by a TestScheduler, so virtual seconds are advanced by hand.
 */
package com.telvador.ui.login

import android.app.Activity
import android.widget.TextView
import android.widget.CheckBox
import com.common.commonlib.waitFor
import com.galrobex.xgt_app_android.R
import com.telvador.ui.UiTest
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class SmsLoginTest : UiTest() {
    private val phone = "13800000003"
    /**
     * JUnit builds a new instance per test, so each test installs a fresh scheduler as the
     * computation scheduler at construction. resetClock removes that hook afterwards.
     */
    private val clock = TestScheduler().also { s -> RxJavaPlugins.setComputationSchedulerHandler { s } }

    @After
    fun resetClock() = RxJavaPlugins.reset()

    /**
     * Advances virtual time, then idles the main looper so that updates posted from the scheduler
     * reach the button before its text is read.
     */
    private fun tick(seconds: Long, button: TextView): String {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
        return button.text.toString()
    }

    private fun LoginSmsActivity.sendCode(account: String = phone) {
        edt(R.id.edt_account).setText(account)
        findViewById<TextView>(R.id.btn_send).performClick()
    }

    private fun Activity.edt(id: Int) = findViewById<TextView>(id)

    @Test
    fun smsCodeCountsDownLogsInAndAnUnknownPhoneRegistersFirst() {
        val sms = launch<LoginSmsActivity>()
        val send = sms.findViewById<TextView>(R.id.btn_send)
        sms.sendCode()
        waitFor { !send.isEnabled }
        // Worked example: the button reads 60s at send and 59s after 1 second. After 58 more it
        // reads 1s. After the 60th second it reads 发送验证码 (send code) again and is enabled.
        assertEquals("60s后可重发", send.text.toString())
        assertEquals("59s后可重发", tick(1, send))
        assertEquals("1s后可重发", tick(58, send))
        assertEquals("发送验证码", tick(1, send))
        assertTrue(send.isEnabled)

        sms.edt(R.id.edt_code).setText(backend.lastSmsCode(phone))
        sms.findViewById<CheckBox>(R.id.check_agree).isChecked = true
        val login = sms.findViewById<TextView>(R.id.btn_login)
        login.performClick()
        waitFor { shadowOf(sms).peekNextStartedActivity() != null }
        // This phone has no account yet, so login starts Register2Activity, carrying the phone.
        val intent = sms.started(Register2Activity::class.java)
        assertEquals(phone, intent.getStringExtra("phone"))

        val register = launch<Register2Activity>(intent)
        register.edt(R.id.edt_real_name).setText("李四")
        register.edt(R.id.edt_password).setText("abc123")
        val card = register.edt(R.id.edt_id_card)
        val confirm = register.findViewById<TextView>(R.id.btn_confirm)
        // A 13-character ID number is refused at once on the screen. An 18-character one ending in
        // 1 is refused later with different wording (hence waitFor), leaving the screen open. The
        // one ending in X is accepted.
        card.setText("1101051949123")
        confirm.performClick()
        assertEquals("请填写正确的身份证号", toast())
        card.setText("110105194912310021")
        confirm.performClick()
        waitFor { toast() == "请输入正确的身份证号码" }
        assertFalse(register.isFinishing)
        card.setText("11010519491231002X")
        confirm.performClick()
        waitFor { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        assertEquals("李四", backend.user(phone)!!.get("realName").asString)

        // Hands Register2Activity's OK result back to the SMS screen, which then starts
        // RegisterSuccessActivity. The second login tap now goes to SelectUserTypeActivity.
        shadowOf(sms).receiveResult(intent, Activity.RESULT_OK, null)
        sms.started(RegisterSuccessActivity::class.java)
        login.performClick()
        waitFor { shadowOf(sms).peekNextStartedActivity() != null }
        sms.started(SelectUserTypeActivity::class.java)
    }

    @Test
    fun aBadPhoneAndAWrongCodeShowTheirMessages() {
        register(phone)
        val sms = launch<LoginSmsActivity>()
        // This number differs from the registered one only in its second digit, and it is refused
        // at once with 请输入正确的手机号 (enter a correct phone number).
        sms.sendCode("12800000003")
        assertEquals("请输入正确的手机号", toast())
        sms.sendCode()
        waitFor { backend.lastSmsCode(phone) != null }
        // Guarantees a wrong code: 000000, unless that happens to be the real code, in which case
        // 111111.
        sms.edt(R.id.edt_code).setText("000000".takeIf { it != backend.lastSmsCode(phone) } ?: "111111")
        sms.findViewById<CheckBox>(R.id.check_agree).isChecked = true
        sms.findViewById<TextView>(R.id.btn_login).performClick()
        waitFor { toast() == "验证码错误或已失效" }
        // A rejected code must start no activity.
        assertEquals(null, shadowOf(sms).peekNextStartedActivity())
    }
}
