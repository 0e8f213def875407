/*
 * Loads images into a 40 by 40 ImageView through GlideUtils and ImageLoader with native graphics,
 * so decoded pixels are real. A Loopback server serves a 40 by 30 solid red PNG at /a.png, answers
 * 404 for anything else, and records every path requested. @After clears the global holder config,
 * tears Glide down and stops the server. Each test therefore starts with a fresh Glide and no
 * error image.
 */
package com.common.commonlib.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.common.commonlib.CommonApplication
import com.common.commonlib.Loopback
import com.common.commonlib.R
import com.common.commonlib.image.config.GlideHolderConfig
import com.common.commonlib.image.loader.GlobalConfigHelper
import com.common.commonlib.image.loader.ImageLoader
import com.common.commonlib.reply
import com.common.commonlib.waitFor
import java.io.ByteArrayOutputStream
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J9 and ImageLoader: images from a loopback URL and from resources into an ImageView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class, qualifiers = "xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Encoded once per test instance; PNG is lossless, so the red survives decoding exactly.
     */
    private val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
    private val requested = Collections.synchronizedList(mutableListOf<String>())
    private val server = Loopback { ex ->
        requested += ex.requestURI.path
        if (ex.requestURI.path == "/a.png") ex.reply(200, png, "image/png") else ex.reply(404, ByteArray(0))
    }
    private val view = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(40, 40) }

    /**
     * Returns the bitmap only when it is 40 px wide, so a placeholder or other drawable is not
     * mistaken for the loaded image.
     */
    private fun shownBitmap(): Bitmap? = (view.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.width == 40 }

    @After
    fun tearDown() {
        GlobalConfigHelper.globalHolderConfig = null
        Glide.tearDown()
        server.close()
    }

    @Test
    fun showPutsTheUrlsImageInTheViewThroughTheAppsClient() {
        GlideUtils.applyCustomClientToGlide(app)
        GlideUtils.show(app, server.url + "a.png", view)
        waitFor { shownBitmap() != null }
        assertEquals(30, shownBitmap()!!.height)
        assertEquals(Color.RED, shownBitmap()!!.getPixel(20, 15))
        // A single recorded path shows the image was fetched from the server once.
        assertEquals(listOf("/a.png"), requested)
    }

    @Test
    fun showResizeReportsTheImageSizeBeforeShowingIt() {
        var size: Pair<Int, Int>? = null
        GlideUtils.showResize(app, server.url + "a.png", view) { w, h -> size = w to h }
        waitFor { size != null }
        // The callback gets the source size, 40 by 30, and the view then shows the red image.
        assertEquals(40 to 30, size)
        assertEquals(Color.RED, shownBitmap()!!.getPixel(0, 0))
    }

    @Test
    fun showWithAResourceShowsThatResource() {
        GlideUtils.show(app, R.drawable.rb_check, view)
        // rb_check is 36 px here, fitted to the 40 px view; the placeholder is 96 px
        waitFor { view.drawable?.intrinsicWidth == 40 }
    }

    @Test
    fun loadRoundRoundsTheCorners() {
        ImageLoader.loadRound(app, server.url + "a.png", view, 8f)
        waitFor { view.drawable is BitmapDrawable }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        // With an 8 px radius the corner pixel is fully transparent while the centre keeps the
        // red.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }

    @Test
    fun failedLoadShowsTheConfiguredErrorImage() {
        ImageLoader.setGlobalConfig(GlideHolderConfig().apply { errorId = R.drawable.rb_check })
        ImageLoader.load(app, server.url + "missing.png", view)
        // The 404 for missing.png ends in the global error image, recognised here by its width.
        waitFor { view.drawable?.intrinsicWidth == 36 }
        // Clearing the view keeps the earlier 36 px image from being taken for the next result.
        view.setImageDrawable(null)
        // A null URL with a per-call config falls back to that config's errorId, icon_file, 48 px
        // wide at xxhdpi, rather than the global one.
        ImageLoader.loadWithPlaceHolder(app, null, view, GlideHolderConfig().apply { errorId = R.drawable.icon_file })
        waitFor { view.drawable?.intrinsicWidth == 48 }
    }
}
