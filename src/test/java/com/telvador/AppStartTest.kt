/*
 * Checks app start-up through App. It checks the RSA pair kept in mmkv_module_rsa, the wx API that
 * App shares with PayLib, and LoginActivity as the launcher with its form shown. It also checks
 * that BusinessActivityObservable keys start the right screens. AppTest supplies the backend and
 * empty MMKV storage for each test.
 */
package com.telvador

import android.view.View
import com.common.commonlib.pay.alipay.PayLib
import com.common.commonlib.utils.MMKVUtils
import com.galrobex.xgt_app_android.R
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.CompanyDefaultJumpBean
import com.telvador.businessbase.utils.OrderDetailJumpBean
import com.telvador.company.ui.activity.CompanyManageAccountActivity
import com.telvador.person.ui.activity.order.PersonOrderDetailActivity
import com.telvador.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AppStartTest : AppTest() {

    /**
     * Leaves mmkv_module_rsa selected, so the putString that follows a call writes into that
     * module.
     */
    private fun rsaKeys(): Pair<String, String> {
        MMKVUtils.switch("mmkv_module_rsa")
        return MMKVUtils.getString("mmkv_rsa_public") to MMKVUtils.getString("mmkv_rsa_private")
    }

    @Test
    fun appStartsThroughAppAndTheLauncherShowsTheLoginForm() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val (public, private) = rsaKeys()
        assertTrue(public.isNotBlank() && private.isNotBlank())
        // assertSame shows that PayLib's provider hands out the same object that App holds.
        assertSame(App.wxApi, PayLib.wxApiProvider!!.getWxApi())

        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, start.component!!.className)
        val login = launch<LoginActivity>(start)
        for (id in listOf(R.id.edt_account, R.id.edt_password, R.id.btn_login))
            assertEquals(View.VISIBLE, login.findViewById<View>(id).visibility)

        // observe starts the screen named by the key from the activity in the bean.
        // nextStartedActivity takes the intent Robolectric recorded.
        BusinessActivityObservable.observe("jump_company_manage_account", CompanyDefaultJumpBean(login))
        assertEquals(CompanyManageAccountActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        BusinessActivityObservable.observe("jump_to_person_order_detail", OrderDetailJumpBean(login, null, 7, "5"))
        val order = shadowOf(login).nextStartedActivity
        assertEquals(PersonOrderDetailActivity::class.java.name, order.component!!.className)
        // The bean's third argument, 7, travels as the orderId extra.
        assertEquals(7, order.getIntExtra("orderId", 0))
    }

    @Test
    fun theRsaPairIsMadeOnceAndKeptAcrossStarts() {
        val first = rsaKeys()
        // Calling onCreate again acts like a new start: a pair that is already there is kept.
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(first, rsaKeys())
        // Blanking the private key makes the next start create a new pair, so both keys differ
        // from before.
        MMKVUtils.putString("mmkv_rsa_private", "")
        RuntimeEnvironment.getApplication().onCreate()
        assertNotEquals(first, rsaKeys())
    }
}
