/*
 * Checks three flows. Opening an attachment résumé downloads the file and hands it to a viewer.
 * The chat screen's résumé picker lists the seeker's files without delete and sends the one
 * chosen. A mentor service is bought from the service detail through the mentor list, mentor
 * detail and payment, and the mentor is then contacted from the order. files seeds attachments
 * through the request API, each with a download URL on the test backend.
 */
package com.telvador.person

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.common.commonlib.waitFor
import com.telvador.businessbase.bean.JobData
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefFileRequestBody
import com.telvador.businessbase.ui.ChatActivity
import com.telvador.businessbase.ui.PayActivity
import com.telvador.businessbase.ui.ResultActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.person.ui.activity.brief.BriefFileActivity
import com.telvador.person.ui.activity.order.PersonOrderDetailActivity
import com.telvador.person.ui.activity.service.MentorDetailActivity
import com.telvador.person.ui.activity.service.MentorSelectActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Opening an attachment résumé (J11), and the hooks other screens post: the chat's résumé picker (J12), the mentor purchase (J13). */
class HooksTest : PersonTest() {
    private fun files(vararg names: String) = runBlocking {
        // Every seeded file points at the same backend document, so the downloaded name is that
        // document's name, not the display name.
        for (n in names) RequestUtils.request.addBriefFile(BriefFileRequestBody("doc", n, 1, "KB", backend.url() + "profile/seed/empower-template.doc"))
    }

    @Test
    fun tappingAnAttachmentResumeDownloadsAndOpensIt() {
        signIn()
        files("简历.doc")
        val screen = launch<BriefFileActivity>()
        screen.v<RecyclerView>(R.id.rv).row(0).performClick()
        // The download runs in the background; peek waits for the viewer intent without taking it
        // off the queue.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The file lands in the app's external downloads directory under the URL's last segment,
        // and the viewer intent's data ends in that same name.
        val path = File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "empower-template.doc")
        assertTrue(path.length() > 0)
        assertEquals(path.name, open.data!!.lastPathSegment)
    }

    @Test
    fun theChatResumeButtonOffersTheSeekersFilesWithoutDelete() {
        signIn()
        files("简历一.doc", "简历二.doc")
        val chat = launch<ChatActivity>(Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("id", "company_900").putExtra("name", "王经理").putExtra("img", "").putExtra("area", "work")
            .putExtra("job", JobData().apply { id = 7; name = "Java开发" }))
        chat.v<View>(R.id.btn_brief).performClick()
        // The résumé picker is a popup window on the application, not a dialog.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val rv = popupView().findViewById<RecyclerView>(R.id.rv)
        // In the chat picker the row's delete button is gone, unlike on the file screen.
        assertEquals(View.GONE, rv.row(1).findViewById<View>(R.id.btn_delete).visibility)
        rv.row(1).performClick()
        waitFor { chat.containerView.shows("简历二.doc") }
    }

    @Test
    fun aMentorServiceIsBoughtThroughTheMentorListAndDetail() {
        signIn()
        val service = launch<ServiceDetailActivity>(Intent().putExtra("id", "S2001"))
        // Wait until the service has loaded and the buy label shows the mentor purchase text
        // before tapping it.
        waitFor { service.v<TextView>(R.id.tv_buy).text.toString() == "购买一对一辅导" }
        service.tap(R.id.tv_buy)
        val toList = next(service)
        val list = launch<MentorSelectActivity>(toList)
        val rv = list.v<RecyclerView>(R.id.rv)
        waitFor { rv.adapter!!.itemCount == 2 }
        assertTrue(rv.row(0).shows("张明"))
        rv.row(0).performClick()
        val toDetail = next(list)
        // The chosen mentor's id is passed as the int extra "mentor".
        assertEquals(9003, toDetail.getIntExtra("mentor", 0))
        val detail = launch<MentorDetailActivity>(toDetail)
        waitFor { detail.v<TextView>(R.id.tv_name).text.toString() == "张明" }
        assertTrue(detail.v<TextView>(R.id.tv_price).text.contains("499"))
        detail.tap(R.id.btn_select)
        val toPay = next(detail)
        val pay = launch<PayActivity>(toPay)
        assertEquals("张明", pay.v<TextView>(R.id.tv_mentor_name).text.toString())
        // The payment SDK's next result status is set in advance, so the pay call returns at once
        // and the pay screen finishes.
        PayTask.setNextResultStatus("9000")
        pay.tap(R.id.pay_ali); pay.tap(R.id.btn_pay)
        waitFor { pay.isFinishing }
        // Results unwind from pay to detail to list to service, after which the service screen
        // starts the result screen.
        relay(pay, detail, toPay); relay(detail, list, toDetail); relay(list, service, toList)
        assertEquals(ResultActivity::class.java.name, shadowOf(service).nextStartedActivity.component!!.className)
        val order = backend.rows("order").single()
        assertEquals(9003, order.get("tutorId").asInt)
        // Paying with pay_ali records payChannel "2" on the order.
        assertEquals("2", order.get("payChannel").asString)

        // In service, 联系导师 opens a chat with the tutor's own account, under the tutor's name.
        backend.setOrderStatus(order.get("id").asInt, "5")
        // The order status is set directly on the backend so the contact button appears.
        val mine = launch<PersonOrderDetailActivity>(Intent().putExtra("orderId", order.get("id").asInt))
        waitFor { mine.v<View>(R.id.btn_contact_mentor).isShown }
        mine.tap(R.id.btn_contact_mentor)
        val toChat = shadowOf(mine).nextStartedActivity
        // The chat id is the tutor's account, built from the "customer_" prefix and tutor id 9003.
        assertEquals("customer_9003", toChat.getStringExtra("id"))
        assertEquals("张明", toChat.getStringExtra("name"))
    }
}
