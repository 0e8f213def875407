/*
 * Checks RxTimer under Robolectric. interval emits 0, 1, 2, … on the main looper until cancel. A
 * second interval, or a one-shot timer, replaces the running subscription, so a single cancel
 * stops everything. Tests poll with waitFor, then let real time pass with settle, and the @After
 * cancel keeps a stray timer from ticking into the next test.
 */
package com.common.commonlib.utils

import android.os.Looper
import com.common.commonlib.CommonApplication
import com.common.commonlib.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J18: the count-down ticks on the main thread until cancelled; a new interval or timer replaces the running one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class RxTimerTest {
    /**
     * check throws if doNext runs off the main looper, so every recorded number also proves the
     * thread it was delivered on.
     */
    private fun ticker(into: MutableList<Long>) = object : RxTimer.IRxNext {
        override fun doNext(number: Long) {
            check(Looper.myLooper() == Looper.getMainLooper())
            into += number
        }
    }

    private fun settle() {
        // Real sleep lets the scheduler post ticks, and the shadow looper then runs them, delayed
        // ones included; 150 ms spans about seven 20 ms periods.
        Thread.sleep(150)
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /**
     * No growth across a full settle means no subscription is still posting ticks.
     */
    private fun assertStopped(ticks: List<Long>) {
        settle()
        val count = ticks.size
        settle()
        assertEquals(count, ticks.size)
    }

    @After
    fun cancel() = RxTimer.cancel()

    @Test
    fun intervalTicksZeroOneTwoUntilCancelled() {
        val ticks = mutableListOf<Long>()
        RxTimer.interval(20, ticker(ticks))
        waitFor { ticks.size >= 3 }
        RxTimer.cancel()
        assertStopped(ticks)
        // Four ticks, for example, must equal [0, 1, 2, 3], with no gap and no restart from zero.
        assertEquals((0L until ticks.size).toList(), ticks)
    }

    @Test
    fun aNewIntervalStopsThePreviousOne() {
        val first = mutableListOf<Long>()
        val second = mutableListOf<Long>()
        RxTimer.interval(20, ticker(first))
        waitFor { first.isNotEmpty() }
        RxTimer.interval(20, ticker(second))
        settle()
        val count = first.size
        waitFor { second.size >= 3 }
        assertEquals(count, first.size)
    }

    @Test
    fun aTimerStartedDuringAnIntervalLeavesNoIntervalThatCancelCannotStop() {
        val ticks = mutableListOf<Long>()
        val fired = mutableListOf<Long>()
        RxTimer.interval(20, ticker(ticks))
        waitFor { ticks.isNotEmpty() }
        RxTimer.timer(20, ticker(fired))
        waitFor { fired == listOf(0L) }
        RxTimer.cancel()
        assertStopped(ticks)
    }
}
