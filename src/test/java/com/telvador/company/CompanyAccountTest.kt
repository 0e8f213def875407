/*
 * Drives the company side's account and policy screens against the test backend. member() first
 * builds a company of two: the company sign-in, a second user who applies to join it by the
 * company's name and is approved, then the company sign-in again so the screens act as the master;
 * it returns the member's userId. The account tests act on that member through the manage screen
 * and check its backend row; the policy test only follows lists into their details.
 */
package com.telvador.company

import android.app.Activity
import android.content.Intent
import com.common.commonlib.waitFor
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.CompanyAuthorRequestBody
import com.telvador.company.ui.activity.CompanyLawAndFinanceActivity
import com.telvador.company.ui.activity.CompanyManageAccountActivity
import com.telvador.company.ui.activity.CompanyPolicyActivity
import com.telvador.company.ui.activity.CompanyPolicyDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CompanyAccountTest : CompanyTest() {

    /** A second member joins the signed-in master's company; the master signs in again. */
    private fun member(): Int = runBlocking {
        signIn(company = true)
        signIn("13800000002")
        // The company name used here has to match the one the company sign-in created, or the
        // application joins nothing.
        RequestUtils.request.author(CompanyAuthorRequestBody(companyName = "测试公司13800000001", linker = "成员", linkPhone = "13800000002"))
        backend.approveCompany("13800000002")
        // Signing in as the company again makes the master the current user for the screens
        // launched next.
        signIn(company = true)
        backend.user("13800000002")!!.get("userId").asInt
    }

    @Test
    fun subAccountsAreListedCopiedAndRemoved() {
        val id = member()
        val screen = launch<CompanyManageAccountActivity>()
        // The member is listed by its userId.
        screen.root.shows("$id")
        screen.root.tap("复制")
        assertEquals("已复制到剪贴板", toast())
        screen.root.tap("解除")
        agree()
        // Removing the member sets its companyId to 0 on the backend.
        waitFor { backend.user("13800000002")!!.get("companyId").asInt == 0 }
    }

    @Test
    fun masterAccountIsHandedOver() {
        member()
        val screen = launch<CompanyManageAccountActivity>()
        screen.root.tap("转让主账号")
        agree()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // After the handover the member's isMaster is "1" and the screen closes with RESULT_OK.
        assertEquals("1", backend.user("13800000002")!!.get("isMaster").asString)
    }

    @Test
    fun policiesOpenTheirDetailAndLawAndFinanceList() {
        signIn(company = true)
        val policies = launch<CompanyPolicyActivity>()
        policies.root.tap("社保费率阶段性下调")
        val detail = launch<CompanyPolicyDetailActivity>(policies.started(CompanyPolicyDetailActivity::class.java))
        detail.root.shows("为减轻企业负担")
        launch<CompanyLawAndFinanceActivity>(Intent().putExtra("title", "法务讲堂")).root.shows("劳动合同的签订与解除")
        launch<CompanyLawAndFinanceActivity>(Intent().putExtra("title", "财务贴士")).root.shows("小规模纳税人增值税优惠")
    }
}
