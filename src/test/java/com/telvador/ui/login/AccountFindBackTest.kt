/*
 * Walks an employer through moving the company account to a new phone. The path runs from the
 * login screen to the find-back screen, with an SMS code read from the backend, a template
 * download, a licence image and an authorisation file. The test then checks that the old user is
 * gone and that the single company row points at the new user with both files stored.
 */
package com.telvador.ui.login

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.view.View
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.galrobex.xgt_app_android.databinding.ActivityAccountFindBackBinding
import com.telvador.businessbase.ui.FilePickActivity
import com.telvador.ui.UiTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

class AccountFindBackTest : UiTest() {
    private val old = "13800000008"
    private val new = "13900000008"

    @Test
    fun anEmployerMovesHisCompanyAccountToANewPhoneWithLicenceAndLetter() {
        val app = RuntimeEnvironment.getApplication()
        // External storage is added and access is allowed so that the template download can write
        // its file.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        signIn(old, company = true)
        // Emptying the stored token keeps the login screen from logging straight in.
        MMKVUtils.putString("mmkv_user_token", "")
        val login = launch<LoginActivity>()
        // Dismisses whatever dialog the login screen opened, if any, before its button is tapped.
        ShadowDialog.getLatestDialog()?.dismiss()
        login.binding.btnFindBack.performClick()
        val screen = launch<AccountFindBackActivity>(login.started(AccountFindBackActivity::class.java))
        val b = ActivityAccountFindBackBinding.bind(screen.containerView)

        b.edtAccountOld.setText(old)
        b.edtAccountNew.setText(new)
        b.btnSend.performClick()
        // Once the code is sent, the button disables itself and counts down; the code is then
        // taken from the backend for the new phone.
        waitFor { !b.btnSend.isEnabled && b.btnSend.text.endsWith("s后可重发") }
        b.edtCode.setText(backend.lastSmsCode(new))

        b.downloadTemplate.performClick()
        waitFor { toast()?.startsWith("下载完成") == true }
        // The toast carries the saved file's path after its prefix.
        assertTrue(File(toast()!!.removePrefix("下载完成: ")).exists())

        val image = File(screen.cacheDir, "licence.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        b.btnAddBusinessImg.performClick()
        // The licence comes back as a file Uri in the result data, while the letter comes back
        // from FilePickActivity as a path extra.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val letter = File(screen.cacheDir, "letter.pdf").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        b.layoutPermissionBook.performClick()
        shadowOf(screen).receiveResult(screen.started(FilePickActivity::class.java), Activity.RESULT_OK, Intent().putExtra("path", letter.path))
        assertEquals("letter.pdf", b.tvFileName.text.toString())
        // Both uploads must be finished, shown by their loading bars being gone, before the
        // confirm.
        waitFor { b.loadingBar.visibility == View.GONE && b.loadingBar2.visibility == View.GONE }

        b.btnConfirm.performClick()
        waitFor { screen.isFinishing }
        assertEquals("找回成功，请使用新手机号登录", toast())
        assertNull(backend.user(old))
        val company = backend.rows("company").single()
        assertEquals(backend.user(new)!!.get("companyId").asInt, company.get("companyId").asInt)
        assertTrue(company.get("businessLicenseUrl").asString.endsWith("licence.png"))
        assertTrue(company.get("empowerUrl").asString.endsWith("letter.pdf"))
    }
}
