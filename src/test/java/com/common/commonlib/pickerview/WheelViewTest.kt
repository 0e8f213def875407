/*
 * Builds a ten-item year wheel showing 5 rows, starting on item 1, measured 300 px wide with
 * unbounded height and laid out. It then feeds the wheel synthetic touch streams. touch advances a
 * private clock so event times, and so velocities, are under test control. drag splits a move into
 * ten equal steps and ends with a hold. Each test drains the main looper until the selection
 * listener fires, then checks the index it received.
 */
package com.common.commonlib.pickerview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.common.commonlib.CommonApplication
import com.common.commonlib.pickerview.adapter.ArrayWheelAdapter
import com.common.commonlib.pickerview.view.WheelView
import com.common.commonlib.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J22: the wheel as the selector popups set it up; scrolled, flung or tapped, it settles on an item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class WheelViewTest {
    private val items = (2015..2024).map { "${it}年" }
    private val selected = mutableListOf<Int>()
    /**
     * Text size, 5 visible rows and spacing 3 fix the item height the drags are sized by; with
     * UNSPECIFIED height the wheel chooses its own height.
     */
    private val wheel = WheelView(RuntimeEnvironment.getApplication()).apply {
        setTextSize(15f)
        setItemsVisibleCount(5)
        setLineSpacingMultiplier(3f)
        setCyclic(false)
        currentItem = 1
        adapter = ArrayWheelAdapter(items)
        setOnItemSelectedListener { selected += it }
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }
    /**
     * Event clock; each touch adds its delay, so the speed seen at ACTION_UP depends on the ms and
     * hold values passed in.
     */
    private var time = SystemClock.uptimeMillis()

    private fun touch(action: Int, y: Float, after: Long) {
        time += after
        val event = MotionEvent.obtain(time, time, action, 150f, y, 0)
        wheel.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A finger drag from [fromY] to [toY]; [ms] is how long the move takes. */
    private fun drag(fromY: Float, toY: Float, ms: Long, hold: Long) {
        touch(MotionEvent.ACTION_DOWN, fromY, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * it / 10, ms / 10) }
        // A last MOVE at toY after [hold] ms adds no distance, slowing the tracked velocity so a
        // long hold ends as a drag rather than a fling.
        touch(MotionEvent.ACTION_MOVE, toY, hold)
        touch(MotionEvent.ACTION_UP, toY, 0)
    }

    @Test
    fun dragUpTwoRowsSelectsTheItemTwoFurther() {
        assertEquals(5, Math.round(wheel.measuredHeight / wheel.itemHeight))
        assertEquals(1, wheel.currentItem)
        val h = wheel.itemHeight
        // Dragging up 2.2 rows from item 1 rounds to two rows, so the wheel settles on index 3,
        // which is 2018年.
        drag(200f, 200f - 2.2f * h, 2000, 300)
        waitFor { selected.isNotEmpty() }
        assertEquals(listOf(3), selected)
        assertEquals("2018年", wheel.adapter.getItem(wheel.currentItem))
    }

    @Test
    fun flingPastTheEndStopsOnTheLastItem() {
        // 300 px in 30 ms with no hold is a fling toward later items; the non-cyclic wheel stops
        // at index 9, the last one.
        drag(400f, 100f, 30, 0)
        waitFor { selected.isNotEmpty() }
        assertEquals(listOf(9), selected)
        assertEquals(9, wheel.currentItem)
    }

    @Test
    fun tapOnTheRowBelowCentreSelectsIt() {
        // One item height below the centre, so a quick tap picks the item after current item 1,
        // index 2.
        val y = wheel.height / 2f + wheel.itemHeight
        touch(MotionEvent.ACTION_DOWN, y, 0)
        touch(MotionEvent.ACTION_UP, y, 50)
        waitFor { selected.isNotEmpty() }
        assertEquals(listOf(2), selected)
    }

    @Test
    fun cyclicWheelWrapsFromTheFirstToTheLast() {
        wheel.setCyclic(true)
        wheel.currentItem = 0
        // Dragging down one row from item 0 on a cyclic wheel wraps to the last index, 9.
        drag(100f, 100f + wheel.itemHeight, 1000, 300)
        waitFor { selected.isNotEmpty() }
        assertEquals(listOf(9), selected)
    }

    @Test
    fun currentItemSetBeforeTheAdapterIsKeptAndEmptyListsGiveMinusOne() {
        // An index set before the adapter is kept when the new five-item list still contains it;
        // with an empty list the wheel reports -1.
        wheel.currentItem = 3
        wheel.adapter = ArrayWheelAdapter(items.take(5))
        assertEquals(3, wheel.currentItem)
        wheel.currentItem = -1
        wheel.adapter = ArrayWheelAdapter(emptyList<String>())
        assertEquals(-1, wheel.currentItem)
    }
}
