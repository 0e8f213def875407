/*
 * Checks the role choice and both home screens. Choosing a role passes through RoleUpdateActivity
 * to the matching home, and each home can switch to the other role. The tabs must show their own
 * fragments, and the middle tab either publishes a job or first asks an unverified employer to
 * verify. Screens are chained by taking the intent each one started and launching it.
 */
package com.telvador.ui

import android.app.Activity
import android.view.View
import com.common.commonlib.utils.MMKVUtils
import com.galrobex.xgt_app_android.R
import com.telvador.businessbase.base.BaseHomeActivity
import com.telvador.businessbase.ui.dialog.NoticeDialog
import com.telvador.businessbase.ui.user.CompanyIdentifyActivity
import com.telvador.company.ui.activity.job.PublishJobSelectActivity
import com.telvador.ui.login.SelectUserTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

class RoleAndHomeTest : UiTest() {

    /**
     * Consumes the next intent that from started, checks its class and launches the target screen
     * with that intent.
     */
    private fun <A : Activity> open(type: Class<A>, from: Activity): A =
        launch(type, from.started(type))

    /** Taps each tab but the middle one and checks that its fragment is the one shown. */
    private fun BaseHomeActivity.tabsOpenTheirFragments() {
        // Tab indexes are looked up by key in the screen's own labels, so the check does not
        // depend on the tab order.
        val keys = initLabels().map { it.key }
        listOf("home_label_service", "home_label_message", "home_label_me", "home_label_home").forEach { key ->
            getMenuLayout().getChildAt(keys.indexOf(key)).performClick()
            // Idles so the fragment change is applied before visible fragments are read; exactly
            // one fragment, with this tag, must be visible.
            ShadowLooper.idleMainLooper()
            val shown = supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag }
            assertEquals(listOf(key), shown)
        }
    }

    @Test
    fun roleChoiceHandsOffToItsHomeAndBothHomesSwitchRoles() {
        signIn("13800000006", company = true)
        val choice = launch<SelectUserTypeActivity>()
        choice.findViewById<View>(R.id.layout_company).performClick()
        assertTrue(choice.isFinishing)
        val company = open(CompanyHomeActivity::class.java, open(RoleUpdateActivity::class.java, choice))
        assertEquals(backend.user("13800000006")!!.get("userId").asInt, company.intent.getIntExtra("userId", 0))

        company.changeRole(false)
        val toPerson = open(RoleUpdateActivity::class.java, company)
        // The role update screen starts nothing at once; it opens the home only after 1500 ms of
        // main-looper time.
        assertNull(shadowOf(toPerson).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        val person = open(PersonHomeActivity::class.java, toPerson)
        // The role flag lives in the mmkv_user store, which must be selected before the flag is
        // read.
        MMKVUtils.switch("mmkv_user")
        assertEquals(false, MMKVUtils.getBoolean("mmkv_user_is_company"))

        person.changeRole(true)
        val toCompany = open(RoleUpdateActivity::class.java, person)
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        toCompany.started(CompanyHomeActivity::class.java)
        assertEquals(true, MMKVUtils.getBoolean("mmkv_user_is_company"))
    }

    @Test
    fun bothHomesOpenTheirTabsAndAVerifiedCompanyPublishesAJob() {
        signIn(company = true)
        val company = launch<CompanyHomeActivity>()
        company.tabsOpenTheirFragments()
        company.getMenuLayout().getChildAt(2).performClick()
        company.started(PublishJobSelectActivity::class.java)
        launch<PersonHomeActivity>().tabsOpenTheirFragments()
    }

    @Test
    fun anUnverifiedEmployerIsAskedToVerifyBeforePublishing() {
        signIn()
        MMKVUtils.switch("mmkv_user")
        // A signed-in seeker is made to look like a company by setting only the flag, so the
        // company home opens for an employer without a verified company.
        MMKVUtils.putBoolean("mmkv_user_is_company", true)
        val company = launch<CompanyHomeActivity>()
        company.getMenuLayout().getChildAt(2).performClick()
        val notice = ShadowDialog.getLatestDialog() as NoticeDialog
        notice.findViewById<View>(com.telvador.businessbase.R.id.tv_agree).performClick()
        company.started(CompanyIdentifyActivity::class.java)
    }
}
