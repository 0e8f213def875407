/** The conversation list (J14, BaseChatFragment) of both sides over the IM stand-in. */
package com.telvador.businessbase.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.tencent.imsdk.v2.V2TIMManager
import com.telvador.AppTest
import com.telvador.businessbase.R
import com.telvador.company.find
import com.telvador.company.shows
import com.telvador.company.tap
import com.telvador.businessbase.ui.ChatActivity
import com.telvador.company.ui.fragment.CompanyChatListFragment
import com.telvador.person.ui.fragment.PersonChatListFragment
import com.telvador.ui.CompanyHomeActivity
import com.telvador.ui.PersonHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Shows the company and person conversation-list fragments in a bare FragmentActivity, or the full
 * home screens, and feeds them messages through V2TIMManager.deliverC2CMessage whose custom
 * payload may carry an "expand" object with job or company details. rows() forces a fixed layout
 * and returns each row's visible texts, so one assertion covers name, subtitle, last message and
 * unread badge together. Tests then open a conversation and check the chat intent it starts and
 * that the unread count clears. The last test switches accounts to check both sides of one chat.
 */
@Config(qualifiers = "w400dp-h3000dp")
class ConversationListTest : AppTest() {
    /**
     * The expand object defaults to empty, giving a conversation with no job or company subtitle.
     */
    private fun receive(from: String, text: String, expand: String = "{}") = V2TIMManager.deliverC2CMessage(
        from, V2TIMManager.getInstance().loginUser, V2TIMManager.getMessageManager()
            .createCustomMessage("""{"type":"text","value":{"text":"$text"},"expand":$expand}""".toByteArray()))

    /** The message tab's list as the home screen's message tab holds it. */
    private fun show(fragment: Fragment): RecyclerView {
        val host = launch<FragmentActivity>()
        // commitNow attaches the fragment synchronously, so requireView succeeds on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById(R.id.rv)
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> listOf()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** Each row's texts, top to bottom. */
    private fun RecyclerView.rows(): List<List<String>> {
        // A fixed 800 by 3000 layout binds every row before their texts are read.
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 3000)
        return (0 until childCount).map { texts(getChildAt(it)) }
    }

    private fun userId(): Int {
        // The user id lives in the mmkv_user store, which must be selected first.
        MMKVUtils.switch("mmkv_user")
        return MMKVUtils.getInt("mmkv_user_userid")
    }

    /** The count on the home screen's 消息 menu, or null while it is hidden. */
    private fun Activity.messageCount(): String? =
        findViewById<View>(com.telvador.company.R.id.menu_layout).find("消息")!!.let { label ->
            ((label.parent as ViewGroup).getChildAt(2) as TextView).takeIf { it.isShown }?.text?.toString()
        }

    /** Opens the home screen's 消息 tab and the conversation listed under this name; answers the chat's intent. */
    private fun Activity.openConversation(name: String): Intent {
        window.decorView.tap("消息")
        window.decorView.shows(name)
        // findViewById returns the first view with this id, i.e. the top row; callers have only
        // one conversation listed.
        findViewById<View>(R.id.content).performClick()
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun `the company list shows conversations with last message and unread count and a tap opens the chat`() {
        val zhang = seeker("13800000051", "张三")
        signIn(company = true)
        receive(zhang, "您好")
        receive(zhang, "我想应聘", """{"job_name":"Java开发","job_id":"","company_extra":""}""")
        receive("customer_502", "在吗")
        val list = show(CompanyChatListFragment())
        // Two senders give two rows, however many messages each sent.
        waitFor { list.rows().size == 2 }
        val rows = list.rows()
        // The most recently active conversation is listed first; a sender unknown to the backend
        // shows its raw IM id, with one unread.
        assertTrue(rows[0].containsAll(listOf("customer_502", "在吗", "1")))
        // The job_name from expand becomes the subtitle after a separator, and two messages give
        // an unread count of 2.
        assertTrue(rows[1].containsAll(listOf("张三", " · Java开发", "我想应聘", "2")))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.content).performClick()
        waitFor { shadowOf(list.context as FragmentActivity).peekNextStartedActivity() != null }
        val chat = shadowOf(list.context as FragmentActivity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(zhang, chat.getStringExtra("id"))
        assertEquals("张三", chat.getStringExtra("name"))
        assertEquals("c2c_$zhang", chat.getStringExtra("conversionId"))
        // Opening the chat clears that row's unread badge.
        waitFor { !list.rows()[1].contains("2") }
    }

    @Test
    fun `the person list takes in a new conversation and a changed one as messages arrive`() {
        signIn()
        val list = show(PersonChatListFragment())
        waitFor { true }
        assertEquals(0, list.rows().size)
        // With job_name empty, company_extra is shown as the subtitle instead.
        receive("company_601", "欢迎投递", """{"job_name":"","job_id":"","company_extra":"某某科技"}""")
        waitFor { list.rows().size == 1 }
        assertTrue(list.rows()[0].containsAll(listOf("company_601", " · 某某科技", "欢迎投递", "1")))
        receive("company_601", "请发简历")
        // A second message updates the same row, with its text and a count of 2, rather than
        // adding one.
        waitFor { list.rows()[0].containsAll(listOf("请发简历", "2")) }
    }

    @Test
    fun `an employer and a job seeker who chat see each other's names and the message tab counts the unread`() {
        val wang = seeker("13800000061", "王小明")
        // The employer's IM id is kept to check what the seeker's side opens later.
        signIn("13800000062", company = true)
        val employer = "company_" + userId()
        val home = launch<CompanyHomeActivity>()
        assertEquals(null, home.messageCount())
        receive(wang, "您好")
        waitFor { home.messageCount() == "1" }
        receive(wang, "岗位还招吗")
        waitFor { home.messageCount() == "2" }

        val toChat = home.openConversation("王小明")
        assertEquals("王小明", toChat.getStringExtra("name"))
        waitFor { home.messageCount() == null }
        val chat = launch<ChatActivity>(toChat)
        chat.findViewById<TextView>(R.id.edt_content).text = "还招，欢迎投递"
        chat.findViewById<View>(R.id.btn_send).performClick()

        // Switching to the seeker account: the employer's reply counts as one unread, listed under
        // the employer's display name from the backend.
        signIn("13800000061")
        val seekerHome = launch<PersonHomeActivity>()
        waitFor { seekerHome.messageCount() == "1" }
        val back = seekerHome.openConversation("测试公司13800000062")
        assertEquals(employer, back.getStringExtra("id"))
        assertEquals("测试公司13800000062", back.getStringExtra("name"))
        waitFor { seekerHome.messageCount() == null }
    }
}
