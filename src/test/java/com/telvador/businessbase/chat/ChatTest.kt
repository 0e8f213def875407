/** Chat (J4) over TIMUtils and the IM stand-in, with its pickers (J7 files, J9 preview). */
package com.telvador.businessbase.chat

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.commonlib.constant.NetConstant
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.telvador.AppTest
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.JobData
import com.telvador.businessbase.chat.adapter.ChatAdapter
import com.telvador.businessbase.chat.bean.ExpandData
import com.telvador.businessbase.chat.bean.FileMessage
import com.telvador.businessbase.chat.bean.ImageMessage
import com.telvador.businessbase.chat.bean.OrderData
import com.telvador.businessbase.chat.bean.ServiceData
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.BriefFileRequestBody
import com.telvador.businessbase.net.body.job.PublishJobBaseRequestBody
import com.telvador.businessbase.ui.ChatActivity
import com.telvador.businessbase.ui.FilePickActivity
import com.telvador.businessbase.ui.ImagePreviewActivity
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.person.ui.activity.order.PersonOrderDetailActivity
import com.telvador.ui.RoleUpdateActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import com.telvador.businessbase.ui.toast
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The 3000dp-tall screen lets every loaded row be laid out at once, so shown() sees the whole list
 * rather than a scrolled window.
 */
@Config(qualifiers = "w400dp-h3000dp")
class ChatTest : AppTest() {
    /**
     * The peer id uses the same role-prefix form the role-switch test asserts; receive sends from
     * it by default, and the chat intents open it as "id".
     */
    private val peer = "company_900"
    /**
     * JUnit builds a new instance per test, so the resume test's later change to job.id does not
     * leak into the job-card test's check for 7.
     */
    private val job = JobData().apply { id = 7; name = "Java开发"; company = "测试公司"; salary = "8-10K"; city = "杭州" }

    /** Another client (the peer) sends a custom message of the app's form to the signed-in user. */
    private fun receive(type: String, value: String, from: String = peer) = V2TIMManager.deliverC2CMessage(
        from, V2TIMManager.getInstance().loginUser,
        V2TIMManager.getMessageManager().createCustomMessage("""{"type":"$type","value":$value}""".toByteArray()))

    /** The chat as JobDetailActivity.goChat opens it. */
    private fun openJobChat(): ChatActivity = launch(jobChatIntent())

    /**
     * The extras mark a job chat: area "work" with the job and an ExpandData. The unread-count
     * test builds its own ActivityController from this intent instead of calling launch, so it can
     * drive pause, stop and destroy.
     */
    private fun jobChatIntent() = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
        .putExtra("id", peer).putExtra("name", "王经理").putExtra("img", "").putExtra("area", "work")
        .putExtra("job", job).putExtra("expandData", ExpandData("Java开发", "7", "测试公司"))

    /**
     * Walks the tree depth-first in child order, pruning hidden subtrees and dropping blank
     * TextViews, so a row with one filled and one empty TextView yields one string.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> listOf()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    private val ChatActivity.rv get() = findViewById<RecyclerView>(R.id.rv)
    /**
     * items is the adapter's data, including rows that are not bound; shown() only reports rows
     * that were actually laid out.
     */
    private val ChatActivity.items get() = (rv.adapter as ChatAdapter).data

    /** The texts of the chat rows on screen, top to bottom. */
    private fun ChatActivity.shown(): List<String> {
        // Measuring and laying out at the current size makes the RecyclerView bind rows for the
        // latest adapter data; without it, texts would read a stale layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        return texts(rv)
    }

    /**
     * Matches by substring, so a card row whose text holds more than the given words still counts.
     */
    private fun ChatActivity.waitShown(text: String) = waitFor { shown().any { it.contains(text) } }

    /**
     * The private refresh listener is read by reflection and called directly, which runs the same
     * callback a pull gesture would, with no touch simulation.
     */
    private fun ChatActivity.pullDown() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(findViewById<SwipeRefreshLayout>(R.id.layout_refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * shown() binds the rows first so the holder at position exists; the !! throws if that row was
     * never bound.
     */
    private fun ChatActivity.tapRow(position: Int) {
        shown()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun ChatActivity.tapMenu(position: Int) {
        findViewById<View>(R.id.btn_menu).performClick()
        val menu = findViewById<RecyclerView>(R.id.rv_menu)
        // Laid out at 800px wide and up to 800px high so the menu's holders bind. The tests below
        // use positions 0, 1 and 2 and check that they start a pick, a capture and the file
        // picker.
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, menu.measuredWidth, menu.measuredHeight)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** A fresh process: TIMUtils keeps no chat of an earlier test. */
    @Before
    fun freshIm() {
        // TIMUtils state is static and outlives the per-test instance, so the history-loaded mark
        // and the last timestamp are reset before each test.
        TIMUtils.clearLoadHistoryMark()
        TIMUtils.lastMessageTimeStamp = 0
    }

    /** All-files access granted (Android 11+), as the storage guard asks. */
    private fun allowStorage() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Adding an external dir gives Environment a storage root; the granted permission
        // satisfies the all-files check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * Three bytes make the picture a non-empty file, so the upload has content to send.
     */
    private fun picture(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }

    @Test
    fun `the signed-in user is in IM under the prefix of the role and again after a role switch`() {
        signIn()
        // The numeric userId comes from the backend's user row for the default phone number, and
        // the IM login must combine it with the role prefix.
        val id = backend.user("13800000001").get("userId").asInt
        assertEquals("customer_$id", V2TIMManager.getInstance().loginUser)
        launch<RoleUpdateActivity>(Intent().putExtra("function", "roleChange")
            .putExtra("changeToCompany", true))
        // Polled, because the IM re-login after the role change completes asynchronously.
        waitFor { V2TIMManager.getInstance().loginUser == "company_$id" }
    }

    @Test
    fun `history shows the newest page and pulling down loads the older one`() {
        signIn()
        (1..25).forEach { receive("text", """{"text":"第${it}条"}""") }
        val chat = openJobChat()
        chat.waitShown("第25条")
        // The first page holds the newest 20, items 6 to 25; item 5 is absent until the older page
        // loads.
        assertTrue(chat.shown().contains("第6条"))
        assertFalse(chat.shown().contains("第5条"))
        chat.pullDown()
        chat.waitShown("第1条")
        // After the pull, all 25 must appear exactly once and in ascending order, so the older
        // page is prepended, not appended or duplicated.
        assertEquals((1..25).map { "第${it}条" }, chat.shown().filter { it.startsWith("第") })
    }

    @Test
    fun `a sent text and a message that arrives show and closing the chat clears the unread count`() {
        signIn()
        receive("text", """{"text":"您好"}""")
        // Built with a controller rather than launch so the test can later drive the lifecycle to
        // destroy.
        val controller = Robolectric.buildActivity(ChatActivity::class.java, jobChatIntent()).setup()
        val chat = controller.get()
        chat.findViewById<TextView>(R.id.edt_content).text = "您好，岗位还招吗"
        chat.findViewById<View>(R.id.btn_send).performClick()
        chat.waitShown("您好，岗位还招吗")
        // Sending must also clear the input box.
        assertEquals("", chat.findViewById<TextView>(R.id.edt_content).text.toString())
        receive("text", """{"text":"还在招，欢迎投递"}""")
        chat.waitShown("还在招，欢迎投递")
        receive("text", """{"text":"别人的消息"}""", from = "company_901")
        // A message from another peer has nothing to wait for, so the main looper is idled once
        // before checking that this chat ignores it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(chat.shown().contains("别人的消息"))

        var unread = -1
        controller.pause().stop().destroy()
        val conversationCallbacks = TIMUtils::class.java.getDeclaredField("conversationCallbacks").apply { isAccessible = true }
        // After destroy, no callback object whose enclosing class is ChatActivity may remain in
        // TIMUtils' static conversationCallbacks list.
        assertTrue((conversationCallbacks.get(null) as List<*>).none { it?.javaClass?.enclosingClass == ChatActivity::class.java })
        V2TIMManager.getConversationManager().getConversation("c2c_$peer", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { unread = t.unreadCount }
            override fun onError(code: Int, desc: String?) {}
        })
        // Closing the chat must leave the c2c conversation for the peer with zero unread messages.
        waitFor { unread == 0 }
    }

    @Test
    fun `pictures from the gallery and the camera are uploaded and sent`() {
        signIn()
        val chat = openJobChat()
        chat.tapMenu(0)
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("gallery.jpg"))))
        // Rows of type 2 are cast to ImageMessage here; a non-empty url marks an upload that has
        // completed.
        waitFor { chat.items.count { it.messageType() == 2 && (it as ImageMessage).value?.url?.isNotEmpty() == true } == 1 }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(chat.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        chat.tapMenu(1)
        val capture = shadowOf(chat).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // No camera app runs, so the test fills the single file the chat created under Pictures;
        // single() fails unless exactly one output file exists.
        File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "").listFiles()!!.single().writeBytes(byteArrayOf(4, 5))
        shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK, null)
        waitFor { chat.items.count { it.messageType() == 2 && (it as ImageMessage).value?.url?.isNotEmpty() == true } == 2 }
        // One stored upload per picture means two log lines with this prefix.
        assertEquals(2, backend.log().count { it.startsWith("stored /profile/upload/9/") })
        // Each uploading placeholder must have been replaced, not left beside its sent message.
        assertFalse(chat.items.any { (it as? ImageMessage)?.uploading == true })
    }

    @Test
    fun `a file chosen in the file picker is uploaded and sent`() {
        signIn()
        allowStorage()
        File(Environment.getExternalStorageDirectory(), "简历.pdf").writeText("pdf")
        // The .xyz file must be filtered out; isFile keeps directories out of the comparison.
        File(Environment.getExternalStorageDirectory(), "notes.xyz").writeText("x")
        val chat = openJobChat()
        chat.tapMenu(2)
        val pick = shadowOf(chat).nextStartedActivityForResult
        val picker = launch<FilePickActivity>(pick.intent)
        val list = picker.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST") val files = (list.adapter as BaseQuickAdapter<File, *>).data
        assertEquals(listOf("简历.pdf"), files.filter { it.isFile }.map { it.name })
        // Measuring with zero specs and laying out at 800×2000 binds the holders before the click.
        list.measure(0, 0); list.layout(0, 0, 800, 2000)
        list.findViewHolderForAdapterPosition(files.indexOfFirst { it.name == "简历.pdf" })!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        // The picker's result code and intent are passed back to the chat by hand, since the
        // shadow does not route them.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        chat.waitShown("简历.pdf")
        waitFor { backend.log().any { it.startsWith("stored /profile/upload/9/") && it.contains("简历.pdf") } }
        waitFor { chat.items.none { (it as? FileMessage)?.uploading == true } }
    }

    @Test
    fun `the job card is sent from a job chat and opens the job`() {
        signIn()
        val chat = openJobChat()
        val send = chat.findViewById<TextView>(R.id.btn_send_extra)
        assertEquals("发送岗位", send.text.toString())
        send.performClick()
        chat.waitShown("岗位：Java开发")
        // Rows of type 4 are the job card; tapping one must open the job detail with id 7 and
        // hide_operate set.
        chat.tapRow(chat.items.indexOfFirst { it.messageType() == 4 })
        val next = shadowOf(chat).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, next.component!!.className)
        assertEquals(7, next.getIntExtra("id", -1))
        assertTrue(next.getBooleanExtra("hide_operate", false))
    }

    /** The chat as BaseActivity.contactService / contactOrder open it (service detail, order detail). */
    private fun openStaffChat(area: String, extra: android.os.Parcelable): ChatActivity =
        launch(Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("id", "customer_1")
            .putExtra("name", "客服").putExtra("img", "").putExtra("area", area).putExtra(area, extra))

    private val service = ServiceData().apply { id = "3"; name = "社保代缴"; price = "100.0"; actPrice = "80.0"; priceType = "fix" }

    @Test
    fun `the service card is sent from a service chat and opens the service`() {
        signIn(company = true)
        val chat = openStaffChat("service", service)
        // In a service chat the extra-send button carries the service label and sends the service
        // as a card.
        chat.findViewById<TextView>(R.id.btn_send_extra).apply { assertEquals("发送服务", text.toString()) }.performClick()
        chat.waitShown("社保代缴")
        chat.tapRow(chat.items.indexOfFirst { it.messageType() == 5 })
        val next = shadowOf(chat).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, next.component!!.className)
        // The service's string id "3" must arrive unchanged as the detail's "id" extra.
        assertEquals("3", next.getStringExtra("id"))
    }

    @Test
    fun `the order card is sent from an order chat and opens the order of the person side`() {
        signIn()
        // The order wraps the service above; its count of 2 appears in the card text as 共2件.
        val order = OrderData().apply { id = 12; this.service = this@ChatTest.service; state = "1"; count = 2; remark = "尽快" }
        val chat = openStaffChat("order", order)
        chat.findViewById<TextView>(R.id.btn_send_extra).apply { assertEquals("发送订单", text.toString()) }.performClick()
        chat.waitShown("共2件")
        chat.tapRow(chat.items.indexOfFirst { it.messageType() == 6 })
        val next = shadowOf(chat).nextStartedActivity
        assertEquals(PersonOrderDetailActivity::class.java.name, next.component!!.className)
        // The order card opens the person-side order detail with orderId 12.
        assertEquals(12, next.getIntExtra("orderId", -1))
    }

    @Test
    fun `phone and wechat are sent after a confirm`() {
        signIn()
        val chat = openJobChat()
        chat.findViewById<View>(R.id.btn_phone).performClick()
        // The confirm dialog's tv_agree sends the signed-in account's own phone number.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        chat.waitShown("我的手机号：13800000001")

        chat.findViewById<View>(R.id.btn_wechat).performClick()
        // With no WeChat id stored, the button only shows a toast and sends nothing.
        assertEquals("请到[个人中心]绑定微信号", toast())
        MMKVUtils.switch("mmkv_user")
        // The value is written into the same MMKV space the chat reads from, so the next tap finds
        // an id.
        MMKVUtils.putString("mmkv_wechat", "wx_2024")
        chat.findViewById<View>(R.id.btn_wechat).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_deny).performClick()
        chat.findViewById<View>(R.id.btn_wechat).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        chat.waitShown("我的微信号：wx_2024")
        // Exactly one WeChat row proves that tv_deny sent nothing and only the agree sent.
        assertEquals(1, chat.shown().count { it.startsWith("我的微信号") })
    }

    @Test
    fun `a job seeker picks a resume to send and the delivery is recorded`() {
        // A company account publishes a real job first, and job.id is then set from the backend's
        // single job row, so the card and the delivery point at a job that exists.
        signIn("13900000009", company = true)
        runBlocking {
            RequestUtils.request.publishJobSocial(PublishJobBaseRequestBody().apply {
                professionId = 11; professionTypeId = 1; postType = "1"; minSalary = 8000; maxSalary = 12000; cityCode = "110100"
            })
        }
        job.id = backend.rows("job").single().get("id").asInt
        signIn()
        runBlocking {
            // The default user, signed in again, gets one resume file on record for the picker to
            // list.
            RequestUtils.request.addBriefFile(BriefFileRequestBody("pdf", "我的简历.pdf", 2, "KB", backend.url() + "profile/seed/empower-template.doc"))
        }
        val chat = openJobChat()
        assertEquals("发简历", chat.findViewById<TextView>(R.id.tv_brief).text.toString())
        chat.findViewById<View>(R.id.btn_brief).performClick()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null || toast() != null }
        // Waiting on either the popup or a toast, then asserting no toast, makes a failure report
        // its message instead of timing out.
        assertEquals(null, toast())
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // The item click listener is invoked for position 0 directly, with no layout needed.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        chat.waitShown("我的简历.pdf")
        // Delivery is recorded as a postAction row of type "3" whose postId is this job's id.
        waitFor { backend.rows("postAction").any { it.get("type").asString == "3" && it.get("postId").asInt == job.id } }
    }

    @Test
    fun `tapping a picture previews it and the preview saves it`() {
        signIn()
        val url = backend.url() + "profile/seed/photo.png"
        receive("image", """{"url":"$url","name":"photo.png","size":"3"}""")
        val chat = openJobChat()
        waitFor { chat.items.any { it.messageType() == 2 } }
        chat.tapRow(chat.items.indexOfFirst { it.messageType() == 2 })
        val next = shadowOf(chat).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, next.component!!.className)
        val preview = launch<ImagePreviewActivity>(next)
        val saved = ByteArrayOutputStream()
        // Fixing the next insert id at 1 makes the inserted Uri equal the one registered, so the
        // saved bytes land in saved.
        shadowOf(preview.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(preview.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        preview.findViewById<View>(R.id.btn_download).performClick()
        waitFor { toast() == "保存成功" }
        // The image is inserted into MediaStore under its original file name.
        assertEquals("photo.png", shadowOf(preview.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertTrue(saved.size() > 0)
    }

    @Test
    fun `tapping a file downloads it from the backend and opens it`() {
        signIn()
        val url = backend.url() + "profile/seed/empower-template.doc"
        receive("file", """{"url":"$url","name":"empower-template.doc","size":"3"}""")
        val chat = openJobChat()
        // FileProvider keeps the roots of its first call (of an earlier test's temp dirs): take them anew before the test adds an external dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        FileProvider.getUriForFile(chat, "com.galrobex.xgt_app_android.fileprovider", chat.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!)
        allowStorage()
        waitFor { chat.items.any { it.messageType() == 3 } }
        chat.tapRow(chat.items.indexOfFirst { it.messageType() == 3 })
        // The tap either starts a view intent for the downloaded file or shows a toast; the next
        // line rejects the toast.
        waitFor { shadowOf(chat).peekNextStartedActivity()?.action == Intent.ACTION_VIEW || toast() != null }
        assertEquals(null, toast())
        assertTrue(shadowOf(chat).nextStartedActivity.data.toString().endsWith("empower-template.doc"))
        // The file must have been downloaded into the app's Downloads directory with content in
        // it.
        assertTrue(File(chat.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "empower-template.doc").readText().isNotEmpty())
    }

    /**
     * Picks a picture through menu position 0, the gallery, and returns it as an OK result.
     */
    private fun ChatActivity.sendPicture(name: String) {
        tapMenu(0)
        val pick = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture(name))))
    }

    @Test
    fun `the first picture in a chat gets one time bubble and its placeholder is replaced`() {
        signIn()
        val chat = openJobChat()
        chat.sendPicture("a.jpg")
        waitFor { chat.items.any { (it as? ImageMessage)?.value?.url?.isNotEmpty() == true } }
        // The first send adds a type 7 row before the image row (the time bubble of the test
        // name), and the image's placeholder becomes the sent message.
        assertEquals(listOf(7, 2), chat.items.map { it.messageType() })
        assertFalse((chat.items[1] as ImageMessage).uploading)
    }

    @Test
    fun `a picture sent while older history loads replaces its own placeholder`() {
        signIn()
        (1..25).forEach { receive("text", """{"text":"第${it}条"}""") }
        val chat = openJobChat()
        chat.waitShown("第25条")
        chat.sendPicture("a.jpg")
        // Pulling down right after sending makes the upload finish while older history is loading.
        chat.pullDown()
        waitFor { chat.items.any { (it as? ImageMessage)?.value?.url?.isNotEmpty() == true } }
        // All 25 texts appear exactly once; prepending history neither duplicates them nor takes
        // the picture's placeholder slot.
        assertEquals(25, chat.items.count { it.messageType() == 1 })
        assertFalse(chat.items.any { (it as? ImageMessage)?.uploading == true })
    }

    @Test
    fun `a failed upload removes the placeholder and keeps the time bubble`() {
        signIn()
        val chat = openJobChat()
        // Port 1 on the loopback address refuses connections, so the upload fails after
        // restartRequest rebuilds the client with the new host.
        NetConstant.HOST = "http://127.0.0.1:1/"
        RequestUtils.restartRequest()
        chat.sendPicture("a.jpg")
        waitFor { toast() == "发送失败，请重试" }
        // Only the type 7 row is left: the failed placeholder is removed and the time row stays.
        assertEquals(listOf(7), chat.items.map { it.messageType() })
    }
}
