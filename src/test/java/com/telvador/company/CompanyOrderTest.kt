/*
 * Tests the company's order screens. Each test signs in as a company and places an order through
 * the request layer. It then sets that order's status on the test backend and opens the detail
 * screen for that status, passing the id as the "orderId" extra. The first test pairs each status
 * code "1" to "8" with the screen and label the order list opens. The others drive paying and
 * cancelling, offline and online signing, paying an instalment, and the jump handlers on
 * BusinessActivityObservable. Stored order rows are read back to check what the screens sent.
 */
package com.telvador.company

import android.app.Activity
import android.content.Intent
import android.view.View
import com.telvador.assertShown
import java.io.File
import com.alipay.sdk.app.PayTask
import com.common.commonlib.waitFor
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PayOrderRequestBody
import com.telvador.businessbase.ui.PayCompanyActivity
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.CompanyDefaultJumpBean
import com.telvador.businessbase.utils.OrderDetailJumpBean
import com.telvador.company.ui.activity.CompanyManageAccountActivity
import com.telvador.company.ui.activity.CompanyOrderActivity
import com.telvador.company.ui.activity.order.CanceledOrderActivity
import com.telvador.company.ui.activity.order.CompleteOrderActivity
import com.telvador.company.ui.activity.order.PayWaitOrderActivity
import com.telvador.company.ui.activity.order.RefundCompleteOrderActivity
import com.telvador.company.ui.activity.order.RefundingOrderActivity
import com.telvador.company.ui.activity.order.ServicingOrderActivity
import com.telvador.company.ui.activity.order.SignOfflineActivity
import com.telvador.company.ui.activity.order.SignOnlineActivity
import com.telvador.company.ui.activity.order.SignWaitOrderActivity
import com.telvador.company.ui.activity.order.SignedOrderActivity
import com.telvador.company.ui.activity.order.SubOrderDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

class CompanyOrderTest : CompanyTest() {

    /** An order of the signed-in company for a service, as the service screen places it; answers its id. */
    private fun order(serveId: String = "S1002", payChannel: Int = 2, period: String? = null) = runBlocking {
        // Only the service id, pay channel and period vary; the other constructor arguments stay
        // fixed for every order. The `!!` makes a missing body or data fail the test at once. For
        // example, `order("S1001", period = "quarter")` places the instalment order used below.
        RequestUtils.request.getPayOrder(PayOrderRequestBody("03", "3", serveId, null, 1, "", payChannel, period, 0)).body()!!.data!!
    }

    /**
     * Every detail screen here is opened with this intent, carrying the order id.
     */
    private fun detail(id: Int) = Intent().putExtra("orderId", id)

    /** The order's state, service, price, number and time, as the detail screen shows them. */
    private fun Activity.orderFields() = listOf(R.id.tv_state, R.id.tv_service_name, R.id.tv_price_present, R.id.tv_order_number, R.id.tv_order_time)
        .map { findViewById<View>(it) }.toTypedArray()

    @Test
    fun orderListOpensTheDetailOfEachState() {
        signIn(company = true)
        val id = order()
        // `states` gives the label expected on each screen in the same order, so index `i` pairs a
        // status code, its screen and its label.
        val screens = listOf("1" to PayWaitOrderActivity::class.java, "2" to SignWaitOrderActivity::class.java,
            "3" to CanceledOrderActivity::class.java, "4" to SignedOrderActivity::class.java, "5" to ServicingOrderActivity::class.java,
            "6" to RefundingOrderActivity::class.java, "7" to CompleteOrderActivity::class.java, "8" to RefundCompleteOrderActivity::class.java)
        val states = listOf("待付款", "待签约", "已取消", "已签约", "服务中", "退款中", "已完成", "已退款")
        screens.forEachIndexed { i, (status, screen) ->
            backend.setOrderStatus(id, status)
            val list = launch<CompanyOrderActivity>(Intent().putExtra("state", ""))
            list.root.tap("招聘流程外包")
            val opened = list.started(screen)
            assertEquals(id, opened.getIntExtra("orderId", 0))
            // The detail screen is launched with exactly the intent the list started.
            val shown = launch(screen, opened)
            shown.root.shows(states[i])
            shown.root.shows("招聘流程外包")
            assertShown(*shown.orderFields())
        }
    }

    @Test
    fun payWaitOrderPaysAndCancels() {
        signIn(company = true)
        val id = order()
        val screen = launch<PayWaitOrderActivity>(detail(id))
        screen.root.shows("去支付")
        assertShown(*screen.orderFields(), screen.findViewById(R.id.layout_operation))
        screen.root.tap("去支付")
        waitFor { toast() == "支付失败" }
        screen.root.tap("取消订单")
        // Cancelling asks for agreement in a dialog, which `agree` accepts through its tv_agree
        // view.
        agree()
        waitFor { toast() == "取消成功" }
        // "3" is the cancelled status, as in the pairing of the first test.
        assertEquals("3", backend.rows("order")[0].get("orderStatus").asString)
        val corporate = order(payChannel = 3)
        // With pay channel 3, "去支付" starts PayCompanyActivity instead of an in-app payment.
        launch<PayWaitOrderActivity>(detail(corporate)).apply { root.tap("去支付"); started(PayCompanyActivity::class.java) }
    }

    @Test
    fun signWaitOrderSignsOnlineWithTheUploadedContractAndShowsTheOfflineWay() {
        signIn(company = true)
        val id = order()
        // Status "2" is the one SignWaitOrderActivity is paired with.
        backend.setOrderStatus(id, "2")
        val screen = launch<SignWaitOrderActivity>(detail(id))
        screen.root.shows("去签约")
        assertShown(*screen.orderFields(), screen.findViewById(R.id.btn_sign_online), screen.findViewById(R.id.btn_sign_offline),
            screen.findViewById(R.id.layout_operation))
        screen.root.tap("线下签约")
        // The way chosen before "去签约" decides which screen opens: offline here, online further
        // down.
        screen.root.tap("去签约")
        val offline = launch<SignOfflineActivity>(screen.started(SignOfflineActivity::class.java))
        offline.root.shows("浙江省杭州市西湖区文三路100号")
        // Registers an external directory so the download has somewhere to write. The toast then
        // carries the written path after a fixed prefix.
        ShadowEnvironment.addExternalDir("emulated/0")
        offline.root.tap("招聘流程外包服务协议")
        waitFor { toast()?.startsWith("下载完成: ") == true }
        // The downloaded agreement must contain the order number of the order row, which ties the
        // file to this order.
        assertTrue(File(toast()!!.removePrefix("下载完成: ")).readText().contains("订单号：" + backend.rows("order")[0].get("orderNo").asString))
        screen.root.tap("线上签约")
        screen.root.tap("去签约")
        // Online signing is started for result, and the sign screen is launched with exactly that
        // intent.
        val request = shadowOf(screen).nextStartedActivityForResult
        val sign = launch<SignOnlineActivity>(request.intent)
        sign.root.tap("提交")
        // Read without waiting: the refusal toast must appear as soon as submit is tapped with
        // nothing uploaded.
        assertEquals("请先上传签署的协议文件", toast())
        sign.root.tap("下载合同模板")
        waitFor { toast()?.startsWith("下载完成: ") == true }
        assertTrue(File(toast()!!.removePrefix("下载完成: ")).readText().contains("订单号：" + backend.rows("order")[0].get("orderNo").asString))
        sign.root.tap("上传签署的协议")
        val pick = shadowOf(sign).nextStartedActivityForResult
        val file = File(sign.filesDir, "合同.pdf").apply { writeText("signed") }
        // The file picker is answered with a "path" extra pointing at a file written beforehand,
        // and that file is then uploaded.
        shadowOf(sign).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("path", file.absolutePath))
        waitFor { toast() == "上传成功" }
        sign.root.tap("提交")
        waitFor { sign.isFinishing }
        // The upload's URL is expected to be stored as the order's contractUrl.
        assertTrue(backend.rows("order")[0].get("contractUrl").asString.contains(".pdf"))
    }

    @Test
    fun instalmentOrderShowsItsProgressAndPaysAnInstalment() {
        signIn(company = true)
        val id = order("S1001", period = "quarter")
        // "5" is the servicing status, whose screen lists the instalments.
        backend.setOrderStatus(id, "5")
        val screen = launch<ServicingOrderActivity>(detail(id))
        screen.root.shows("第1期")
        assertShown(*screen.orderFields(), screen.root.find("第1期")!!, screen.root.find("去支付")!!)
        screen.root.tap("去支付")
        val sub = launch<SubOrderDetailActivity>(screen.started(SubOrderDetailActivity::class.java))
        sub.root.shows("去支付")
        assertShown(*sub.orderFields(), sub.findViewById(R.id.layout_operation))
        sub.root.tap("去支付")
        waitFor { toast() == "支付失败" }
        // Paid through Alipay: its notice marks the instalment paid, and the reloaded screen offers no payment.
        PayTask.setNextResultStatus("9000")
        sub.root.tap("去支付")
        waitFor { toast() == "支付成功" }
        // The instalment is its own order row, linked to the parent through oriOrderId. The `?.`
        // skips rows that have no such field, such as the parent itself.
        val instalment = backend.rows("order").first { it.get("oriOrderId")?.asInt == id }
        assertEquals("2", instalment.get("orderStatus").asString)
        // After the successful payment the instalment row must carry status "2" and pay channel
        // "2".
        assertEquals("2", instalment.get("payChannel").asString)
        waitFor { sub.root.find("去支付") == null }
    }

    @Test
    fun jumpHandlersOpenOrderDetailAfterPayAndSubAccounts() {
        signIn(company = true)
        val id = order()
        val list = launch<CompanyOrderActivity>(Intent().putExtra("state", ""))
        // The event gets the list screen as the one to start from. Status "1" must open
        // PayWaitOrderActivity with the same id.
        BusinessActivityObservable.observe("jump_company_order_detail", OrderDetailJumpBean(list, id, "1"))
        assertEquals(id, list.started(PayWaitOrderActivity::class.java).getIntExtra("orderId", 0))
        // After payment the handler opens SignWaitOrderActivity for the order.
        BusinessActivityObservable.observe("jump_after_pay", OrderDetailJumpBean(list, true, id))
        list.started(SignWaitOrderActivity::class.java)
        BusinessActivityObservable.observe("jump_company_manage_account", CompanyDefaultJumpBean(list))
        // The account screen is started for result, and both its request code and its target class
        // are checked.
        val manage = shadowOf(list).nextStartedActivityForResult
        assertEquals(9876, manage.requestCode)
        assertEquals(CompanyManageAccountActivity::class.java.name, manage.intent.component?.className)
    }
}
