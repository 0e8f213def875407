/** Job detail with favourite, chat and the publisher's jobs (J13); the ad (J2); a candidate's résumé (J3, J28); certificates (J5). */
package com.telvador.businessbase.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.R
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.OnlineBriefRequestBody
import com.telvador.businessbase.net.body.job.PublishJobBaseRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Each test signs in, drives real screens under Robolectric and then checks both the views and the
 * rows in the test backend. The counts compared with exact numbers and the single() lookups only
 * hold if a test starts with none of those rows.
 */
class JobDetailTest : AppTest() {

    /**
     * Phone number the employer signs in with. backend.user(employer) uses it later to find the
     * userId that the chat id must contain.
     */
    private val employer = "13900000009"

    /** The employer (signed in as a verified company) publishes jobs; answers their ids. */
    private fun publish(vararg names: Pair<Int, String>): List<Int> = runBlocking {
        // The sign-in happens before publishing and is not undone. After publish() the caller is
        // still signed in as the company, so a test that needs a seeker must call signIn() again
        // afterwards, as the first test does.
        signIn(employer, company = true)
        // Each pair is professionId to postKey. For example, 11 to "Spring,微服务" publishes
        // profession 11 with two comma-separated keys, and the test expects these to render as two
        // labels.
        names.forEach { (profession, key) ->
            RequestUtils.request.publishJobSocial(PublishJobBaseRequestBody().apply {
                // Every published job gets the same 8000 to 12000 range. The seeker test checks
                // that range as the prefix of tv_salary.
                professionId = profession; professionTypeId = 1; postType = "1"; minSalary = 8000; maxSalary = 12000
                salaryUnit = "1"; postKey = key; postDescribe = "负责开发"; cityCode = "110100"; provinceCode = "110000"
            })
        }
        // Returns the ids of every job row in the backend, in backend order, not only the ones
        // just created. Callers take ids[0] to be the first pair passed in.
        backend.rows("job").map { it.get("id").asInt }
    }

    /**
     * Reads through BaseActivity.containerView, so it throws ClassCastException on any activity
     * that is not a BaseActivity.
     */
    private fun Activity.text(id: Int) = (this as BaseActivity).containerView.findViewById<TextView>(id).text.toString()

    /**
     * Counts postAction rows whose type string matches. Tests compare the count before and after a
     * click to see which action the click recorded.
     */
    private fun actions(type: String) = backend.rows("postAction").count { it.get("type").asString == type }

    @Test
    fun seekerSeesTheJobFavouritesChatsAndOpensThePublishersOtherJobs() {
        val ids = publish(11 to "Spring,微服务", 12 to "Kotlin")
        // Switches from the employer back to the default account. The chat button is then allowed,
        // because viewer and publisher differ.
        signIn()
        val a = launch<JobDetailActivity>(Intent().putExtra("id", ids[0]))
        waitFor { a.text(R.id.tv_name) == "Java开发" }
        assertTrue(a.text(R.id.tv_salary).startsWith("8000-12000"))
        assertEquals(2, a.findViewById<ViewGroup>(R.id.layout_label).childCount)
        // Opening the detail alone is expected to add exactly one type "2" row.
        waitFor { actions("2") == 1 }

        // The first click on img_right shows the toast and adds one type "4" row. The second click
        // removes it again, which the wait on the count below confirms.
        a.containerView.findViewById<View>(R.id.img_right).performClick()
        waitFor { toast() == "收藏成功" }
        assertEquals(1, actions("4"))
        a.containerView.findViewById<View>(R.id.img_right).performClick()
        waitFor { actions("4") == 0 }

        a.findViewById<View>(R.id.btn_chat).performClick()
        // nextStartedActivity removes the intent it returns, so each later call only sees starts
        // made after it.
        val chat = shadowOf(a).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The chat target id is "company_" followed by the employer's numeric userId, and the area
        // extra is "work".
        assertEquals("company_" + backend.user(employer)!!.get("userId").asInt, chat.getStringExtra("id"))
        assertEquals("work", chat.getStringExtra("area"))
        waitFor { actions("1") == 1 }

        a.findViewById<View>(R.id.layout_publisher).performClick()
        val more = shadowOf(a).nextStartedActivity
        assertEquals(PublisherJobsActivity::class.java.name, more.component?.className)
        // Robolectric only records the start, so the captured intent is launched by hand to
        // continue.
        val list = launch<PublisherJobsActivity>(more)
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // The check uses at least 2 because both jobs published above belong to this publisher.
        waitFor { rv.adapter!!.itemCount >= 2 }
        rv.item(0).performClick()
        val other = shadowOf(list).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, other.component?.className)
        assertTrue(other.getBooleanExtra("backClickMore", false))
        val again = launch<JobDetailActivity>(other)
        waitFor { again.text(R.id.tv_name).isNotEmpty() }
        again.findViewById<View>(R.id.layout_publisher).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun thePublisherCannotChatWithHimselfAndAMissingJobIsReported() {
        val ids = publish(11 to "")
        // There is no signIn after publish, so the employer is viewing his own job.
        val own = launch<JobDetailActivity>(Intent().putExtra("id", ids[0]))
        waitFor { own.text(R.id.tv_name) == "Java开发" }
        own.findViewById<View>(R.id.btn_chat).performClick()
        // The toast is read right after the click, with no waitFor, so the same-account refusal
        // must happen synchronously, before any request.
        assertEquals("此为同一账号，不能发起聊天", toast())
        // Id 999 matches none of the published jobs. The backend's failure is expected to surface
        // as the toast waited for below.
        launch<JobDetailActivity>(Intent().putExtra("id", 999))
        waitFor { toast() == "职位不存在" }
    }

    @Test
    fun adDetailShowsTitleTextAndPictures() {
        signIn()
        val a = launch<AdActivity>(Intent().putExtra("id", "A1"))
        waitFor { a.text(R.id.tv_title) == "春季企业招聘季开启" }
        assertEquals("春季招聘季期间，认证企业发布职位享受优先展示。", a.text(R.id.tv_content))
        // The ad with id "A1" is expected to have two pictures, each added as a child of
        // img_container.
        assertEquals(2, a.findViewById<ViewGroup>(R.id.img_container).childCount)
    }

    @Test
    fun companySeesACandidatesResumeRecordsTheViewAndChatsAboutAPostedJob() {
        signIn("13800000002")
        // The résumé is created while the seeker is signed in, so it belongs to that account.
        runBlocking { RequestUtils.request.addOnlineBrief(OnlineBriefRequestBody().apply { name = "李四"; highEducation = "4" }) }
        val seeker = backend.user("13800000002")!!.get("userId").asInt
        // publish() signs in as the employer, so the résumé below is opened by the company. The
        // returned job id must reappear as the chat's jobId.
        val job = publish(13 to "")[0]
        val a = launch<BriefActivity>(Intent().putExtra("userId", seeker).putExtra("from", "company"))
        waitFor { a.text(R.id.tv_name) == "李四" }
        // Opening a résumé with from=company is expected to record a resumeAction row of type "2".
        waitFor { backend.rows("resumeAction").any { it.get("type").asString == "2" } }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btn_chat).visibility)
        a.findViewById<View>(R.id.btn_chat).performClick()
        // The chat button opens a popup listing the company's jobs. Here only one job exists, so
        // item 0 is the job published above.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val rv = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)
        rv.item(0).performClick()
        val chat = shadowOf(a).nextStartedActivity
        // When the company starts the chat, the id is "customer_" plus the seeker's userId, and
        // jobId is the chosen job's id as a string.
        assertEquals("customer_$seeker", chat.getStringExtra("id"))
        assertEquals(job.toString(), chat.getStringExtra("jobId"))
        // The chat is counted in postAction, the same table the job-detail test reads, not in
        // resumeAction.
        waitFor { actions("1") == 1 }
    }

    @Test
    fun certificatePicturesOpenFromAboutUs() {
        signIn()
        val about = launch<AboutUsActivity>()
        about.findViewById<View>(R.id.layout_identify_info).performClick()
        val next = shadowOf(about).nextStartedActivity
        assertEquals(CompanyIdentifyActivity::class.java.name, next.component?.className)
        // The certificate screen is expected to show four picture views in its container.
        assertEquals(4, launch<CompanyIdentifyActivity>(next).findViewById<ViewGroup>(R.id.container).childCount)
    }
}
