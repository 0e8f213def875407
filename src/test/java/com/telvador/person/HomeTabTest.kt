/*
 * Exercises the seeker home feed: job rows, banners and service entries, paging, the expectation
 * label bar, filtering, city choice, search, role switch and card reporting. openHome launches the
 * home activity, takes the list from the fragment view tagged home_label_home and keeps scrolling
 * to the end until job items appear. Every test seeds jobs first and calls openHome before
 * touching the list. Job items are picked out of the mixed adapter data by type, while the other
 * rows keep fixed positions that the assertions rely on.
 */
package com.telvador.person

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.telvador.businessbase.home.HomeAdapter
import com.telvador.businessbase.home.item.HomeBannerItem
import com.telvador.businessbase.home.item.HomeServiceItem
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.ui.FilterActivity
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.businessbase.ui.policy.PerkListActivity
import com.telvador.person.ui.activity.PersonSearchActivity
import com.telvador.person.ui.activity.brief.ExpectListActivity
import com.telvador.ui.PersonHomeActivity
import com.telvador.ui.RoleUpdateActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class HomeTabTest : PersonTest() {
    private lateinit var home: PersonHomeActivity
    private lateinit var rv: RecyclerView
    /**
     * Evaluated on every use, since rv is only assigned in openHome.
     */
    private val adapter get() = rv.adapter as HomeAdapter
    private fun jobs() = adapter.data.filterIsInstance<HomeWorkItem>()

    private fun openHome() {
        home = launch(Intent().putExtra("userId", 2))
        rv = home.fragmentView("home_label_home").findViewById(R.id.rv)
        // Scrolling to the last item on each check lets rows bind and load; jobs() counts only
        // HomeWorkItem entries.
        waitFor { rv.scrollToPosition(adapter.itemCount - 1); jobs().isNotEmpty() }
    }

    @Test
    fun homeShowsFeedAndOpensJobDetail() {
        seekerWithJobs(3)
        openHome()
        assertEquals(3, jobs().size)
        // Position 1 is the banner item and position 2 the service item; position 3 opens the perk
        // list and position 5 is the first job card.
        assertTrue((adapter.getItem(1) as HomeBannerItem).list!!.isNotEmpty())
        assertTrue((adapter.getItem(2) as HomeServiceItem).list!!.isNotEmpty())
        rv.row(5).findViewById<LinearLayout>(com.telvador.businessbase.R.id.root).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, next.component!!.className)
        assertEquals(jobs()[0].positionId, next.getIntExtra("id", 0))
        rv.row(3).let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        assertEquals(PerkListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun pullToRefreshAndLoadMorePageThroughTheList() {
        seekerWithJobs(17)
        openHome()
        // With seventeen seeded jobs the first page holds 15; scrolling to the end fetches the
        // remaining 2.
        assertEquals(15, jobs().size)
        rv.scrollToPosition(adapter.itemCount - 1)
        waitFor { jobs().size == 17 }
        val refresh = home.fragmentView("home_label_home").findViewById<SwipeRefreshLayout>(R.id.layout_refresh)
        // Setting isRefreshing and calling the listener by hand stands in for a swipe; afterwards
        // the list must hold 17 distinct ids, so no page is added twice.
        refresh.isRefreshing = true
        refresh.refreshListener().onRefresh()
        waitFor { !refresh.isRefreshing }
        waitFor { jobs().size == 17 }
        assertEquals(17, jobs().map { it.positionId }.distinct().size)
    }

    @Test
    fun expectationLabelFiltersTheListAndPlusOpensExpectations() {
        seekerWithJobs(2, 11, 12)
        runBlocking { RequestUtils.request.addJobExpect(BriefExpectRequestBody().apply { professionId = 12; professionTypeId = 1; cityCode = "110100" }) }
        openHome()
        waitFor { jobs().size == 2 }
        val labels = rv.row(4).findViewById<LinearLayout>(com.telvador.businessbase.R.id.layout_job_container)
        // The first label is the fixed one; the second comes from the added expectation, and
        // tapping it narrows the feed to the single matching job.
        waitFor { labels.childCount == 2 }
        assertEquals("最新", labels.getChildAt(0).findViewById<TextView>(com.telvador.businessbase.R.id.tv).text)
        labels.getChildAt(1).performClick()
        waitFor { jobs().size == 1 }
        assertEquals("Android开发", jobs()[0].professionName)
        rv.row(4).findViewById<android.view.View>(com.telvador.businessbase.R.id.btn_add_job_type).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ExpectListActivity::class.java.name, next.component!!.className)
        // The plus button opens the expectation list with from "brief", while the me tab opens it
        // with "user".
        assertEquals("brief", next.getStringExtra("from"))
    }

    @Test
    fun filterResultNarrowsTheListAndCountsOnTheButton() {
        seekerWithJobs(2)
        openHome()
        val filter = rv.row(4).findViewById<TextView>(com.telvador.businessbase.R.id.btn_filter)
        filter.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(FilterActivity::class.java.name, started.component!!.className)
        // The filter result carries a filter string and a count; the count is shown on the button,
        // and this filter leaves no jobs.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK,
            Intent().putExtra("filters", "5,all,all,all,all").putExtra("count", 1))
        waitFor { jobs().isEmpty() }
        assertEquals("筛选·1", filter.text.toString())
    }

    @Test
    fun cityPickerStoresCityAndReloads() {
        seekerWithJobs(1)
        openHome()
        home.fragmentView("home_label_home").findViewById<android.view.View>(R.id.layout_province).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Two picks at index 0 in the region dialogs set the province label and the city code
        // checked below.
        pick(0)
        pick(0)
        waitFor { home.fragmentView("home_label_home").findViewById<TextView>(R.id.tv_province).text == "北京市" }
        // The city code is kept in the user MMKV store, so the test switches to it before reading.
        MMKVUtils.switch("mmkv_user")
        assertEquals("110100", MMKVUtils.getString("mmkv_city_code"))
        waitFor { jobs().size == 1 }
    }

    @Test
    fun searchNeedsTextThenOpensSearchAndRoleSwitchGoesToCompany() {
        seekerWithJobs(1)
        openHome()
        val page = home.fragmentView("home_label_home")
        // An empty query only shows a toast; with text, the query is passed in the "search" extra.
        page.findViewById<TextView>(R.id.btn_search).performClick()
        assertEquals("请输入搜索内容", toast())
        page.findViewById<EditText>(R.id.edt_search).setText("Java")
        page.findViewById<TextView>(R.id.btn_search).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(PersonSearchActivity::class.java.name, next.component!!.className)
        assertEquals("Java", next.getStringExtra("search"))
        // The role switch starts the role screen with changeToCompany set and finishes home.
        page.findViewById<TextView>(R.id.btn_changeRole).performClick()
        val role = shadowOf(home).nextStartedActivity
        assertEquals(RoleUpdateActivity::class.java.name, role.component!!.className)
        assertTrue(role.getBooleanExtra("changeToCompany", false))
        assertTrue(home.isFinishing)
    }

    @Test
    fun reportingACardNeedsFiveCharacters() {
        seekerWithJobs(1)
        openHome()
        rv.row(5).findViewById<TextView>(com.telvador.businessbase.R.id.report).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // A reason shorter than five characters is rejected with a toast; an accepted one is
        // confirmed with a toast and the dialog closes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("举报原因至少 5 个字", toast())
        ((shadowOf(dialog).view as android.view.ViewGroup).getChildAt(0) as EditText).setText("虚假职位信息")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("举报已提交，感谢反馈。", toast())
        assertTrue(!dialog.isShowing)
    }
}
