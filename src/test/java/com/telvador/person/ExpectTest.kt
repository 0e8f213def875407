/*
 * Covers job expectations from two entry points. From the list opened by the me tab, the test adds
 * an expectation through the editor, edits its type and deletes it, checking the backend expect
 * rows after each save. From the online résumé it binds a seeded expectation by tapping it in the
 * list, then removes it from the résumé through the editor's delete, which keeps the row but
 * clears its resumeId. fill is shared with the wizard test.
 */
package com.telvador.person

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.body.brief.OnlineBriefRequestBody
import com.telvador.person.ui.activity.brief.BriefOnlineActivity
import com.telvador.person.ui.activity.brief.BriefUpdateExpectActivity
import com.telvador.person.ui.activity.brief.ExpectListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpectTest : PersonTest() {
    companion object {
        /** Fills the expectation editor through its pickers. */
        fun fill(e: BriefUpdateExpectActivity) {
            e.tap(R.id.tv_type); confirmPopup()
            e.tap(R.id.tv_job); pickFirstJob()
            e.tap(R.id.tv_salary); confirmPopup()
            e.tap(R.id.tv_city); pickRegion()
            // Industries are answered as id and name pairs; their ids end up joined as "101,102"
            // in the saved row.
            e.tap(R.id.tv_industry); e.answerIndustries(101 to "互联网", 102 to "电子商务")
        }
    }

    @Test
    fun theMeListAddsEditsAndDeletesExpectations() {
        signIn()
        // Opened with from="user", the list acts as a manager: tapping a row starts the editor
        // instead of finishing the list.
        val list = launch<ExpectListActivity>(Intent().putExtra("from", "user"))
        val rv = list.v<RecyclerView>(R.id.rv)
        list.tap(R.id.btn_add)
        val toAdd = next(list)
        val add = launch<BriefUpdateExpectActivity>(toAdd)
        // Saving an empty form shows a toast naming the first missing field, the position type,
        // and starts nothing.
        add.tap(R.id.btn_save)
        assertEquals("请选择职位类型", toast())
        fill(add)
        add.tap(R.id.btn_save)
        waitFor { add.isFinishing }
        relay(add, list, toAdd)
        waitFor { rv.adapter!!.itemCount == 1 }
        assertEquals("101,102", backend.rows("expect").single().get("industryIds").asString)
        assertTrue(rv.row(0).shows("Java开发"))

        rv.row(0).performClick()
        val toEdit = next(list)
        val edit = launch<BriefUpdateExpectActivity>(toEdit)
        // Moving the type wheel to position 1 makes the saved expectType "2", as the wait below
        // checks.
        edit.tap(R.id.tv_type); confirmPopup(R.id.wheelView to 1)
        edit.tap(R.id.btn_save)
        waitFor { edit.isFinishing }
        relay(edit, list, toEdit)
        waitFor { backend.rows("expect").single().get("expectType").asString == "2" }

        rv.row(0).performClick()
        val toDelete = next(list)
        val delete = launch<BriefUpdateExpectActivity>(toDelete)
        delete.tap(R.id.btn_delete)
        waitFor { delete.isFinishing }
        relay(delete, list, toDelete)
        waitFor { rv.adapter!!.itemCount == 0 }
        // Delete from the manager removes the backend row entirely, unlike delete from the résumé.
        assertEquals(0, backend.rows("expect").size)
    }

    @Test
    fun theResumePicksAnExpectationAndItsEditorOnlyUnbindsIt() {
        signIn()
        runBlocking {
            RequestUtils.request.addOnlineBrief(OnlineBriefRequestBody().apply { name = "小李" })
            RequestUtils.request.addJobExpect(BriefExpectRequestBody().apply { expectType = "1"; professionId = 11; cityCode = "110100"; minSalary = 5; maxSalary = 8; salaryUnit = "4" })
        }
        val online = launch<BriefOnlineActivity>()
        val expects = online.v<ViewGroup>(R.id.container_expect)
        waitFor { online.v<android.widget.TextView>(R.id.tv_name).text.toString() == "小李" }
        // The seeded expectation exists but is not yet bound to the résumé, so none is listed.
        assertEquals(0, expects.childCount)
        online.tap(R.id.btn_add_job_expect)
        val toList = next(online)
        val list = launch<ExpectListActivity>(toList)
        // Opened from the résumé, the list finishes as soon as a row is tapped instead of starting
        // the editor.
        list.v<RecyclerView>(R.id.rv).row(0).performClick()
        assertTrue(list.isFinishing)
        relay(list, online, toList)
        waitFor { expects.childCount == 1 }
        val resumeId = backend.rows("resume").single().get("id").asInt
        // Binding sets the expectation's resumeId to the résumé's id.
        assertEquals(resumeId, backend.rows("expect").single().get("resumeId").asInt)

        expects.getChildAt(0).performClick()
        val toEditor = next(online)
        val editor = launch<BriefUpdateExpectActivity>(toEditor)
        editor.tap(R.id.btn_delete)
        waitFor { editor.isFinishing }
        relay(editor, online, toEditor)
        waitFor { expects.childCount == 0 }
        // Delete from the résumé's editor keeps the single row and only sets its resumeId to 0.
        assertEquals(0, backend.rows("expect").single().get("resumeId").asInt)
    }
}
