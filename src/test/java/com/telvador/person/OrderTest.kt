/*
 * Drives the person order screens against the test backend. Orders are created through the app's
 * request and moved to a status. The list, detail, cancel, buy-again, delete and refund paths are
 * then tapped and checked both on screen and in the backend's order rows. Each test signs in
 * first, because order() and the screens send the signed-in user's requests.
 */
package com.telvador.person

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.assertShown
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.person.ui.activity.order.PersonOrderActivity
import com.telvador.person.ui.activity.order.PersonOrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OrderTest : PersonTest() {
    @Test
    fun listByStateOpensDetailWhereTheOrderIsCancelledDeletedAndBoughtAgain() {
        signIn()
        val id = order()
        // This second order is moved to status "4", so the list opened with state "1" must hold
        // only the first order, which the size check of 1 proves.
        order("4")
        val list = launch<PersonOrderActivity>(Intent().putExtra("state", "1"))
        val rv = list.view<RecyclerView>(R.id.rv)
        // Also waits for a laid-out first row, since row(0) and the click need its view holder.
        waitFor { rv.adapter!!.itemCount >= 1 && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
        rv.row(0).performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(PersonOrderDetailActivity::class.java.name, open.component!!.className)
        assertEquals(id, open.getIntExtra("orderId", 0))
        val detail = launch<PersonOrderDetailActivity>(open)
        val page = detail.window.decorView
        waitFor { page.shows("请及时付款") }
        assertShown(*listOf(R.id.tv_state, R.id.tv_desc, R.id.tv_service_name, R.id.tv_price_present, R.id.tv_count,
            R.id.tv_order_number, R.id.tv_order_time).map { detail.view<View>(it) }.toTypedArray())
        assertEquals(View.GONE, detail.view<View>(R.id.layout_mentor).visibility) // no mentor on this order
        page.clickText("取消订单")
        // Confirms the dialog that the cancel tap opens; the backend then stores orderStatus "3"
        // for the order.
        agree()
        waitFor { page.shows("订单关闭，如需服务可以点击再次购买") }
        assertEquals("3", backend.rows("order").first { it.get("id").asInt == id }.get("orderStatus").asString)
        page.clickText("再次购买")
        val again = shadowOf(detail).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, again.component!!.className)
        assertEquals("S2002", again.getStringExtra("id"))
        // Relaunches the detail from the same intent so the closed order is loaded again, and it
        // now offers delete.
        val second = launch<PersonOrderDetailActivity>(open)
        waitFor { second.window.decorView.shows("删除订单") }
        second.window.decorView.clickText("删除订单")
        waitFor { second.isFinishing }
        // The row stays in the backend after the delete, with isDel set to "1".
        assertEquals("1", backend.rows("order").first { it.get("id").asInt == id }.get("isDel").asString)
    }

    @Test
    fun serviceWaitingOrderOffersRefund() {
        signIn()
        val id = order("4")
        val detail = launch<PersonOrderDetailActivity>(Intent().putExtra("orderId", id).putExtra("state", "4"))
        waitFor { detail.window.decorView.shows("退款") }
        detail.window.decorView.clickText("退款")
        assertEquals(com.telvador.businessbase.ui.order.RefundReasonActivity::class.java.name,
            shadowOf(detail).nextStartedActivity.component!!.className)
        assertTrue(detail.window.decorView.shows("等待平台确认，确认后即开始服务"))
        assertShown(detail.view(R.id.tv_state), detail.view(R.id.tv_desc))
    }
}
