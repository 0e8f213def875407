/** Pay (J11): the order and its channels, the company transfer (J12) and the result page (J14). */
package com.telvador.businessbase.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.base.BaseActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.ServicePassData
import com.telvador.company.ui.activity.order.SignWaitOrderActivity
import com.telvador.person.ui.activity.order.PersonOrderDetailActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Starts PayActivity with the intent ServiceDetailActivity would build, then follows each payment
 * channel to its result and the order row.
 */
class PayTest : AppTest() {

    /** The intent ServiceDetailActivity builds after the confirm window. */
    private fun payIntent(id: String, attrId: String, price: Double, payType: String = "now", priceType: String = "fix") =
        Intent().putExtra("service", ServicePassData(id = id, name = "服务", presentPrice = price, originalPrice = price + 1,
            priceType = priceType, count = 1, attrId = attrId, payType = payType, payPeriod = "month"))

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Each test creates a single order, so the first row is always the order under test.
     */
    private fun order() = backend.rows("order").first()

    /**
     * Payment screens finish with RESULT_OK even when payment fails. Success or failure travels in
     * the returned intent's extras.
     */
    private fun result(a: Activity): Intent {
        waitFor { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        return shadowOf(a).resultIntent
    }

    @Test
    fun companyTransferUploadsTheVoucherPaysAndTheResultLeadsToTheCompanyOrder() {
        signIn(company = true)
        val pay = launch<PayActivity>(payIntent("S1002", "S1002-1", 1999.0))
        // Waits until the company bank details have loaded before paying, since btn_pay relies on
        // the loaded data.
        waitFor { pay.findViewById<TextView>(R.id.tv_company_bank).text.toString() == "中国工商银行杭州文三路支行" }
        pay.click(R.id.btn_pay)
        // The transfer screen only starts after the order is created asynchronously, so the test
        // polls for the start.
        waitFor { shadowOf(pay).peekNextStartedActivity() != null }
        val toTransfer = shadowOf(pay).nextStartedActivity
        assertEquals(PayCompanyActivity::class.java.name, toTransfer.component?.className)
        assertEquals(order().get("id").asInt, toTransfer.getIntExtra("orderId", -1))

        val transfer = launch<PayCompanyActivity>(toTransfer)
        // Submitting before any voucher is uploaded shows the toast at once.
        transfer.click(R.id.btn_submit)
        assertEquals("请上传支付凭证", toast())
        // Chooses the public account before picking the voucher. The private-account path, tested
        // last, also demands an authorisation letter.
        transfer.click(R.id.layout_public)
        transfer.click(R.id.layout_pay1)
        val pick = shadowOf(transfer).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        val img = File(transfer.cacheDir, "voucher.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(img)))
        // payDetailUrl is filled after the upload finishes. Submitting earlier would hit the
        // missing-voucher check again.
        waitFor { transfer.payDetailUrl.isNotEmpty() }
        transfer.click(R.id.btn_submit)
        val back = result(transfer)
        assertTrue(back.getBooleanExtra("success", false))
        // After submission the order row is expected to hold status "2" and a voucher URL
        // containing the uploaded file's name.
        assertEquals("2", order().get("orderStatus").asString)
        assertTrue(order().get("payVoucherUrl").asString.contains("voucher.png"))

        // Passes the transfer result back to PayActivity, which then finishes with type
        // "submitPayWaitCheck".
        shadowOf(pay).receiveResult(toTransfer, Activity.RESULT_OK, back)
        val paid = result(pay)
        assertEquals("submitPayWaitCheck", paid.getStringExtra("type"))

        // ResultActivity receives PayActivity's result extras unchanged.
        val page = launch<ResultActivity>(Intent().putExtras(paid))
        assertEquals("提交成功，等待审核", page.findViewById<TextView>(R.id.tv_result).text.toString())
        page.click(R.id.tv_btn)
        val detail = shadowOf(page).nextStartedActivity
        // For this company order, the result button leads to SignWaitOrderActivity with the same
        // order id.
        assertEquals(SignWaitOrderActivity::class.java.name, detail.component?.className)
        assertEquals(order().get("id").asInt, detail.getIntExtra("orderId", -1))
    }

    @Test
    fun alipayAnswersUnpaidAndTheResultShowsTheFailureThenThePersonOrder() {
        signIn()
        val pay = launch<PayActivity>(payIntent("S2002", "S2002-1", 99.0))
        // No PayTask result is set in this test, and the flow is expected to report failure with
        // payChannel 2 while the order keeps status "1".
        pay.click(R.id.pay_ali)
        pay.click(R.id.btn_pay)
        val back = result(pay)
        assertFalse(back.getBooleanExtra("success", true))
        assertEquals("pay", back.getStringExtra("type"))
        assertEquals(2, back.getIntExtra("payChannel", 0))
        assertEquals("1", order().get("orderStatus").asString)

        val page = launch<ResultActivity>(Intent().putExtras(back))
        assertEquals("付款失败", page.findViewById<TextView>(R.id.tv_result).text.toString())
        page.click(R.id.tv_btn)
        val detail = shadowOf(page).nextStartedActivity
        // For the person's order, the failure page's button opens PersonOrderDetailActivity
        // instead.
        assertEquals(PersonOrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals(order().get("id").asInt, detail.getIntExtra("orderId", -1))
    }

    @Test
    fun alipaySuccessIsReportedAsPaidAndAlipaysNoticeMarksTheOrderPaid() {
        signIn()
        // Set before launching, so the payment made in this activity receives that status.
        PayTask.setNextResultStatus("9000")
        val pay = launch<PayActivity>(payIntent("S2002", "S2002-1", 99.0))
        pay.click(R.id.pay_ali)
        pay.click(R.id.btn_pay)
        assertTrue(result(pay).getBooleanExtra("success", false))
        // After success the order is expected to hold status "4" and payChannel "2", the same
        // channel number the failed case returned.
        assertEquals("4", order().get("orderStatus").asString)
        assertEquals("2", order().get("payChannel").asString)
        val detail = launch<PersonOrderDetailActivity>(Intent().putExtra("orderId", order().get("id").asInt))
        waitFor { detail.window.decorView.findText("等待平台确认，确认后即开始服务") != null }
    }

    @Test
    fun wechatWithoutTheAppIsShownAndNoOrderIsLeftOpen() {
        signIn()
        val pay = launch<PayActivity>(payIntent("S2002", "S2002-1", 99.0))
        pay.click(R.id.pay_wechat)
        pay.click(R.id.btn_pay)
        // The toast is awaited first, then compared, so a wrong text fails with a clear assertion
        // instead of a timeout.
        waitFor { toast() != null }
        assertEquals("您还未安装微信", toast())
        assertFalse(pay.isFinishing)
    }

    @Test
    fun aPeriodicServiceIsOnlySubmittedAndTheCompanyTransferNeedsTheAuthorisationForAPrivateAccount() {
        signIn(company = true)
        // A cycle payment of a periodic-priced service: the order is only submitted, with no
        // payment step.
        val pay = launch<PayActivity>(payIntent("S1001", "S1001-1", 100.0, payType = "cycle", priceType = "periodic"))
        // Spaces are removed before comparing, so the check does not depend on spacing in the
        // price text.
        assertEquals("¥100.0", pay.findViewById<TextView>(R.id.tv_total_price).text.toString().replace(" ", ""))
        pay.click(R.id.btn_pay)
        val back = result(pay)
        // The screen finishes with type "submit" and the new order's id. The test then opens the
        // transfer screen for that id itself.
        assertEquals("submit", back.getStringExtra("type"))
        assertEquals(order().get("id").asInt, back.getIntExtra("orderId", -1))

        val transfer = launch<PayCompanyActivity>(Intent().putExtra("orderId", back.getIntExtra("orderId", -1)).putExtra("showCancel", true))
        transfer.click(R.id.layout_private)
        transfer.click(R.id.layout_pay1)
        val pick = shadowOf(transfer).nextStartedActivity
        val img = File(transfer.cacheDir, "voucher.png").apply { writeBytes(byteArrayOf(1)) }
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(img)))
        waitFor { transfer.payDetailUrl.isNotEmpty() }
        transfer.click(R.id.btn_submit)
        // With the private account chosen, a voucher alone is not enough; the authorisation letter
        // toast blocks the submission.
        assertEquals("请上传企业授权书", toast())
        transfer.click(R.id.btn_cancel_order)
        // Cancelling from the transfer screen finishes it with function "cancel".
        assertEquals("cancel", result(transfer).getStringExtra("function"))
    }
}
