/*
 * Drives the employer's job-publishing screens under Robolectric and checks the job rows the test
 * backend stores. The select screen starts the form for one kind of job, and `fill` walks that
 * form's pickers in order. Each picker is answered through the application's shadow state: a
 * popup, an alert dialog or an activity started for result. `fields` lists the views each kind
 * must show after filling. The second test posts a part-time job through the request layer, then
 * follows it from the employer's list to its detail and into the edit form.
 */
package com.telvador.company

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import com.common.commonlib.waitFor
import com.telvador.assertShown
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.businessbase.ui.ResultActivity
import com.telvador.company.ui.activity.job.MySendJobActivity
import com.telvador.company.ui.activity.job.PublishJobActivity
import com.telvador.company.ui.activity.job.PublishJobSelectActivity
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.job.PublishJobPartTimeRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

class CompanyJobTest : CompanyTest() {

    /**
     * Returns the latest popup window the application shadow recorded, but only once it is
     * showing, so a picker's popup is read only after the tap that opened it has taken effect.
     */
    private fun popup(): PopupWindow {
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    /**
     * Clicks the popup's own btn_confirm without changing any choice, so the picker's preselected
     * value is accepted.
     */
    private fun PopupWindow.confirm() = contentView.findViewById<View>(com.telvador.company.R.id.btn_confirm).performClick()

    /** Opens a picker of the form by its label and confirms what it offers. */
    private fun PublishJobActivity.pick(label: String) {
        root.tap(label)
        popup().confirm()
    }

    /** Walks the province picker dialogs, taking the first entry of each. */
    private fun pickRegion() {
        // `last` holds the dialog already clicked. When clicking item 0 opens no further level,
        // the latest dialog is still that one, which ends the loop. With three chained dialogs
        // there are three clicks, and the fourth read returns the third dialog again.
        var last: Any? = null
        while (true) {
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            if (dialog == null || dialog === last || !dialog.isShowing) break
            last = dialog
            // Clicking the first entry is what opens the next level's dialog, which then becomes
            // the latest one.
            shadowOf(dialog).clickOnItem(0)
        }
    }

    /** Fills every field of the form of one kind through its pickers. */
    private fun fill(form: PublishJobActivity, type: String) {
        // The industry picker is a separate activity started for result. The test answers it
        // directly with one single-choice leaf, id 101, instead of driving that screen.
        form.root.tap("所属行业")
        val industry = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(industry.intent, Activity.RESULT_OK, Intent().putExtra("single", true)
            .putParcelableArrayListExtra("data", arrayListOf(IndustryLeafData().apply { id = 101; text = "互联网"; typeId = 1 })))
        form.root.tap("职位名称")
        // The job name is picked by tapping its text in the popup, with no confirm step.
        popup().contentView.tap("Java开发")
        form.findViewById<EditText>(com.telvador.company.R.id.edt_desc).setText("负责后端开发")
        // Only kinds "1" and "4" are given an experience choice here.
        if (type == "1" || type == "4") form.pick("经验要求")
        form.pick("最低学历")
        form.pick("薪资范围")
        form.root.tap("职位关键词")
        val keyword = shadowOf(form).nextStartedActivityForResult
        // The keyword screen must receive id 11, the same value the stored row's professionId is
        // checked against after publishing.
        assertEquals(11, keyword.intent.getIntExtra("id", 0))
        shadowOf(form).receiveResult(keyword.intent, Activity.RESULT_OK, Intent().putExtra("keyword", "Java,MySQL"))
        form.root.tap("工作区域")
        // `pickRegion` stops at once when no dialog is showing, so it waits here for the first
        // region dialog.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        pickRegion()
        form.findViewById<EditText>(com.telvador.company.R.id.edt_address).setText("文三路100号")
        when (type) {
            "2" -> { form.pick("毕业时间"); form.pick("招聘截止时间") }
            "3" -> form.pick("实习要求")
            "4" -> {
                form.pick("结算方式")
                form.root.tap("兼职时间")
                // Part-time hours are a multi-select popup: three texts are tapped, then confirmed
                // once. The first test expects partDate "3", partTimeSlot "2" and partWeekDay "5"
                // to come from these choices.
                popup().run { listOf("3个月", "周末节假日", "无要求").forEach { contentView.tap(it) }; confirm() }
                form.pick("招聘截止时间")
            }
        }
    }

    /** The fields of the form for one kind of job (with the rows only that kind has) and its publish button. */
    private fun PublishJobActivity.fields(type: String) = (listOf(R.id.tv_belong, R.id.tv_job_name, R.id.edt_desc, R.id.tv_experience,
        R.id.tv_major, R.id.tv_salary, R.id.tv_keyword, R.id.tv_province, R.id.edt_address) + when (type) {
        "2" -> listOf(R.id.tv_graduate_date, R.id.tv_stop_date)
        "3" -> listOf(R.id.tv_new_bee_permission)
        "4" -> listOf(R.id.tv_pay_type, R.id.tv_part_time_date, R.id.tv_stop_date)
        else -> listOf()
    } + R.id.btn_publish).map { findViewById<View>(it) }.toTypedArray()

    /** On a phone's screen, where the form must scroll to show every field. */
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    fun publishesEachOfTheFourKindsThroughEveryPicker() {
        signIn(company = true)
        // The index `i` follows the order of publishing, which is how row `i` of the backend's
        // "job" table is matched to its kind below.
        listOf("社招全职" to "1", "应届校园招聘" to "2", "实习生招聘" to "3", "兼职招聘" to "4").forEachIndexed { i, (label, type) ->
            val select = launch<PublishJobSelectActivity>()
            select.root.tap(label)
            val request = shadowOf(select).nextStartedActivityForResult
            // The select screen passes the kind as the "type" string extra, the same code that
            // `fill` and `fields` switch on.
            assertEquals(type, request.intent.getStringExtra("type"))
            val form = launch<PublishJobActivity>(request.intent)
            fill(form, type)
            assertShown(*form.fields(type))
            form.root.tap("发布")
            // Publishing finishes the form, and the toast is read only after that.
            waitFor { form.isFinishing }
            assertEquals("发布成功", toast())
            // Hands the form's result code back to the select screen, which is then expected to
            // start ResultActivity.
            shadowOf(select).receiveResult(request.intent, shadowOf(form).resultCode, null)
            select.started(ResultActivity::class.java)
            val job = backend.rows("job")[i]
            assertEquals(type, job.get("postType").asString)
            assertEquals(11, job.get("professionId").asInt)
            assertEquals("Java,MySQL", job.get("postKey").asString)
        }
        val jobs = backend.rows("job")
        // Row 1 is the campus kind "2" and row 2 the intern kind "3", so these checks show that
        // the rows only those kinds have reached the stored job.
        assertTrue(jobs[1].get("graduationStartTime").asInt > 2000)
        assertTrue(jobs[2].get("minMonth").asInt > 0)
        assertEquals(listOf("3", "2", "5"), listOf("partDate", "partTimeSlot", "partWeekDay").map { jobs[3].get(it).asString })
    }

    /** On a phone's screen, where the form must scroll to show every field. */
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    fun postedJobOpensItsDetailWhoseEditKeepsThePartTimeForm() {
        signIn(company = true)
        // `runBlocking` waits for the suspend request, so the job exists before the list screen
        // loads.
        runBlocking {
            RequestUtils.request.publishJobPartTime(PublishJobPartTimeRequestBody().apply {
                postType = "4"; professionId = 11; professionTypeId = 1; industryId = 101; industryTypeId = 1; minSalary = 20; maxSalary = 30; salaryUnit = "1"
                postDescribe = "周末兼职"; postKey = "Java"; minEducation = 4; experienceRequire = "1"; cityCode = "330100"; address = "文三路"
                partDate = "3"; partTimeSlot = "2"; partWeekDay = "5"; payMethod = "1"; postDeadlineDate = "2030-01-01"
            })
        }
        val mine = launch<MySendJobActivity>()
        mine.root.shows("Java开发")
        // The closed tab must show the empty text, and the open tab is selected again before the
        // job is tapped.
        mine.root.tap("已关闭")
        mine.root.shows("暂无招聘内容")
        mine.root.tap("招聘中")
        mine.root.tap("Java开发")
        val detail = launch<JobDetailActivity>(mine.started(JobDetailActivity::class.java).also {
            // The default `true` in `getBooleanExtra` makes this check fail when the extra is
            // missing, not only when it is true.
            assertEquals(false, it.getBooleanExtra("addBehavior", true))
        })
        detail.root.shows("招聘中")
        detail.root.tap("编辑职位")
        val form = launch<PublishJobActivity>(detail.started(PublishJobActivity::class.java))
        form.root.shows("周末兼职")
        // Showing every kind-"4" row proves the edit form opened as the part-time form.
        assertShown(*form.fields("4"))
        form.pick("薪资范围")
        form.root.tap("发布")
        // Turns a timeout into an AssertionError carrying the last toast, so a rejected publish
        // reports the app's message.
        try { waitFor { form.isFinishing } } catch (e: IllegalStateException) { throw AssertionError("not sent: ${toast()}") }
        val job = backend.rows("job")[0]
        assertEquals("4", job.get("postType").asString)
        assertEquals("1", job.get("salaryUnit").asString)
    }
}
