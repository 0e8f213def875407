/*
 * Checks three views. TopMenuLayout builds one child per tab, shows the label only under the
 * chosen one and reports choices through OnDialogListener. BannerView shows items in a
 * RecyclerView, reports taps and page changes, and moves on by itself using the shared RxTimer.
 * IndicatorPointView measures and draws dots with a wider pill at index. stopBanner cancels the
 * timer and tears down Glide after each test, so no tick or image load reaches the next one.
 */
package com.common.commonlib.view.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.commonlib.CommonApplication
import com.common.commonlib.R
import com.common.commonlib.utils.RxTimer
import com.common.commonlib.view.dialog.OnDialogListener
import com.common.commonlib.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J23, J24, J25, J26: the tab strip, the banner carousel and the page dots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopBanner() {
        // The banner moves on through the shared RxTimer, so a timer left running would tick into
        // the next test. Glide's shared instance is torn down as well.
        RxTimer.cancel()
        Glide.tearDown()
    }

    @Test
    fun topMenuMarksTheTappedTabAndReportsIt() {
        val picked = mutableListOf<Int>()
        val menu = TopMenuLayout(app, null)
        menu.setOnItemClickListener(object : OnDialogListener<Int> {
            override fun onPositive(value: Int) { picked += value }
            override fun onNegative() {}
        })
        // Choosing position 1 in setData reports 1. Clicking tab 2 twice reports 2 only once,
        // which gives [1, 2].
        menu.setData(mutableListOf("全部", "待付款", "已完成"), 1)
        // The label view is the marker under a tab, and only the chosen tab's label is VISIBLE.
        fun labels() = (0 until menu.childCount).map { menu.getChildAt(it).findViewById<View>(R.id.label).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), labels())
        assertEquals("已完成", menu.getChildAt(2).findViewById<TextView>(R.id.tv).text)
        menu.getChildAt(2).performClick()
        menu.getChildAt(2).performClick()
        assertEquals(listOf(1, 2), picked)
        assertEquals(2, menu.position)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), labels())
        // With doCallback = false nothing is reported, and an empty list reports nothing either,
        // so picked is still [1, 2].
        menu.setData(mutableListOf("职位", "服务"), 0, doCallback = false)
        menu.setData(mutableListOf(), 0)
        assertEquals(listOf(1, 2), picked)
    }

    /**
     * url may be null, to check that such an item still counts as a page.
     */
    private class Item(val u: String?) : BannerView.IBannerItem {
        override fun url() = u
    }

    @Test
    fun bannerShowsItemsReportsTapsAndAdvancesItself() {
        val banner = BannerView(app)
        val tapped = mutableListOf<String?>()
        val pages = mutableListOf<Int>()
        banner.setOnItemClickListener(object : BannerView.OnItemClickListener {
            override fun onItemClick(position: Int, item: BannerView.IBannerItem) { tapped += "$position ${item.url()}" }
        })
        banner.setOnChangeListener(object : BannerView.OnChangeListener {
            override fun onCurrent(index: Int) { pages += index }
        })
        // Putting the banner in an activity gives its RecyclerView a window, so it lays out and
        // creates view holders when the looper idles.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(banner)
        banner.setData(mutableListOf(Item("http://127.0.0.1:1/a.png"), Item(null), Item("http://127.0.0.1:1/c.png")))
        shadowOf(Looper.getMainLooper()).idle()
        // The item with a null url still counts, so the size is 3.
        assertEquals(3, banner.size)
        (banner.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("0 http://127.0.0.1:1/a.png"), tapped)
        // Waits for the banner to move on by itself; the first page it reports is index 1.
        waitFor { pages.isNotEmpty() }
        assertEquals(listOf(1), pages)
    }

    @Test
    fun bannerWithoutItemsLeavesARunningCountDownAlone() {
        val ticks = mutableListOf<Long>()
        RxTimer.interval(20, object : RxTimer.IRxNext {
            override fun doNext(number: Long) { ticks += number }
        })
        val banner = BannerView(app)
        banner.setData(mutableListOf<Item>())
        // An empty list and null both leave the banner empty without cancelling the count-down
        // that is already running, which must still reach three ticks.
        banner.setData<Item>(null)
        assertEquals(0, banner.size)
        waitFor { ticks.size >= 3 }
    }

    @Test
    fun dotsMeasureToTheirCountAndNothingWhenEmpty() {
        val empty = IndicatorPointView(app, null)
        // measure(0, 0) passes UNSPECIFIED specs, so the size comes from the dot count alone, and
        // with no dots that is 0 by 0.
        empty.measure(0, 0)
        assertEquals(0 to 0, empty.measuredWidth to empty.measuredHeight)
        val dots = IndicatorPointView(app, null).apply { size = 3 }
        dots.measure(0, 0)
        // at density 1 the dot radius is 3 px: 4 gaps of 6, 2 dots of 6 and a pill of 18
        assertEquals(54 to 6, dots.measuredWidth to dots.measuredHeight)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dotsDrawThePillAtTheCurrentIndex() {
        val dots = IndicatorPointView(app, null).apply { size = 3; index = 1 }
        dots.measure(0, 0)
        dots.layout(0, 0, dots.measuredWidth, dots.measuredHeight)
        // Draws on black and samples every third pixel from x = 1 along y = 3, the middle of the 6
        // px row, marking # where red is above 128. A width of 54 gives 18 samples, and the pill
        // spans 6 of them.
        fun row(): String {
            val bitmap = Bitmap.createBitmap(dots.width, dots.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.BLACK)
            dots.draw(Canvas(bitmap))
            return (1 until dots.width step 3).joinToString("") { if (Color.red(bitmap.getPixel(it, 3)) > 128) "#" else "." }
        }
        assertEquals("..##..######..##..", row())
        // Moving index to 2 moves the pill to the third slot and turns the second slot back into a
        // dot.
        dots.index = 2
        assertEquals("..##..##..######..", row())
    }
}
