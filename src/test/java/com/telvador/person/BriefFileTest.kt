/*
 * Drives the attachment résumé screen from empty up to its three-file cap and then back down to
 * two. Each upload click starts the file picker, and the test answers it with the path of a PDF it
 * has just written. After each round it waits for the list to grow by one, then checks the backend
 * briefFile rows. Deleting a file goes through a confirmation before the row count drops.
 */
package com.telvador.person

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.businessbase.ui.FilePickActivity
import com.telvador.person.ui.activity.brief.BriefFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class BriefFileTest : PersonTest() {
    @Test
    fun uploadsAtMostThreeFilesAndDeletesOne() {
        signIn()
        val screen = launch<BriefFileActivity>()
        val rv = screen.view<RecyclerView>(R.id.rv)
        // Before any upload the empty-state layout is visible; the first upload uses
        // btn_upload_new and later ones btn_upload, which the loop chooses by n.
        assertEquals(View.VISIBLE, screen.view<View>(R.id.layout_null).visibility)
        for (n in 1..3) {
            screen.view<View>(if (n == 1) R.id.btn_upload_new else R.id.btn_upload).performClick()
            val pick = shadowOf(screen).nextStartedActivity
            assertEquals(FilePickActivity::class.java.name, pick.component!!.className)
            val file = File(screen.cacheDir, "简历$n.pdf").apply { writeText("PDF 简历 $n") }
            // The picker result carries the file path under the "path" extra; waiting for the
            // adapter to reach n keeps each upload finished before the next click.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("path", file.path))
            waitFor { rv.adapter!!.itemCount == n }
        }
        assertEquals("继续上传(3/3)", screen.view<TextView>(R.id.btn_upload).text.toString())
        assertEquals(3, backend.rows("briefFile").size)
        screen.view<View>(R.id.btn_upload).performClick()
        // With three files a fourth click starts nothing, so the next started activity is null.
        assertNull(shadowOf(screen).nextStartedActivity)
        assert(rv.row(0).shows("简历1.pdf"))
        rv.row(0).findViewById<View>(R.id.btn_delete).performClick()
        agree()
        waitFor { rv.adapter!!.itemCount == 2 }
        // Deleting row 0 leaves the second and third files in upload order.
        assertEquals(listOf("简历2.pdf", "简历3.pdf"), backend.rows("briefFile").map { it.get("fileName").asString })
    }
}
