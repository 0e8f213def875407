/** The pickers through the job publishing screen: date (J24), intern (J29), salary (J31), jobs (J25), keywords (J38), years. */
package com.telvador.businessbase.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.pickerview.view.WheelView
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.R
import com.telvador.businessbase.ui.job.JobKeywordActivity
import com.telvador.businessbase.bean.brief.BriefUserInfoData
import com.telvador.company.ui.activity.job.PublishJobActivity
import com.telvador.person.ui.activity.brief.BriefUpdateJobExperienceActivity
import com.telvador.person.ui.activity.brief.BriefUpdateUserInfoActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Opens the pickers from the job-publishing and résumé screens, sets wheels and counters directly,
 * and checks the text each picker writes back.
 */
class PickersTest : AppTest() {

    /**
     * The "type" extra selects which form fields the publishing screen shows. Each test passes the
     * type whose pickers it needs.
     */
    private fun publishScreen(type: String) = launch<PublishJobActivity>(Intent().putExtra("type", type))

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /**
     * The view type is inferred from the caller's type argument. This throws if no popup is
     * showing.
     */
    private fun <V : View> pv(id: Int): V = popup().contentView.findViewById(id)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = (this as BaseActivity).containerView.findViewById<TextView>(id).text.toString()


    @Test
    fun internJobGetsDeadlineInternRequirementSalaryJobAndKeywords() {
        signIn(company = true)
        val a = publishScreen("3")
        a.click(R.id.layout_stop_date)
        pv<WheelView>(R.id.wheel_year).currentItem = 1
        pv<View>(R.id.btn_confirm).performClick()
        // Index 1 gives the current year + 1, so the year wheel starts at the current year.
        assertTrue(a.text(R.id.tv_stop_date).startsWith("${Calendar.getInstance().get(Calendar.YEAR) + 1}-"))

        a.click(R.id.layout_new_bee)
        // The text checked below depends on the counters' start values and limits. Two month taps
        // end at 3 months, while nine day taps end at 5 days.
        repeat(2) { pv<View>(R.id.month_plus).performClick() }
        repeat(9) { pv<View>(R.id.day_plus).performClick() }
        pv<View>(R.id.btn_confirm).performClick()
        assertEquals("最少3个月,每周5天", a.text(R.id.tv_new_bee_permission))

        a.click(R.id.layout_salary)
        // Only the end wheel is moved. The test checks that some salary text is written, not its
        // value.
        pv<WheelView>(R.id.wheelView_end).currentItem = 2
        pv<View>(R.id.btn_confirm).performClick()
        assertTrue(a.text(R.id.tv_salary).isNotBlank())

        a.click(R.id.layout_keyword)
        // The keyword screen refuses to open until a job is chosen, because it needs the job's id.
        assertEquals("请先选择职位", toast())
        a.click(R.id.layout_name)
        waitFor { popup()?.isShowing == true }
        pv<RecyclerView>(R.id.rv_data).item(0).performClick()
        assertEquals("Java开发", a.text(R.id.tv_job_name))

        a.click(R.id.layout_keyword)
        val toKeywords = shadowOf(a).nextStartedActivity
        // The first job in the picker, shown as "Java开发", passes its id 11 to the keyword screen.
        assertEquals(11, toKeywords.getIntExtra("id", 0))
        val k = launch<JobKeywordActivity>(toKeywords)
        val rv = k.findViewById<RecyclerView>(R.id.rv)
        val first = rv.item(0).findViewById<TextView>(R.id.tv_content).text.toString()
        rv.item(0).performClick()
        rv.item(1).performClick()
        val second = rv.item(1).findViewById<TextView>(R.id.tv_content).text.toString()
        // Keywords are kept in the order they were selected. Item 0 is selected, item 1 is added,
        // then item 0 is removed and added again, so it now comes after item 1 and the result is
        // "second,first".
        rv.item(0).performClick()
        rv.item(0).performClick()
        k.click(R.id.btn_save)
        val keywords = shadowOf(k).resultIntent.getStringExtra("keyword")
        assertEquals("$second,$first", keywords)
        // Returns the keyword screen's result to the publishing screen, which must show the same
        // comma-joined string.
        shadowOf(a).receiveResult(toKeywords, Activity.RESULT_OK, shadowOf(k).resultIntent)
        assertEquals(keywords, a.text(R.id.tv_keyword))
    }

    @Test
    fun graduateYearsRefuseAnEndBeforeTheStart() {
        signIn(company = true)
        val a = publishScreen("2")
        a.click(R.id.layout_graduate)
        // A start index after the end index is refused: the popup stays open and the field stays
        // empty.
        pv<WheelView>(R.id.wheelView_start).currentItem = 3
        pv<WheelView>(R.id.wheelView_end).currentItem = 1
        pv<View>(R.id.btn_confirm).performClick()
        assertTrue(popup().isShowing)
        assertEquals("", a.text(R.id.tv_graduate_date))
        pv<WheelView>(R.id.wheelView_end).currentItem = 3
        pv<View>(R.id.btn_confirm).performClick()
        val (start, end) = a.text(R.id.tv_graduate_date).split("-")
        // Equal indexes are accepted. The start year equals the end year, so both wheels list the
        // same years.
        assertEquals(start, end)
    }

    @Test
    fun resumeBirthMonthAndWorkPeriodComeFromTheYearMonthPickers() {
        signIn()
        // Starts from an empty BriefUserInfoData and resumeId 0, so no earlier birth date is
        // preselected.
        val info = launch<BriefUpdateUserInfoActivity>(Intent().putExtra("data", BriefUserInfoData()).putExtra("resumeId", 0))
        info.click(R.id.tv_born)
        pv<WheelView>(R.id.wheelView_year).currentItem = 20
        pv<View>(R.id.btn_confirm).performClick()
        // Index 20 gives 1990, so this year wheel starts at 1970: 1970 + 20 = 1990.
        assertTrue(info.text(R.id.tv_born).startsWith("1990-"))

        val work = launch<BriefUpdateJobExperienceActivity>(Intent().putExtra("resumeId", 0))
        work.click(R.id.tv_time)
        pv<WheelView>(R.id.wheelView_year_start).currentItem = 10
        // An end before the start (index 5 against 10) is refused and the popup stays open.
        pv<WheelView>(R.id.wheelView_year_end).currentItem = 5
        pv<View>(R.id.btn_confirm).performClick()
        assertTrue(popup().isShowing)
        pv<WheelView>(R.id.wheelView_year_end).currentItem = 20
        pv<View>(R.id.btn_confirm).performClick()
        // Indexes 10 and 20 give 1980 and 1990, so these wheels also start at 1970. The text is
        // passed as the message so a mismatch shows it.
        assertTrue(work.text(R.id.tv_time), work.text(R.id.tv_time).matches(Regex("1980-\\d+~1990-\\d+")))
    }
}
