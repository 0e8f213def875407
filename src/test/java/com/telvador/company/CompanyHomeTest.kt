/*
 * Drives the company home screen and its tabs against the test backend. Each test seeds talents,
 * seekers or jobs first, opens the home, then taps by visible text and checks either the
 * backend-driven list contents or the intent a tap starts. Where a screen waits for a result, the
 * result is delivered by hand with receiveResult. The tab helper reaches into a tab's fragment so
 * the views of one tab can be checked as shown.
 */
package com.telvador.company

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.job.PublishJobBaseRequestBody
import kotlinx.coroutines.runBlocking
import com.telvador.businessbase.ui.ChatActivity
import com.tencent.imsdk.v2.V2TIMManager
import androidx.recyclerview.widget.RecyclerView
import com.telvador.assertShown
import com.telvador.company.ui.fragment.CompanyMeFragment
import com.telvador.company.ui.fragment.CompanyServiceFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.telvador.businessbase.ui.BriefActivity
import com.telvador.businessbase.ui.FilterActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.businessbase.ui.policy.PerkListActivity
import com.telvador.company.ui.activity.CompanyLawAndFinanceActivity
import com.telvador.company.ui.activity.CompanyOrderActivity
import com.telvador.company.ui.activity.CompanyPolicyActivity
import com.telvador.company.ui.activity.CompanySearchActivity
import com.telvador.company.ui.activity.job.MySendJobActivity
import com.telvador.company.ui.activity.job.PublishJobSelectActivity
import com.telvador.ui.RoleUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

class CompanyHomeTest : CompanyTest() {

    /** The views of one tab of the home screen, by id. */
    private inline fun <reified F : Fragment> FragmentActivity.tab(vararg ids: Int) =
        supportFragmentManager.fragments.first { it is F }.requireView().let { v -> ids.map { v.findViewById<View>(it) } }.toTypedArray()

    @Test
    fun homeListsTalentsPagedAndOpensTheResume() {
        (1..16).forEach { talent("139000000%02d".format(it), "人才$it") }
        val home = home()
        home.root.shows("人才1")
        val rv = home.findViewById<RecyclerView>(com.telvador.company.R.id.rv)
        // Scrolling to the last loaded row makes the list load more, so 人才16 appears only through
        // paging.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        home.root.shows("人才16")
        home.root.tap("人才16")
        assertEquals("company", home.started(BriefActivity::class.java).getStringExtra("from"))
    }

    @Test
    fun cityPickerReloadsTalentsOfThatCity() {
        talent("13900000001", "杭州人", city = "330100")
        talent("13900000002", "北京人", city = "110100")
        val home = home()
        home.root.shows("北京人")
        home.root.tap("选择城市")
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val provinces = ShadowAlertDialog.getLatestAlertDialog()
        // The province is picked by its name in the dialog items, then the city in the next
        // dialog.
        shadowOf(provinces).clickOnItem(shadowOf(provinces).items.indexOfFirst { it.contains("浙江") })
        val cities = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(cities).clickOnItem(shadowOf(cities).items.indexOfFirst { it.contains("杭州") })
        home.root.shows("杭州市")
        waitFor { !home.root.texts().contains("北京人") }
        assertTrue(home.root.texts().contains("杭州人"))
        MMKVUtils.switch("mmkv_user")
        // The picked city's code is kept in the user store, and the list now holds only that
        // city's talents.
        assertEquals("330100", MMKVUtils.getString("mmkv_city_code"))
    }

    @Test
    fun jobLabelAndFilterResultNarrowTheTalents() {
        talent("13900000001", "本科生", education = "4", profession = 11)
        talent("13900000002", "大专生", education = "3", profession = 11)
        talent("13900000003", "测试员", education = "4", profession = 13)
        signIn(company = true)
        // Publishing a job with professionId 11 gives the home a job label that filters by that
        // profession.
        runBlocking { RequestUtils.request.publishJobSocial(PublishJobBaseRequestBody().apply { postType = "1"; professionId = 11; professionTypeId = 1 }) }
        val home = home()
        home.root.shows("测试员")
        home.root.tap("Java开发")
        // The label filters by profession 11, so the talent with profession 13 drops out.
        waitFor { !home.root.texts().contains("测试员") }
        home.root.tap("筛选")
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, request.intent.component?.className)
        // The fourth filter field is "4", matching 本科生's education and not 大专生's "3"; count 1
        // shows on the filter button.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("filters", "all,all,all,4,all,all").putExtra("count", 1))
        waitFor { !home.root.texts().contains("大专生") }
        assertTrue(home.root.texts().contains("本科生"))
        assertTrue(home.root.texts().contains("筛选·1"))
    }

    @Test
    fun labelsSearchAndRoleSwitchOpenTheirScreens() {
        val home = home()
        home.root.shows("招聘福利")
        assertShown(*listOf(R.id.item_perk, R.id.item_policy, R.id.item_law, R.id.item_finance, R.id.edt_search, R.id.btn_search, R.id.btn_changeRole)
            .map { home.findViewById<View>(it) }.toTypedArray())
        home.root.tap("招聘福利"); home.started(PerkListActivity::class.java)
        home.root.tap("政策解读"); home.started(CompanyPolicyActivity::class.java)
        home.root.tap("法务讲堂")
        assertEquals("法务讲堂", home.started(CompanyLawAndFinanceActivity::class.java).getStringExtra("title"))
        home.root.tap("财务贴士")
        assertEquals("财务贴士", home.started(CompanyLawAndFinanceActivity::class.java).getStringExtra("title"))
        home.findViewById<EditText>(com.telvador.company.R.id.edt_search).setText("会计")
        home.root.tap("搜索")
        assertEquals("会计", home.started(CompanySearchActivity::class.java).getStringExtra("search"))
        home.root.tap("发布职位"); home.started(PublishJobSelectActivity::class.java)
        home.root.tap("切换为求职者")
        // Switching to job seeker passes changeToCompany false and closes the home.
        assertFalse(home.started(RoleUpdateActivity::class.java).getBooleanExtra("changeToCompany", true))
        assertTrue(home.isFinishing)
    }

    @Test
    fun searchFindsServicesAndTalentsAndSaysWhenNothingMatches() {
        talent("13900000001", "社保专员张")
        signIn(company = true)
        val search = launch<CompanySearchActivity>(Intent().putExtra("search", "社保"))
        search.root.shows("社保公积金代缴")
        search.root.tap("社保公积金代缴")
        search.started(ServiceDetailActivity::class.java)
        // The talents tab of the search lists the seeded talent with the search word in the name.
        search.root.tap("牛人")
        search.root.shows("社保专员张")
        search.root.tap("社保专员张")
        assertEquals("company", search.started(BriefActivity::class.java).getStringExtra("from"))
        launch<CompanySearchActivity>(Intent().putExtra("search", "无此服务"))
        // A word with no matching service or talent gives only a toast.
        waitFor { toast() == "无搜索结果" }
    }

    @Test
    fun serviceTabShowsTheTreeAndOpensAService() {
        val home = home()
        home.root.tap("服务")
        home.root.shows("人事服务")
        // The tab's toolbar, search and both lists, plus a parent row and a child row, must all be
        // on screen.
        assertShown(*home.tab<CompanyServiceFragment>(R.id.toolbar, R.id.search, R.id.rv_parent, R.id.rv_child),
            home.root.find("人事服务")!!, home.root.find("社保公积金代缴")!!)
        home.root.tap("社保公积金代缴")
        home.started(ServiceDetailActivity::class.java)
    }

    /** On a phone's screen, where the tab must scroll to show its header, counters and order entries. */
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    fun meTabShowsTheCompanyCountsAndOpensEachEntry() {
        val home = home()
        home.root.tap("我的")
        home.root.shows("测试公司13800000001")
        assertShown(*home.tab<CompanyMeFragment>(R.id.tv_user_name, R.id.tv_user_phone, R.id.user_img,
            R.id.tv_points, R.id.tv_restore_count, R.id.tv_my_work_count, R.id.layout_released,
            R.id.btn_all, R.id.btn_pay, R.id.btn_sign_wait, R.id.btn_signed, R.id.btn_servicing, R.id.btn_other))
        home.root.tap("我的招聘"); home.started(MySendJobActivity::class.java)
        // Each order entry passes its state extra; the whole-order entry passes "" and the others
        // "1", "2", "4", "5" and "99".
        listOf("全部订单" to "", "待付款" to "1", "待签约" to "2", "已签约" to "4", "服务中" to "5", "其他" to "99").forEach { (label, state) ->
            home.root.tap(label)
            assertEquals(state, home.started(CompanyOrderActivity::class.java).getStringExtra("state"))
        }
    }

    @Test
    fun messagesTabOpensAConversationAndShowsSystemMessages() {
        val seeker = seeker("13800000071", "王小明")
        val home = home()
        MMKVUtils.switch("mmkv_user")
        // The conversation id of this company is "company_" plus its stored userId.
        val me = "company_" + MMKVUtils.getInt("mmkv_user_userid")
        val text = Gson().toJson(mapOf("type" to "text", "value" to mapOf("text" to "您好"))).toByteArray()
        // A custom text message from the seeker is delivered to the company, creating the
        // conversation the tab lists.
        V2TIMManager.deliverC2CMessage(seeker, me, V2TIMManager.getMessageManager().createCustomMessage(text))
        home.root.tap("消息")
        home.root.shows("王小明")
        // Tapping the conversation's content opens the chat with the seeker's id.
        home.findViewById<View>(com.telvador.businessbase.R.id.content).performClick()
        assertEquals(seeker, home.started(ChatActivity::class.java).getStringExtra("id"))
        home.root.tap("系统消息")
        home.root.shows("企业认证通过")
    }
}
