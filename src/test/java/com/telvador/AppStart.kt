/*
 * Runs as one JUnit method, so Robolectric supplies the app's application, manifest and resources.
 * start sets up the backend and the host, launches the screen, draws it to a bitmap and adds any
 * dialog that is showing. It then saves the picture and prints the texts. collectTexts walks the
 * visible view tree depth-first, so texts print in the order of the view tree, with the dialog's
 * texts last.
 */
package com.telvador

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.commonlib.constant.NetConstant
import com.telvador.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command, not a test: does the host's part of starting the app. It starts the backend
 * stand-in on a free loopback port, points NetConstant.HOST at it, starts the manifest's launcher activity
 * (Robolectric has created App), lets the main looper run, writes a PNG of the screen and prints its path
 * and the screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val backend = Backend.start()
        // HOST is set before the activity starts, so requests made during launch go to this
        // backend.
        NetConstant.HOST = backend.url()
        val app = RuntimeEnvironment.getApplication()
        // The class comes from the manifest's launch intent instead of being named, so the command
        // follows whichever activity the manifest marks as launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // Runs what is queued on the main looper, such as layout and posted callbacks, before the
        // screen is drawn.
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        val texts = mutableListOf<String>()
        collectTexts(screen, texts)
        val dialog = ShadowDialog.getLatestDialog()
        // A dialog has its own window that is not under decorView, so it is drawn and read on its
        // own.
        if (dialog != null && dialog.isShowing) {
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            val dialogView = dialog.window!!.decorView
            canvas.save()
            // Shifts the canvas by half the size difference to center the dialog. For example, a
            // 1080-wide screen and a 900-wide dialog give 90. restore undoes the shift.
            canvas.translate((screen.width - dialogView.width) / 2f, (screen.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
            canvas.restore()
            collectTexts(dialogView, texts)
        }
        // The path is relative to the working directory, and the file is named after the launcher
        // class.
        val png = File("target/start/${launcher.simpleName}.png").absoluteFile
        png.parentFile!!.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $png")
        texts.forEach { println("  $it") }
        backend.stop()
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // A view that is not visible is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            // A TextView with blank text gives its hint instead, and one whose text and hint are
            // both blank adds nothing.
            val text = view.text?.toString().orEmpty().ifBlank { view.hint?.toString().orEmpty() }
            if (text.isNotBlank()) into.add(text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
