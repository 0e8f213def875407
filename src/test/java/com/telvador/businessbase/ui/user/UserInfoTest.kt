/** Account info (avatar, WeChat, nickname, address, invite code) and the company verification form. */
package com.telvador.businessbase.ui.user

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.R
import com.telvador.businessbase.ui.ResultActivity
import com.telvador.businessbase.ui.SelectIndustryActivity
import com.telvador.businessbase.ui.click
import com.telvador.businessbase.ui.clickText
import com.telvador.businessbase.ui.dialog.EditLineDialog
import com.telvador.businessbase.ui.find
import com.telvador.businessbase.ui.item
import com.telvador.businessbase.ui.latestDialog
import com.telvador.businessbase.ui.text
import com.telvador.businessbase.ui.toast
import com.telvador.businessbase.ui.waitToast
import com.telvador.businessbase.widget.HomeMenuLayout
import com.telvador.ui.CompanyHomeActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL

class UserInfoTest : AppTest() {

    /**
     * Fails at once when the backend has no user for the phone.
     */
    private fun user(phone: String) = backend.user(phone)!!

    /** Picks the first entry of each level of the region picker. */
    private fun pickRegion() {
        // Clicks item 0 of each new level's dialog; the first wait is long enough for the first
        // level to load, later ones short, and when no new dialog appears waitFor gives up with
        // IllegalStateException, which ends the loop.
        var last: AlertDialog? = null
        var wait = 10_000L
        while (true) {
            try {
                // The identity check skips the dialog just clicked, so only a newly opened level
                // counts.
                waitFor(wait) { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== last } }
            } catch (e: IllegalStateException) {
                return
            }
            last = ShadowAlertDialog.getLatestAlertDialog()
            shadowOf(last).clickOnItem(0)
            wait = 1_500
        }
    }

    @Test
    fun accountInfoShowsTheUserAndCopiesTheInviteCode() {
        signIn("13800000041")
        val u = launch<UserInfoActivity>()
        // Waits for the user info request to fill the screen before reading it.
        waitFor { u.text(R.id.tv_id).isNotEmpty() }
        assertEquals("ID:" + user("13800000041")["userId"].asInt, u.text(R.id.tv_id))
        assertEquals("测试", u.text(R.id.tv_name))
        u.click(R.id.btn_copy)
        assertEquals("已复制到剪贴板", toast())
        val clip = (u.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copying puts the user's invitationCode from the backend on the primary clip.
        assertEquals(user("13800000041")["invitationCode"].asString, clip.getItemAt(0).text.toString())
    }

    @Test
    fun avatarFromTheGalleryAndTheCameraIsUploadedAndSaved() {
        signIn("13800000042")
        val u = launch<UserInfoActivity>()
        u.click(R.id.img_head)
        // The avatar row opens a popup; btn_select picks from the gallery.
        shadowOf(u.application).latestPopupWindow.contentView.findViewById<View>(R.id.btn_select).performClick()
        val pick = shadowOf(u).nextStartedActivityForResult
        val picked = File(u.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picked file's URI comes back as the result data, as a gallery would return it.
        shadowOf(u).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The backend avatar path ends with the picked file's name once the upload is saved.
        waitFor { user("13800000042")["avatar"].asString.endsWith("head.png") }

        shadowOf(u.application).grantPermissions(Manifest.permission.CAMERA)
        // Camera permission is granted and an activity is registered for the capture intent, so
        // the screen can start the capture.
        shadowOf(u.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        u.click(R.id.img_head)
        shadowOf(u.application).latestPopupWindow.contentView.findViewById<View>(R.id.btn_take).performClick()
        val capture = shadowOf(u).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The screen creates exactly one output file in external Pictures before starting the
        // capture; single() fails otherwise, and the test writes bytes into it as a camera would,
        // then returns no data.
        u.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single().writeBytes(byteArrayOf(4, 5, 6))
        shadowOf(u).receiveResult(capture.intent, android.app.Activity.RESULT_OK, null)
        // The camera photo is uploaded under a .jpg name.
        waitFor { user("13800000042")["avatar"].asString.endsWith(".jpg") }
    }

    @Test
    fun wechatIdThroughTheOneLineDialog() {
        signIn("13800000043")
        val u = launch<UserInfoActivity>()
        waitFor { u.text(R.id.tv_id).isNotEmpty() } // the refresh of onResume is in, so it can't overwrite the new id
        u.click(R.id.layout_wechat)
        val dialog = latestDialog() as EditLineDialog
        // Agreeing with an empty field is refused with a toast and keeps the dialog open.
        dialog.click(R.id.tv_agree)
        assertEquals("请输入", toast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.edt_content).setText("wx_0043")
        dialog.click(R.id.tv_agree)
        // The row changes first, then the backend field is checked.
        waitFor { u.text(R.id.tv_wechat) == "wx_0043" }
        assertEquals("wx_0043", user("13800000043")["wx"].asString)
    }

    @Test
    fun nicknameOfTwoToTwentyCharacters() {
        signIn("13800000044")
        val u = launch<UserInfoActivity>()
        u.click(R.id.layout_nickname)
        val n = launch<UpdateNicknameActivity>(shadowOf(u).nextStartedActivity)
        // "新" is 1 character and the repeat is 21, both outside 2 to 20, so both get the same
        // toast.
        for (bad in listOf("新", "长".repeat(21))) {
            n.findViewById<EditText>(R.id.edt_nickname).setText(bad)
            n.click(R.id.btn_submit)
            assertEquals("长度应在2-20之间", toast())
        }
        n.findViewById<EditText>(R.id.edt_nickname).setText("新昵称")
        n.click(R.id.btn_submit)
        waitFor { n.isFinishing }
        assertEquals("新昵称", user("13800000044")["nickName"].asString)
    }

    @Test
    fun addressRowOpensTheAddressScreenAndShowsItsAnswer() {
        signIn("13800000045")
        val u = launch<UserInfoActivity>()
        u.click(R.id.layout_address)
        val toAddress = shadowOf(u).nextStartedActivityForResult
        val a = launch<UpdateAddressActivity>(toAddress.intent)
        a.click(R.id.btn_submit)
        // Submitting with no region picked is refused before the street is considered.
        assertEquals("请选择省市区", toast())
        a.click(R.id.tv_province)
        pickRegion()
        a.findViewById<EditText>(R.id.edt_address).setText("人民路1号")
        a.click(R.id.btn_submit)
        val address = shadowOf(a).resultIntent.getStringExtra("address")!!
        // The result is the picked region followed by the street, so it is longer than the street
        // and ends with it.
        assertTrue(address.length > "人民路1号".length && address.endsWith("人民路1号"))
        // The address screen's result is delivered by hand, and the info screen shows it
        // unchanged.
        shadowOf(u).receiveResult(toAddress.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        assertEquals(address, u.text(R.id.tv_address))
    }

    @Test
    fun companyVerificationFormIsSubmittedAndTheVerifiedStateShows() {
        signIn("13800000046")
        MMKVUtils.switch("mmkv_user")
        // The company flag makes the info screen show the company section, here in its
        // not-verified state.
        MMKVUtils.putBoolean("mmkv_user_is_company", true)
        val u = launch<UserInfoActivity>()
        waitFor { u.findViewById<View>(R.id.layout_company_not_authored).visibility == View.VISIBLE }
        u.click(R.id.layout_company_not_authored)
        val c = launch<CompanyIdentifyActivity>(shadowOf(u).nextStartedActivity)
        // An external storage directory is added so the template download has somewhere to write.
        ShadowEnvironment.addExternalDir("emulated/0")
        c.click(R.id.download_template)
        waitFor { toast()?.startsWith("下载完成: ") == true }
        // The toast carries the saved file's path after its prefix; the file must equal the
        // template served by the backend.
        assertArrayEquals(URL(backend.url() + "profile/seed/empower-template.doc").readBytes(), File(toast()!!.removePrefix("下载完成: ")).readBytes())
        c.findViewById<EditText>(R.id.edt_company_name).setText("星河科技")
        c.click(R.id.btn_confirm)
        // Only the name is filled, so the industry check refuses first.
        assertEquals("请选择所属行业", toast())

        c.click(R.id.btn_industry)
        val toIndustry = shadowOf(c).nextStartedActivityForResult
        val sel = launch<SelectIndustryActivity>(toIndustry.intent)
        val rv = sel.findViewById<RecyclerView>(R.id.rv)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // The industry list nests lists: the first leaf of the first group is picked.
        rv.item(0).findViewById<RecyclerView>(R.id.rv_leaf).item(0).findViewById<View>(R.id.tv_leaf).performClick()
        sel.click(R.id.btn_confirm)
        shadowOf(c).receiveResult(toIndustry.intent, shadowOf(sel).resultCode, shadowOf(sel).resultIntent)
        assertTrue(c.text(R.id.tv_belong).isNotEmpty())

        // Each upload button is paired with the type that later shows in its saved URL path, "5"
        // for the license and "1" for the authorisation.
        for ((button, type) in listOf(R.id.btn_add_business_img to "5", R.id.layout_permission_book to "1")) {
            c.click(button)
            val pick = shadowOf(c).nextStartedActivityForResult
            val f = File(c.cacheDir, "paper$type.png").apply { writeBytes(byteArrayOf(7, 8)) }
            shadowOf(c).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        }
        // Both upload spinners must be hidden before submitting, or the URLs may not be set yet.
        waitFor { c.findViewById<View>(R.id.loading_bar).visibility == View.GONE && c.findViewById<View>(R.id.loading_bar_book).visibility == View.GONE }
        c.click(R.id.btn_province)
        pickRegion()
        c.findViewById<EditText>(R.id.edt_address).setText("科技园1号")
        c.findViewById<EditText>(R.id.edt_contact_person).setText("张三")
        c.findViewById<EditText>(R.id.edt_contact_phone).setText("13800000046")
        c.click(R.id.tv_persons)
        // The headcount popup is confirmed with its preselected value.
        shadowOf(u.application).latestPopupWindow.contentView.findViewById<View>(R.id.btn_confirm).performClick()
        c.findViewById<EditText>(R.id.edt_account_job).setText("人事")
        c.findViewById<EditText>(R.id.edt_introduction).setText("一家科技公司")
        c.click(R.id.btn_confirm)
        // Drains all recorded starts each poll; generateSequence stops at null, so waitFor retries
        // until ResultActivity appears.
        waitFor { generateSequence { shadowOf(c).nextStartedActivity }.any { it.component?.className == ResultActivity::class.java.name } }
        // single() also asserts the submission created exactly one company row.
        val company = backend.rows("company").single()
        assertEquals("星河科技", company["companyName"].asString)
        assertTrue(company["businessLicenseUrl"].asString.contains("/profile/upload/5/"))
        assertTrue(company["empowerUrl"].asString.contains("/profile/upload/1/"))

        backend.approveCompany("13800000046")
        val after = launch<UserInfoActivity>()
        waitFor { after.findViewById<View>(R.id.layout_company_authored).visibility == View.VISIBLE }
        assertEquals("星河科技", after.text(R.id.tv_company_name))
        val home = launch<CompanyHomeActivity>()
        home.window.decorView.find(HomeMenuLayout::class.java)!!.clickText(home.getString(R.string.me))
        // After approval the me tab shows the company name in tv_user_phone.
        waitFor { home.findViewById<TextView>(R.id.tv_user_phone)?.text.toString() == "星河科技" }
    }
}
