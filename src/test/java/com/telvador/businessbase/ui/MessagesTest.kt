/** The messages tab's system message list, its read marks and jumps, and a notice's detail. */
package com.telvador.businessbase.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.MessageAdapter
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PayOrderRequestBody
import com.telvador.businessbase.ui.fragment.BaseFragmentMessageParent
import com.telvador.businessbase.ui.fragment.MessageListFragment
import com.telvador.businessbase.widget.HomeMenuLayout
import com.telvador.person.ui.activity.order.PersonOrderDetailActivity
import com.telvador.ui.PersonHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Walks from the person home screen, through the message tab and the system message list, to each
 * message's target screen.
 */
class MessagesTest : AppTest() {

    @Test
    fun systemMessagesOpenTheirNoticeOrTheOrderAndAreMarkedRead() {
        // A separate account is used so that its messages are only those this test expects: two in
        // total.
        signIn("13800000051")
        // body()!!.data!! is the new order's id. If the response carries no body or data, this
        // throws NullPointerException.
        val orderId = runBlocking {
            RequestUtils.request.getPayOrder(PayOrderRequestBody("02", "3", "S2002", "S2002-1", 1, "", 3, "", -1))
        }.body()!!.data!!
        // The status is set straight in the backend. The detail intent is expected to pass the
        // same value on as "state".
        backend.setOrderStatus(orderId, "5")

        val home = launch<PersonHomeActivity>()
        // The message tab is found by its label text inside HomeMenuLayout, not by a view id.
        home.window.decorView.find(HomeMenuLayout::class.java)!!.clickText(home.getString(R.string.message))
        // Fragment views are created asynchronously, so the test polls until the fragment's view
        // exists before touching it.
        waitFor { home.supportFragmentManager.fragments.any { it is BaseFragmentMessageParent && it.view != null } }
        val parent = home.supportFragmentManager.fragments.first { it is BaseFragmentMessageParent }
        parent.requireView().clickText("系统消息")
        waitFor { parent.childFragmentManager.fragments.any { it is MessageListFragment && it.view != null } }
        val list = parent.childFragmentManager.fragments.first { it is MessageListFragment }
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv)
        // Index 0 is expected to be the order message and index 1 the welcome notice. The later
        // clicks rely on this order.
        waitFor { (rv.adapter as MessageAdapter).data.size == 2 }

        val order = rv.item(0)
        // A visible img_notice marks the message as unread. After the click it must become GONE
        // and isRead must become "1".
        assertEquals(View.VISIBLE, order.findViewById<View>(R.id.img_notice).visibility)
        order.performClick()
        val detail = home.waitStarted()
        assertEquals(PersonOrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(orderId, detail.getIntExtra("orderId", -1))
        assertEquals("5", detail.getStringExtra("state"))
        // The row is fetched again instead of reusing the earlier view, so the check sees the row
        // as rebound after the read mark.
        waitFor { rv.item(0).findViewById<View>(R.id.img_notice).visibility == View.GONE }
        assertEquals("1", backend.rows("message").first { it["type"].asString == "2" }["isRead"].asString)

        rv.item(1).performClick()
        val notice = launch<MessageSystemResultActivity>(home.waitStarted())
        assertEquals("欢迎注册", notice.containerView.findViewById<TextView>(R.id.tv_title).text.toString())
        // The notice screen must show exactly the content stored on the type "1" message row.
        assertEquals(backend.rows("message").first { it["type"].asString == "1" }["content"].asString, notice.text(R.id.tv_content))
    }
}
