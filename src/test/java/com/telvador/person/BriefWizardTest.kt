/*
 * Walks a new seeker through every résumé step in order: consent on the online screen, then
 * personal info with an avatar, work, education, advantage, expectation selection and the success
 * page. Each screen is launched from the intent its predecessor started. The same intents are
 * later passed to relay to unwind the stack back to the online screen, which must then show the
 * saved data. The backend resume, work and edu rows are checked at the end.
 */
package com.telvador.person

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.person.ui.activity.brief.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class BriefWizardTest : PersonTest() {
    @Test
    fun wizardCreatesTheResumeStepByStepAndComesBackToIt() {
        signIn()
        val online = launch<BriefOnlineActivity>()
        // On an empty résumé the online screen shows a dialog; after agree, the next started
        // activity is the info editor.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        agree()
        val toInfo = next(online)
        val info = launch<BriefUpdateUserInfoActivity>(toInfo)
        info.tap(R.id.headimg)
        val head = File(info.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Tapping the avatar starts a picker whose result is a file URI; the upload is confirmed
        // once the backend log mentions head.png.
        shadowOf(info).receiveResult(next(info), Activity.RESULT_OK, Intent().setData(Uri.fromFile(head)))
        waitFor { backend.log().any { it.contains("head.png") } }
        settle()
        info.type(R.id.edt_name, "小李")
        // Each of these fields opens a popup that confirmPopup accepts without moving any wheel;
        // the region field uses its own picker on the next line.
        for (id in listOf(R.id.tv_sex, R.id.tv_born, R.id.tv_major, R.id.tv_start_time, R.id.tv_work_exp, R.id.tv_state)) {
            info.tap(id); confirmPopup()
        }
        info.tap(R.id.tv_province); pickRegion()
        info.type(R.id.edt_address, "文三路1号")
        info.type(R.id.edt_phone, "13800000001"); info.type(R.id.edt_mail, "li@example.com"); info.type(R.id.edt_wechat, "wx_li")
        info.tap(R.id.btn_next)
        val toWork = next(info)
        val work = launch<BriefUpdateJobExperienceActivity>(toWork)
        work.type(R.id.edt_name, "甲公司")
        work.tap(R.id.tv_belong); work.answerIndustries(101 to "互联网")
        work.tap(R.id.tv_job); pickFirstJob()
        // The year wheels are set to positions 10 and 20 for start and end; the education step
        // later uses 20 and 24.
        work.tap(R.id.tv_time); confirmPopup(R.id.wheelView_year_start to 10, R.id.wheelView_year_end to 20)
        work.tap(R.id.tv_advantage)
        // The advantage tags come back from the started screen as one comma-separated "keyword"
        // extra.
        shadowOf(work).receiveResult(next(work), Activity.RESULT_OK, Intent().putExtra("keyword", "Java,MySQL"))
        work.type(R.id.edt_content, "后端开发")
        work.tap(R.id.btn_next)
        val toEdu = next(work)
        val edu = launch<BriefUpdateEduExperienceActivity>(toEdu)
        edu.type(R.id.edt_name, "浙江大学"); edu.type(R.id.edt_custom_major, "软件工程"); edu.type(R.id.edt_content, "学生会")
        edu.tap(R.id.tv_major); confirmPopup()
        edu.tap(R.id.tv_time); confirmPopup(R.id.wheelView_year_start to 20, R.id.wheelView_year_end to 24)
        edu.tap(R.id.btn_next)
        val toAdvantage = next(edu)
        val advantage = launch<BriefUpdateAdvantageActivity>(toAdvantage)
        advantage.type(R.id.edt_content, "认真负责")
        advantage.tap(R.id.btn_next)
        val toSelect = next(advantage)
        val select = launch<ExpectListSelectActivity>(toSelect)
        val rv = select.v<RecyclerView>(R.id.rv)
        // Submitting with no expectation only shows a toast, so the add button is needed first.
        select.tap(R.id.btn_submit)
        assertEquals("请先选择求职期望", toast())
        select.tap(R.id.btn_add)
        val toExpect = next(select)
        val expect = launch<BriefUpdateExpectActivity>(toExpect)
        ExpectTest.fill(expect)
        expect.tap(R.id.btn_save)
        waitFor { expect.isFinishing }
        relay(expect, select, toExpect)
        waitFor { rv.adapter!!.itemCount == 1 }
        select.tap(R.id.btn_submit); agree()
        val toSuccess = next(select)
        val success = launch<BriefSuccessActivity>(toSuccess)
        success.tap(R.id.tv_check)
        relay(success, select, toSuccess)
        // relay runs in reverse launch order, each time with the intent that started the child;
        // once work has been relayed to info, info is already finishing.
        relay(select, advantage, toSelect); relay(advantage, edu, toAdvantage); relay(edu, work, toEdu); relay(work, info, toWork)
        assertTrue(info.isFinishing)
        relay(info, online, toInfo)
        // After the info screen returns, the online screen must show the name, the wechat value
        // and exactly one expectation, all saved by the wizard.
        waitFor { online.containerView.shows("小李") }
        assertEquals("wx_li", online.v<TextView>(R.id.tv_wechat).text.toString())
        assertEquals(1, online.v<android.view.ViewGroup>(R.id.container_expect).childCount)
        val resume = backend.rows("resume").single()
        assertTrue(resume.get("headImg").asString.endsWith("head.png"))
        assertEquals("认真负责", resume.get("advantage").asString)
        assertEquals("甲公司", backend.rows("work").single().get("companyName").asString)
        assertEquals("浙江大学", backend.rows("edu").single().get("schoolName").asString)
    }
}
