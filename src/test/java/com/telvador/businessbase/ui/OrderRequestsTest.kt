/** Refund request (J39) with its reasons (J30) and pictures, invoice request (J40) with its picker (J34), subsidies (J41). */
package com.telvador.businessbase.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.pickerview.view.WheelView
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.PerkAdapter
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PayOrderRequestBody
import com.telvador.businessbase.net.body.PayRequestBody
import com.telvador.businessbase.ui.order.RefundReasonActivity
import com.telvador.businessbase.ui.order.TicketApplyActivity
import com.telvador.businessbase.ui.policy.PerkListActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Covers the forms that act on a person's order: refund and invoice. It also covers the subsidy
 * list for a company.
 */
class OrderRequestsTest : AppTest() {

    /** A person's order for S2002, paid by transfer when asked. */
    private fun order(paid: Boolean): Int = runBlocking {
        // Same request as in MessagesTest except the final argument. The body and data are forced
        // non-null, so a failed order creation throws here.
        val id = RequestUtils.request.getPayOrder(PayOrderRequestBody("02", "3", "S2002", "S2002-1", 1, "", 3, "", 0)).body()!!.data!!
        if (paid) RequestUtils.request.pay(PayRequestBody(3, 0, id, "voucher", "", ""))
        id
    }

    /**
     * Clicks a view looked up on the activity window rather than on containerView.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Throws NullPointerException if no popup has been shown yet, so this may only be called after
     * the click that opens one.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /**
     * Looks up the order number from the backend row with the same id. finalPrice is fixed at
     * 99.0.
     */
    private fun refundScreen(id: Int) = launch<RefundReasonActivity>(Intent().putExtra("orderId", id)
        .putExtra("orderNo", backend.rows("order").first { it.get("id").asInt == id }.get("orderNo").asString).putExtra("finalPrice", 99.0))

    @Test
    fun refundWithAReasonExplanationAndAPictureIsSubmitted() {
        signIn()
        val id = order(paid = true)
        val a = refundScreen(id)
        // The phone field is prefilled with the number of the default account that signIn() used.
        assertEquals("13800000001", a.findViewById<EditText>(R.id.edt_phone).text.toString())
        a.click(R.id.btn_submit)
        assertEquals("请选择退款原因", toast())
        a.click(R.id.layout_reason)
        // Child 2 of the reason popup's layout is the reason asserted on the next line.
        popup().findViewById<ViewGroup>(R.id.layout).getChildAt(2).performClick()
        assertEquals("价格太贵了", a.findViewById<TextView>(R.id.tv_reason).text.toString())
        a.findViewById<EditText>(R.id.edt_content).setText("不需要了")
        // The text typed has 4 characters and the counter reads 166, so the limit is 170: 170 - 4
        // = 166.
        assertEquals("您还可以输入166字", a.findViewById<TextView>(R.id.tv_count).text.toString())

        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // Item 0's image opens the picker, which must allow choosing several pictures.
        rv.item(0).findViewById<View>(R.id.img_content).performClick()
        val pick = shadowOf(a).nextStartedActivity
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val img = File(a.cacheDir, "why.png").apply { writeBytes(byteArrayOf(1, 2)) }
        // Feeds a real file back as the picker result so the screen has a picture to upload with
        // the request.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(img)))
        a.click(R.id.btn_submit)
        waitFor { a.isFinishing }
        // On success the screen finishes with RESULT_OK. The stored refund must keep the chosen
        // reason, the explanation and the uploaded picture's path.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val refund = backend.rows("refund").single()
        assertEquals("价格太贵了", refund.get("refundReason").asString)
        assertEquals("不需要了", refund.get("refundInstructions").asString)
        assertTrue(refund.get("refundImg").asString.contains("/upload/7/"))
        assertEquals("6", backend.rows("order").first { it.get("id").asInt == id }.get("orderStatus").asString)
    }

    @Test
    fun refundOfAnUnpaidOrderShowsTheRefusalAndStays() {
        signIn()
        // The order is created but not paid, so the backend is expected to refuse the refund.
        val a = refundScreen(order(paid = false))
        a.click(R.id.layout_reason)
        popup().findViewById<ViewGroup>(R.id.layout).getChildAt(0).performClick()
        a.findViewById<EditText>(R.id.edt_content).setText("x")
        a.click(R.id.btn_submit)
        waitFor { toast() == "当前订单状态不可退款" }
        assertFalse(a.isFinishing)
    }

    @Test
    fun invoiceIsRequestedWithTheTypeFromThePickerAndOnlyOnce() {
        signIn()
        val id = order(paid = true)
        // Fills and submits the whole form each time, so both attempts use identical input and
        // only the order's history differs.
        fun apply(): TicketApplyActivity {
            val a = launch<TicketApplyActivity>(Intent().putExtra("orderId", id).putExtra("orderNo", "N1"))
            a.click(R.id.layout_type)
            // Setting the wheel to index 1 picks the second invoice type. Its label is checked
            // below, and the row stores it as "2".
            popup().findViewById<WheelView>(R.id.wheelView).currentItem = 1
            popup().findViewById<View>(R.id.btn_confirm).performClick()
            a.findViewById<EditText>(R.id.edt_head).setText("测试")
            a.findViewById<EditText>(R.id.edt_tax).setText("91330100")
            a.findViewById<EditText>(R.id.edt_mail).setText("a@b.c")
            a.click(R.id.btn_submit)
            return a
        }
        val first = apply()
        assertEquals("电子专票", first.findViewById<TextView>(R.id.tv_ticket_type).text.toString())
        waitFor { first.isFinishing }
        val invoice = backend.rows("invoice").single()
        assertEquals("2", invoice.get("type").asString)
        assertEquals("91330100", invoice.get("taxNumber").asString)
        // The second request for the same order is expected to be refused with the toast, and the
        // screen stays open.
        val second = apply()
        waitFor { toast() == "该订单已申请开票" }
        assertFalse(second.isFinishing)
    }

    @Test
    fun subsidiesOfTheRoleAreListedAndOpenTheirService() {
        // As a company, the list is expected to hold two subsidies. Item 1 links to service S1006.
        signIn(company = true)
        val a = launch<PerkListActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        waitFor { (rv.adapter as PerkAdapter).data.size == 2 }
        assertEquals("高端人才寻访", rv.item(1).findViewById<TextView>(R.id.tv_top).text.toString())
        rv.item(1).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, next.component?.className)
        assertEquals("S1006", next.getStringExtra("id"))
    }
}
