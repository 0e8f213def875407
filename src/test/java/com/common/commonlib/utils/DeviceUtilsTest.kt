/*
 * Runs the device helpers on a Robolectric screen of 360 by 640 dp at xhdpi. That density is 2, so
 * pixel sizes are twice the dp values: 720 by 1280. The clipboard and package checks read back
 * through the same Robolectric services the helpers write to or query.
 */
package com.common.commonlib.utils

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import com.common.commonlib.CommonApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J15, J16, J17: screen metrics, copying to the clipboard, app version and the WeChat check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class DeviceUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun screenSizeInPixelsAndDpConversions() {
        assertEquals(720, DisplayUtils.getScreenWidth(app))
        assertEquals(1280, DisplayUtils.getScreenHeight(app))
        // 10.5 dp times density 2 gives 21 px; 30 px divided by 2 gives 15 dp.
        assertEquals(21, DisplayUtils.dp2px(app, 10.5f))
        assertEquals(15, DisplayUtils.px2dp(app, 30f))
    }

    @Test
    fun copyStrPutsTheTextOnTheClipboard() {
        assertTrue(BaseUtils.copyStr(app, "DD20240101"))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("DD20240101", clip.getItemAt(0).text.toString())
    }

    @Test
    fun versionComesFromTheManifest() {
        assertEquals("1.0.0", AppUtils.getAppVersion(app))
    }

    @Test
    fun weChatCountsAsInstalledOnlyWhenItsPackageIs() {
        assertFalse(AppUtils.isWeChatInstalled(app))
        // Installing a package under that name through the shadow package manager flips the result
        // to true, so the check looks only at the package name.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertTrue(AppUtils.isWeChatInstalled(app))
    }
}
