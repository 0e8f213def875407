/*
 * Searches from the person search screen against 12 published jobs. The services tab first finds
 * nothing and the job tab pages its results. A new keyword then empties the jobs and fills the
 * services, and taps open the job and service detail screens.
 */
package com.telvador.person

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.person.adapter.JobAdapter
import com.telvador.person.ui.activity.PersonSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : PersonTest() {
    @Test
    fun searchShowsEmptyServicesThenPagedJobsThenAServiceAndOpensThem() {
        seekerWithJobs(12)
        val search = launch<PersonSearchActivity>(Intent().putExtra("search", "Java"))
        waitFor { toast() == "无搜索结果" }
        search.window.decorView.clickText("岗位")
        val jobs = search.view<RecyclerView>(R.id.rv2)
        val adapter = jobs.adapter as JobAdapter
        // The first page holds 10 jobs; scrolling to the last row inside the wait keeps asking for
        // the next page until the other 2 arrive.
        waitFor { adapter.data.size == 10 }
        waitFor { jobs.scrollToPosition(adapter.itemCount - 1); adapter.data.size == 12 }
        jobs.row(0).performClick()
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(adapter.data[0].positionId, detail.getIntExtra("id", 0))
        // Setting the text alone does not search; the IME search action on the field starts it.
        search.view<EditText>(com.telvador.businessbase.R.id.edt_search).apply { setText("简历"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitFor { adapter.data.isEmpty() }
        search.window.decorView.clickText("服务")
        val services = search.view<RecyclerView>(R.id.rv)
        waitFor { services.adapter!!.itemCount > 0 }
        services.row(0).performClick()
        val service = shadowOf(search).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, service.component!!.className)
        assertEquals("S2002", service.getStringExtra("id"))
    }
}
