/*
 * Tests the job seeker's résumé editors. `online()` signs in, creates a résumé with one work
 * experience through the request layer, and opens the online résumé once the seeker's name shows.
 * Each edit follows the same order: a tap on the résumé starts an editor for result, and the test
 * launches the editor with that request and acts in it. Once the editor finishes, the test hands
 * the editor, the résumé and the request to `relay`, then checks the screen and the backend rows.
 * Pictures are supplied by answering the pending request with a file URI and waiting until the
 * file name appears in the backend log.
 */
package com.telvador.person

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.commonlib.waitFor
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefWorkExperienceRequestBody
import com.telvador.businessbase.net.body.brief.OnlineBriefRequestBody
import com.telvador.person.ui.activity.brief.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class BriefEditorsTest : PersonTest() {
    /** The seeker's résumé with one work experience, shown on the online résumé. */
    private fun online(): BriefOnlineActivity {
        signIn()
        runBlocking {
            RequestUtils.request.addOnlineBrief(OnlineBriefRequestBody().apply {
                name = "小李"; sex = "0"; birthDate = "1995-06-01"; highEducation = "4"; jobDate = "2018-07"; jobSeekStatus = "1"
                experienceRequire = "3"; provinceCode = "110000"; cityCode = "110100"; areaCode = "110101"; address = "文三路1号"; advantage = "认真"
                resumeWorkReqDto = BriefWorkExperienceRequestBody().apply {
                    companyName = "甲公司"; professionId = 11; industryId = 101; startWorkDate = "2018-07"; endWorkDate = "2020-07"
                    careerAdvantages = "Java"; workContent = "开发"
                }
            })
        }
        // The wait on the seeker's name ensures the returned screen already shows the created
        // résumé.
        return launch<BriefOnlineActivity>().also { a -> waitFor { a.containerView.shows("小李") } }
    }

    /** Picks this picture through the screen's gallery request and waits for its upload. */
    private fun Activity.pickPicture(name: String) {
        // Only the file name matters here: it is what the backend log is searched for, while the
        // three bytes are never checked.
        val file = File(cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(this).receiveResult(next(this), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The upload counts as done once any backend log line contains the file name.
        waitFor { backend.log().any { it.contains(name) } }
        settle()
    }

    @Test
    fun profileEditorSavesTheAvatarUnderHeadImgAndKeepsTheDistrict() {
        val online = online()
        online.tap(R.id.btn_edit_user_info)
        val toInfo = next(online)
        val info = launch<BriefUpdateUserInfoActivity>(toInfo)
        assertEquals("小李", info.v<TextView>(R.id.edt_name).text.toString())
        info.tap(R.id.headimg)
        info.pickPicture("avatar.png")
        info.type(R.id.edt_name, "李明")
        info.tap(R.id.btn_save)
        waitFor { info.isFinishing }
        relay(info, online, toInfo)
        waitFor { online.containerView.shows("李明") }
        val resume = backend.rows("resume").single()
        // Exactly one résumé row must exist, and its headImg must end with the picked file's name.
        assertTrue(resume.get("headImg").asString.endsWith("avatar.png"))
        // The district set in `online()` must survive a profile save that never touched it.
        assertEquals("110101", resume.get("areaCode").asString)

        online.containerView.clickText("个人优势")
        val toAdvantage = next(online)
        val advantage = launch<BriefUpdateAdvantageActivity>(toAdvantage)
        // Two characters out of 2000: the advantage text set in `online()`.
        assertEquals("2/2000", advantage.v<TextView>(R.id.tv_count).text.toString())
        advantage.type(R.id.edt_content, "认真负责，善于沟通")
        advantage.tap(R.id.btn_save)
        waitFor { advantage.isFinishing }
        relay(advantage, online, toAdvantage)
        waitFor { online.v<TextView>(R.id.tv_advantage).text.toString() == "认真负责，善于沟通" }
    }

    @Test
    fun workAndEducationAreEditedAddedAndDeleted() {
        val online = online()
        val works = online.v<ViewGroup>(R.id.container_job_experience)
        val schools = online.v<ViewGroup>(R.id.container_education_experience)
        assertTrue(works.getChildAt(0).shows("甲公司"))
        // Runs one open, act, finish cycle. The request is read from the résumé right after
        // `open`, so `open` must start exactly one screen.
        fun step(open: () -> Unit, act: (com.telvador.businessbase.base.BaseActivity) -> Unit, cls: Class<out Activity>) {
            open()
            val request = next(online)
            val editor = launch(cls, request) as com.telvador.businessbase.base.BaseActivity
            act(editor)
            waitFor { editor.isFinishing }
            relay(editor, online, request)
        }
        val work = BriefUpdateJobExperienceActivity::class.java
        step({ works.getChildAt(0).performClick() }, { it.type(R.id.edt_name, "乙公司"); it.tap(R.id.btn_save) }, work)
        waitFor { works.getChildAt(0).shows("乙公司") }
        // Deleting the only work entry must empty both the résumé's list and the backend's "work"
        // rows.
        step({ works.getChildAt(0).performClick() }, { it.tap(R.id.btn_delete) }, work)
        waitFor { works.childCount == 0 }
        assertEquals(0, backend.rows("work").size)

        val edu = BriefUpdateEduExperienceActivity::class.java
        step({ online.tap(R.id.btn_add_education_experience) }, {
            // Saving with no school name is refused with a toast before the fields are filled.
            it.tap(R.id.btn_save)
            assertEquals("请填写学校名称", toast())
            it.type(R.id.edt_name, "浙江大学"); it.type(R.id.edt_custom_major, "软件工程"); it.type(R.id.edt_content, "学生会")
            // The major popup is confirmed as offered, and the time popup sets its two year wheels
            // to positions 20 and 24 before confirming.
            it.tap(R.id.tv_major); confirmPopup()
            it.tap(R.id.tv_time); confirmPopup(R.id.wheelView_year_start to 20, R.id.wheelView_year_end to 24)
            it.tap(R.id.btn_save)
        }, edu)
        waitFor { schools.childCount == 1 }
        step({ schools.getChildAt(0).performClick() }, { it.type(R.id.edt_name, "清华大学"); it.tap(R.id.btn_save) }, edu)
        waitFor { schools.getChildAt(0).shows("清华大学") }
        // The typed custom major is stored as customMajorName on the single education row.
        assertEquals("软件工程", backend.rows("edu").single().get("customMajorName").asString)
        step({ schools.getChildAt(0).performClick() }, { it.tap(R.id.btn_delete) }, edu)
        waitFor { schools.childCount == 0 }
        assertEquals(0, backend.rows("edu").size)
    }

    @Test
    fun seekStateAndCertificatePictureAreSaved() {
        val online = online()
        online.tap(R.id.layout_state)
        // Wheel position 2 is expected to show this state and store the code "3".
        confirmPopup(R.id.wheelView to 2)
        waitFor { online.v<TextView>(R.id.tv_current_state).text.toString() == "在职-考虑机会" }
        assertEquals("3", backend.rows("resume").single().get("jobSeekStatus").asString)
        // The certificate image stays hidden until a picture is uploaded and becomes visible after
        // the success toast.
        assertEquals(View.GONE, online.v<View>(R.id.img_custom).visibility)
        online.tap(R.id.btn_add_custom_img)
        online.pickPicture("certificate.png")
        waitFor { toast() == "操作成功" }
        assertEquals(View.VISIBLE, online.v<View>(R.id.img_custom).visibility)
        assertTrue(backend.rows("resume").single().get("certificate").asString.endsWith("certificate.png"))
    }
}
