/** Settings, texts, about us with the version check, points and favourite services. */
package com.telvador.businessbase.ui

import android.app.Activity
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.SearchServiceAdapter
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.ServiceBehaviorRequestBody
import com.telvador.businessbase.ui.dialog.NoticeDialog
import com.telvador.businessbase.ui.dialog.UpgradeDialog
import com.telvador.businessbase.ui.user.PointActivity
import com.telvador.businessbase.ui.user.RestoreServiceActivity
import com.telvador.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Each test that needs a user signs in with its own phone number and then reads the backend rows
 * of that number, so the asserted names, points and tokens belong to that one account.
 */
class SettingScreensTest : AppTest() {

    @Test
    fun settingsOpenTextsServiceSwitchRoleAndLogOut() {
        signIn("13800000011")
        val s = launch<SettingActivity>()
        // The account row shows the signed-in phone as given to signIn, so the two must match
        // exactly.
        assertEquals("13800000011", s.text(R.id.tv_user_account))
        assertEquals("测试", s.text(R.id.tv_user_name))
        s.click(R.id.layout_privacy_policy)
        // The started intent is launched as a real TextActivity, so the content check shows that
        // the extra passed by the privacy row selects the privacy text.
        val text = launch<TextActivity>(shadowOf(s).nextStartedActivity)
        assertTrue(text.text(R.id.tv_content).contains("隐私"))
        s.rightImage.performClick()
        // waitStarted polls until a start is recorded, so this holds whether the chat screen
        // starts at once or after a pending step.
        assertEquals(ChatActivity::class.java.name, s.waitStarted().component!!.className)
        s.click(R.id.btn_switch)
        // The role switch starts no screen of its own; it only sets RESULT_OK with
        // function=switchRole in the result intent for whoever opened settings.
        assertEquals(Activity.RESULT_OK, shadowOf(s).resultCode)
        assertEquals("switchRole", shadowOf(s).resultIntent.getStringExtra("function"))

        // The first instance has already set its result for the role switch, so logout is checked
        // on a fresh one.
        val again = launch<SettingActivity>()
        again.click(R.id.btn_logout)
        // Logout waits for the notice; only tv_agree on it leads to the login screen and the
        // cleared token below.
        latestDialog()!!.click(R.id.tv_agree)
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        // MMKVUtils keeps separate stores and reads from the one last switched to, so the user
        // store must be selected before the token is read; an empty token means the session was
        // cleared.
        MMKVUtils.switch("mmkv_user")
        assertEquals("", MMKVUtils.getString("mmkv_user_token"))
    }

    @Test
    fun everyTextTitleThatCallersPassHasItsText() {
        // One literal title and four BaseConstant titles, as callers pass them in the title extra;
        // each must resolve to a non-blank text.
        for (title in listOf("招聘行为管理规范", BaseConstant.USER_SERVICE, BaseConstant.PRIVACY, BaseConstant.ACCOUNT_SERVICE, BaseConstant.CONTACT)) {
            val a = launch<TextActivity>(android.content.Intent().putExtra("title", title))
            // The title is the assertion message, so a failure names the title that has no text.
            assertTrue(title, a.text(R.id.tv_content).isNotBlank())
        }
    }

    @Test
    fun cancellingTheLogoutNoticeKeepsTheUser() {
        signIn("13800000012")
        val s = launch<SettingActivity>()
        s.click(R.id.btn_logout)
        val notice = latestDialog() as NoticeDialog
        notice.click(R.id.tv_deny)
        // Deny only dismisses the notice: no screen starts and settings stays open, unlike
        // tv_agree in the test above.
        assertFalse(notice.isShowing)
        assertNull(shadowOf(s).nextStartedActivity)
        assertFalse(s.isFinishing)
    }

    @Test
    fun aboutUsChecksVersionAndDownloadsANewerOne() {
        val a = launch<AboutUsActivity>()
        assertTrue(a.text(R.id.tv_version).endsWith("1.0.0"))
        a.click(R.id.layout_version)
        // With no newer version published, the version check only toasts and opens no dialog.
        waitToast("已是最新版本")

        val apk = "apk of 1.1.0".toByteArray()
        // Publishing 1.1.0 makes the next check find a newer version; the test relies only on the
        // version name and the APK bytes it gets back.
        backend.publishVersion("1.1.0", 2, false, apk)
        a.click(R.id.layout_version)
        // The check reaches the backend, so the dialog is polled for instead of read at once.
        waitFor { latestDialog() is UpgradeDialog }
        val dialog = latestDialog()!!
        assertEquals("1.1.0", dialog.findViewById<android.widget.TextView>(R.id.tv_version).text.toString())
        dialog.click(R.id.tv_agree)
        val install = a.waitStarted()
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install intent's data URI ends in the downloaded file's name, so the file is read
        // back from the app's external Downloads directory; equal bytes show the download wrote
        // exactly the published APK.
        assertArrayEquals(apk, File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.data!!.lastPathSegment!!).readBytes())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun decliningAnOptionalUpdateOnlyClosesTheDialog() {
        // Published before the screen opens; the eight bytes are never read because declining
        // never downloads.
        backend.publishVersion("1.2.0", 3, false, ByteArray(8))
        val a = launch<AboutUsActivity>()
        a.click(R.id.layout_version)
        waitFor { latestDialog() is UpgradeDialog }
        latestDialog()!!.click(R.id.tv_deny)
        // Declining opens no other dialog, so latestDialog is still the UpgradeDialog, now closed,
        // and no install intent was started.
        assertFalse(latestDialog()!!.isShowing)
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun pointsAndFavouriteServicesWithTheirEmptyState() {
        signIn("13800000013")
        val p = launch<PointActivity>()
        // The total and the list load separately, so the wait covers both before either is read.
        waitFor { p.text(R.id.tv_current).isNotEmpty() && p.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount > 0 }
        // Expected total is the sum of userIntegral over this user's point rows; for example rows
        // of 10 and 5 must show "15".
        val total = backend.rows("point").filter { it["userId"].asInt == backend.user("13800000013")!!["userId"].asInt }
        assertEquals(total.sumOf { it["userIntegral"].asInt }.toString(), p.text(R.id.tv_current))
        // The first row is the entry that sign-up creates, so it exists for every new user.
        assertTrue(p.findViewById<RecyclerView>(R.id.rv).item(0).findText("新用户注册") != null)

        val r = launch<RestoreServiceActivity>()
        val empty = r.findViewById<View>(R.id.emptyView)
        // The user has no recorded services yet, so the list settles into its empty state.
        waitFor { empty.visibility == View.VISIBLE }
        assertTrue(empty.findText("暂无内容") != null)
        // The behaviour is recorded through the API outside the screen, so the list sees it only
        // after btnRefresh reloads.
        runBlocking { RequestUtils.request.serviceBehavior(ServiceBehaviorRequestBody("S2002", "4", "02")) }
        r.click(R.id.btnRefresh)
        val rv = r.findViewById<RecyclerView>(R.id.rv)
        // Exactly one service in the adapter and a hidden empty view together prove the refresh
        // replaced the empty state.
        waitFor { (rv.adapter as SearchServiceAdapter).data.size == 1 && empty.visibility == View.GONE }
        rv.item(0).performClick()
        val detail = shadowOf(r).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("S2002", detail.getStringExtra("id"))
        // The detail is told it was opened from restore, besides the service id.
        assertEquals("restore", detail.getStringExtra("from"))
    }
}
