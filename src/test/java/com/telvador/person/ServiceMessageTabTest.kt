/*
 * Covers the service and message tabs of the person home and the job list reached from the service
 * tab. openTab launches the home with a user id, taps a menu entry by index and waits until the
 * fragment with that tag is visible. The tests then tap through and check the class of each
 * started screen. Some feed a filter result back instead and count the listed jobs.
 */
package com.telvador.person

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.ui.FilterActivity
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.businessbase.ui.policy.PerkListActivity
import com.telvador.businessbase.widget.HomeMenuLayout
import com.telvador.person.ui.activity.JobListActivity
import com.telvador.ui.PersonHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ServiceMessageTabTest : PersonTest() {
    private fun openTab(index: Int, tag: String): PersonHomeActivity {
        val home = launch<PersonHomeActivity>(Intent().putExtra("userId", 2))
        home.view<HomeMenuLayout>(R.id.menu_layout).getChildAt(index).performClick()
        waitFor { home.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
        return home
    }

    @Test
    fun serviceTabShowsTheTreeAndOpensServicesJobsAndPerks() {
        signIn()
        val home = openTab(1, "home_label_service")
        val page = home.fragmentView("home_label_service")
        val rv = page.findViewById<RecyclerView>(R.id.rv)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // Row 0 of the service page holds its own nested grid list, and the grid's first item
        // opens a service detail.
        val grid = rv.row(0).findViewById<RecyclerView>(R.id.rv)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ServiceDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        page.findViewById<View>(R.id.layout_find_job).performClick()
        assertEquals(JobListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        page.findViewById<View>(R.id.layout_perk).performClick()
        assertEquals(PerkListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun findJobListsFiltersAndClearsTheIndustryAgain() {
        seekerWithJobs(2)
        val list = launch<JobListActivity>()
        val rv = list.view<RecyclerView>(R.id.rv)
        // Counts only HomeWorkItem entries; getOrNull gives null for positions past the end of
        // data, so those positions count as non-jobs instead of throwing.
        fun jobs() = (0 until rv.adapter!!.itemCount).count { (rv.adapter as com.telvador.businessbase.home.HomeAdapter).data.getOrNull(it) is HomeWorkItem }
        waitFor { jobs() == 2 }
        rv.row(0).findViewById<View>(com.telvador.businessbase.R.id.root).performClick()
        assertEquals(JobDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        list.view<TextView>(R.id.btn_filter).performClick()
        val filter = shadowOf(list).nextStartedActivity
        assertEquals(FilterActivity::class.java.name, filter.component!!.className)
        // The fourth filter field is industry 101, and postJobs gave the two jobs industries 101
        // and 102. One job therefore remains, and the count of 1 shows on the button.
        shadowOf(list).receiveResult(filter, Activity.RESULT_OK,
            Intent().putExtra("filters", "all,all,all,101,all").putExtra("industryTypeId", 1).putExtra("count", 1))
        waitFor { jobs() == 1 }
        assertEquals("筛选·1", list.view<TextView>(R.id.btn_filter).text.toString())
        list.view<TextView>(R.id.btn_filter).performClick()
        // Resetting every field to all, with count 0, brings both jobs back along with the plain
        // button label.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("filters", "all,all,all,all,all").putExtra("count", 0))
        waitFor { jobs() == 2 }
        assertEquals("筛选", list.view<TextView>(R.id.btn_filter).text.toString())
    }

    @Test
    fun messageTabShowsTheSystemMessages() {
        signIn()
        val home = openTab(2, "home_label_message")
        val page = home.fragmentView("home_label_message")
        page.clickText("系统消息")
        // The welcome text appears inside the same tab page after the system message entry is
        // tapped.
        waitFor { page.shows("欢迎注册") }
    }
}
