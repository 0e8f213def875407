/*
 * Tests the me tab of the home activity, which openMe shows by clicking the fourth item of the
 * bottom menu and waiting until the fragment tagged home_label_me is visible. The tests check the
 * profile, interaction counters and order badges against seeded data, and the screen and extra
 * each button starts. They also check that the header reads the user MMKV store even after another
 * store is switched in, and that a role switch returned by settings starts the role screen.
 */
package com.telvador.person

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.telvador.assertShown
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.job.JobBehaviorRequestBody
import com.telvador.businessbase.ui.SettingActivity
import com.telvador.businessbase.ui.user.PointActivity
import com.telvador.businessbase.ui.user.RestoreServiceActivity
import com.telvador.businessbase.ui.user.UserInfoActivity
import com.telvador.businessbase.widget.HomeMenuLayout
import com.telvador.person.ui.activity.brief.BriefFileActivity
import com.telvador.person.ui.activity.brief.BriefOnlineActivity
import com.telvador.person.ui.activity.brief.ExpectListActivity
import com.telvador.person.ui.activity.job.JobInteractiveActivity
import com.telvador.person.ui.activity.order.PersonOrderActivity
import com.telvador.ui.PersonHomeActivity
import com.telvador.ui.RoleUpdateActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MeTabTest : PersonTest() {
    private lateinit var home: PersonHomeActivity
    /**
     * Views are looked up through the fragment on every call rather than cached across tab
     * switches.
     */
    private fun me() = home.fragmentView("home_label_me")
    private fun text(id: Int) = me().findViewById<TextView>(id).text.toString()

    private fun openMe() {
        home = launch(Intent().putExtra("userId", 2))
        home.view<HomeMenuLayout>(R.id.menu_layout).getChildAt(3).performClick()
        waitFor { home.supportFragmentManager.findFragmentByTag("home_label_me")?.isVisible == true }
    }

    @Test
    fun meShowsUserCountersAndOrderBadges() {
        seekerWithJobs(1)
        runBlocking { RequestUtils.request.jobBehavior(JobBehaviorRequestBody(postId = 1, type = "3")) }
        // The two orders produce the pay-wait and canceled badges asserted below, each with count
        // 1.
        order()
        order("3")
        openMe()
        // Counters arrive after loading, so the wait covers both the sent count and the pay badge.
        waitFor { text(R.id.tv_have_send) == "1" && text(R.id.tv_pay_wait_count).isNotEmpty() }
        assertEquals(View.VISIBLE, me().findViewById<View>(R.id.tv_pay_wait_count).visibility)
        assertEquals("测试", text(R.id.tv_user_name))
        assertEquals("13800000001", text(R.id.tv_user_phone))
        assertEquals("0", text(R.id.tv_communicate))
        assertEquals("1", text(R.id.tv_pay_wait_count))
        // The canceled badge is awaited separately, because its visibility can change after the
        // other counters are set.
        waitFor { me().findViewById<View>(R.id.tv_canceled_count).visibility == View.VISIBLE }
        assertEquals("1", text(R.id.tv_canceled_count))
        assertShown(*listOf(R.id.tv_user_name, R.id.tv_user_phone, R.id.user_img, R.id.tv_communicate, R.id.tv_seen_me,
            R.id.tv_have_send, R.id.tv_job_restore, R.id.tv_pay_wait_count, R.id.tv_canceled_count).map { me().findViewById<View>(it) }.toTypedArray())
    }

    @Test
    fun everyButtonOpensItsScreen() {
        signIn()
        openMe()
        val expected = listOf(
            R.id.btn_communicate to JobInteractiveActivity::class.java, R.id.btn_seen to JobInteractiveActivity::class.java,
            R.id.btn_send to JobInteractiveActivity::class.java, R.id.btn_restore to JobInteractiveActivity::class.java,
            R.id.btn_service_restore to RestoreServiceActivity::class.java, R.id.btn_brief_online to BriefOnlineActivity::class.java,
            R.id.btn_brief_file to BriefFileActivity::class.java, R.id.btn_job_like to ExpectListActivity::class.java,
            R.id.btn_all to PersonOrderActivity::class.java, R.id.btn_pay to PersonOrderActivity::class.java,
            R.id.btn_service_wait to PersonOrderActivity::class.java, R.id.btn_servicing to PersonOrderActivity::class.java,
            R.id.btn_canceled to PersonOrderActivity::class.java, R.id.btn_other to PersonOrderActivity::class.java,
            R.id.layout_point to PointActivity::class.java, R.id.layout_user_info to UserInfoActivity::class.java,
            R.id.btn_setting to SettingActivity::class.java)
        val extras = mutableListOf<String>()
        for ((id, screen) in expected) {
            me().findViewById<View>(id).performClick()
            val next = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            // Each started intent is reduced to its "state" extra, else its "from" extra, else its
            // int "position" or -1; for example, the four interaction buttons give positions 0 to
            // 3 and the expectation button gives "user".
            extras += next.getStringExtra("state") ?: next.getStringExtra("from") ?: next.getIntExtra("position", -1).toString()
        }
        assertEquals(listOf("0", "1", "2", "3", "-1", "-1", "-1", "user", "", "1", "4", "5", "3", "99", "-1", "-1", "-1"), extras)
    }

    @Test
    fun headerReadsTheUserStoreAfterAnotherScreenSwitchedIt() {
        signIn()
        openMe()
        waitFor { text(R.id.tv_user_name) == "测试" }
        // The name is written into the user store, and a different store is switched in before the
        // tab is shown again, so the header must read the user store itself to show the new name.
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putString("mmkv_user_name", "小王")
        home.view<HomeMenuLayout>(R.id.menu_layout).getChildAt(0).performClick()
        MMKVUtils.switch("mmkv_search_person")
        home.view<HomeMenuLayout>(R.id.menu_layout).getChildAt(3).performClick()
        // Pending fragment transactions are run so the tab is shown again before its text is read.
        home.supportFragmentManager.executePendingTransactions()
        assertEquals("小王", text(R.id.tv_user_name))
        assertEquals("13800000001", text(R.id.tv_user_phone))
    }

    @Test
    fun settingsAskingForRoleSwitchOpensRoleChange() {
        signIn()
        openMe()
        me().findViewById<View>(R.id.btn_setting).performClick()
        val settings = shadowOf(home).nextStartedActivity
        // Settings returns function "switchRole"; home then starts the role screen with
        // changeToCompany set.
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, Intent().putExtra("function", "switchRole"))
        val role = shadowOf(home).nextStartedActivity
        assertEquals(RoleUpdateActivity::class.java.name, role.component!!.className)
        assertTrue(role.getBooleanExtra("changeToCompany", false))
    }
}
