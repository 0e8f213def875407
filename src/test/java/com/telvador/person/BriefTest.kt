/*
 * Seeds an online résumé through the request API, opens its screen, then opens the contact editor
 * from it and saves a changed edt_wechat value. The editor is launched with the very intent the
 * résumé screen started, so it gets the same extras. Success is read both from the editor's result
 * code and from the backend resume row.
 */
package com.telvador.person

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.common.commonlib.waitFor
import com.telvador.assertShown
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.brief.OnlineBriefRequestBody
import com.telvador.person.ui.activity.brief.BriefOnlineActivity
import com.telvador.person.ui.activity.brief.BriefUpdateContactActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BriefTest : PersonTest() {
    @Test
    fun onlineBriefShowsContactAndItsEditorSavesTheWechat() {
        signIn()
        // runBlocking is needed because addOnlineBrief is called directly here, outside any
        // screen, so the data exists before the activity loads.
        runBlocking { RequestUtils.request.addOnlineBrief(OnlineBriefRequestBody().apply { name = "小李"; phone = "13800000001"; wx = "wx_li"; email = "li@example.com" }) }
        val brief = launch<BriefOnlineActivity>()
        // The wechat text appears only after the screen's load completes, hence the wait before
        // any assertion.
        waitFor { brief.view<TextView>(R.id.tv_wechat).text.toString() == "wx_li" }
        assertShown(brief.view(R.id.tv_wechat), brief.view(R.id.layout_contact))
        brief.findViewById<android.view.View>(R.id.layout_contact).performClick()
        val open = shadowOf(brief).nextStartedActivity
        assertEquals(BriefUpdateContactActivity::class.java.name, open.component!!.className)
        val editor = launch<BriefUpdateContactActivity>(open)
        assertEquals("wx_li", editor.view<EditText>(R.id.edt_wechat).text.toString())
        editor.view<EditText>(R.id.edt_wechat).setText("wx_new")
        editor.view<TextView>(R.id.btn_save).performClick()
        waitFor { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Only one resume row exists, so index 0 is the one the editor saved.
        assertEquals("wx_new", backend.rows("resume")[0].get("wx").asString)
    }
}
