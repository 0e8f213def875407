/*
 * Covers the seeker's interaction screen, whose tab is chosen by the "position" extra and whose
 * rows come from job behaviours recorded through the request API. The tests check three things.
 * Each tab lists only its matching jobs and opens their detail. A tab pages from 15 rows to 17
 * when the list reaches its end. A company that recorded a résumé behaviour lists its own jobs in
 * a popup. Rows are read from the adapter data and cast to InteractiveJobResponse where ids are
 * needed.
 */
package com.telvador.person

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.BriefBehaviorRequestBody
import com.telvador.businessbase.net.body.brief.OnlineBriefRequestBody
import com.telvador.businessbase.net.body.job.JobBehaviorRequestBody
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.person.adapter.JobInteractiveAdapter
import com.telvador.businessbase.net.response.InteractiveJobResponse
import com.telvador.person.ui.activity.job.JobInteractiveActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class InteractiveTest : PersonTest() {
    @Test
    fun tabsListTheJobsAndOpenTheirDetail() {
        seekerWithJobs(2)
        runBlocking {
            // Job 1 gets behaviour type "3" and job 2 type "4"; the tab at position 2 lists only
            // job 1, and the restore tab only job 2.
            RequestUtils.request.jobBehavior(JobBehaviorRequestBody(postId = 1, type = "3"))
            RequestUtils.request.jobBehavior(JobBehaviorRequestBody(postId = 2, type = "4"))
        }
        val screen = launch<JobInteractiveActivity>(Intent().putExtra("position", 2))
        val rv = screen.view<RecyclerView>(R.id.rv)
        // Waits for both the data and a bound view holder, so that row 0 can be clicked.
        waitFor { (rv.adapter as JobInteractiveAdapter).data.size == 1 && rv.findViewHolderForAdapterPosition(0) != null }
        rv.row(0).performClick()
        assertEquals(1, shadowOf(screen).nextStartedActivity.getIntExtra("id", 0))
        // Tabs are switched by clicking their title text anywhere on the window.
        screen.window.decorView.clickText(screen.getString(com.telvador.businessbase.R.string.job_restore))
        waitFor { ((rv.adapter as JobInteractiveAdapter).data.firstOrNull() as? InteractiveJobResponse)?.positionId == 2 }
        rv.row(0).performClick()
        assertEquals(2, shadowOf(screen).nextStartedActivity.getIntExtra("id", 0))
        screen.window.decorView.clickText(screen.getString(com.telvador.businessbase.R.string.have_communicate))
        // Neither seeded behaviour belongs to the communicate tab, so it ends up empty.
        waitFor { (rv.adapter as JobInteractiveAdapter).data.isEmpty() }
    }

    @Test
    fun aTabLoadsItsNextPageAtTheEndOfTheList() {
        seekerWithJobs(17)
        runBlocking { (1..17).forEach { RequestUtils.request.jobBehavior(JobBehaviorRequestBody(postId = it, type = "4")) } }
        val screen = launch<JobInteractiveActivity>(Intent().putExtra("position", 3))
        val rv = screen.view<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as JobInteractiveAdapter
        waitFor { adapter.data.size == 15 }
        // Reaching the last row brings the list's end into view; the second page then raises the
        // count to 17 distinct ids.
        rv.row(adapter.itemCount - 1)
        waitFor { adapter.data.size == 17 }
        assertEquals(17, adapter.data.map { (it as InteractiveJobResponse).positionId }.distinct().size)
    }

    @Test
    fun aCompanyThatSawMeShowsItsJobsInAPopup() {
        postJobs(2)
        signIn()
        runBlocking { RequestUtils.request.addOnlineBrief(OnlineBriefRequestBody().apply { name = "小李" }) }
        // Jobs are posted and the seeker's résumé is created first; a company account then records
        // a résumé behaviour, and the seeker signs in again to see it.
        signIn("13900000009", company = true)
        runBlocking { RequestUtils.request.briefBehavior(BriefBehaviorRequestBody(1, "2")) }
        signIn()
        val screen = launch<JobInteractiveActivity>(Intent().putExtra("position", 1))
        val rv = screen.view<RecyclerView>(R.id.rv)
        waitFor { (rv.adapter as JobInteractiveAdapter).data.size == 1 }
        assert(rv.row(0).shows("测试公司13900000009"))
        rv.row(0).performClick()
        lateinit var popup: View
        // The popup is found as the last window view whose text includes its title.
        waitFor { windowViews().lastOrNull()?.shows("发布的岗位") == true }
        popup = windowViews().last()
        val jobs = popup.findViewById<RecyclerView>(com.telvador.businessbase.R.id.rv)
        waitFor { (jobs.adapter as JobInteractiveAdapter).data.size == 2 }
        jobs.row(1).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, next.component!!.className)
        // Opening a job from the popup leaves both jobs in its list.
        assertEquals((jobs.adapter as JobInteractiveAdapter).data.size, 2)
    }
}
