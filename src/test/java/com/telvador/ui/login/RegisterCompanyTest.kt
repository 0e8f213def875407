/*
 * Drives employer registration end to end under Robolectric. Step one covers personal details and
 * the address. Step two covers the template download, the industry pick, the licence image, the
 * permission letter and the company name. The test then checks the company row that the test
 * backend stored. Results from the industry picker, the image chooser and the file picker are fed
 * straight back with receiveResult. Each result must therefore follow the click that started that
 * activity.
 */
package com.telvador.ui.login

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.view.View
import com.common.commonlib.waitFor
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.ui.FilePickActivity
import com.telvador.businessbase.ui.SelectIndustryActivity
import com.telvador.ui.UiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

class RegisterCompanyTest : UiTest() {
    private val phone = "13800000007"

    /**
     * Answers count list dialogs in turn. Each round waits for a dialog, taps item 0, and idles
     * the main looper so any dialog that the tap opens can appear before the next round waits for
     * it.
     */
    private fun pickFirst(count: Int) = repeat(count) {
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem(0)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun anEmployerRegistersInTwoStepsWithTemplateLicenceAndLetter() {
        val app = RuntimeEnvironment.getApplication()
        // An external storage dir is added and the MANAGE_EXTERNAL_STORAGE app-op is set to
        // allowed, so the template download and the file picks below run as if all-files access
        // were granted.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val register = launch<RegisterActivity>(Intent(app, RegisterActivity::class.java).putExtra("phone", phone))
        val b = register.binding
        b.edtRealName.setText("王五")
        b.edtIdCard.setText("11010519491231002X")
        b.edtContactPerson.setText("王五")
        b.edtContactPhone.setText(phone)
        b.btnProvince.performClick()
        pickFirst(3)
        b.edtAddress.setText("科技路1号")
        b.btnConfirm.performClick()
        // The first confirm click only moves to step 2. It shows layoutStep2 and renames the same
        // button to 提交 (Submit), and that button then submits.
        assertEquals(View.VISIBLE, b.layoutStep2.visibility)
        assertEquals("提交", b.btnConfirm.text.toString())

        b.downloadTemplate.performClick()
        // Only the start of the toast, 下载完成 (download complete), is fixed, so the rest of that
        // message may vary.
        waitFor { toast()?.startsWith("下载完成") == true }

        b.btnIndustry.performClick()
        val industry = IndustryLeafData().apply { id = 101; typeId = 1; text = "互联网" }
        // The result carries the single-choice flag and one IndustryLeafData with id 101, which is
        // where the industryId asserted at the end comes from.
        shadowOf(register).receiveResult(register.started(SelectIndustryActivity::class.java), Activity.RESULT_OK,
            Intent().putExtra("single", true).putParcelableArrayListExtra("data", arrayListOf(industry)))
        assertEquals("互联网", b.tvBelong.text.toString())

        val image = File(register.cacheDir, "licence.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        b.btnAddBusinessImg.performClick()
        // The chooser's intent is simply the next started activity, so this relies on the licence
        // button's launch being the latest one. The picked file returns as the result's Uri.
        shadowOf(register).receiveResult(shadowOf(register).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val letter = File(register.cacheDir, "letter.pdf").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        b.layoutPermissionBook.performClick()
        // The letter returns as a path extra from FilePickActivity. The upload counts as done only
        // when the toast reads 上传成功 (upload succeeded) and the loading bar is gone.
        shadowOf(register).receiveResult(register.started(FilePickActivity::class.java), Activity.RESULT_OK, Intent().putExtra("path", letter.path))
        waitFor { toast() == "上传成功" && b.loadingBar.visibility == View.GONE }

        b.edtCompanyName.setText("五号科技有限公司")
        b.btnConfirm.performClick()
        // Submitting finishes the screen after starting RegisterSuccessActivity. The backend must
        // then hold exactly one company row, since single() throws on zero or several.
        waitFor { register.isFinishing }
        register.started(RegisterSuccessActivity::class.java)
        val company = backend.rows("company").single()
        assertEquals("五号科技有限公司", company.get("companyName").asString)
        assertEquals(101, company.get("industryId").asInt)
        // The stored licence URL only has to end with the local file name, licence.png.
        assertEquals(true, company.get("businessLicenseUrl").asString.endsWith("licence.png"))
    }
}
