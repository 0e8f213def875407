/*
 * Checks SpManager and RxBus. SpManager wraps one SharedPreferences file chosen by init, so
 * calling init again with the same name reopens the same values and another name gives defaults.
 * RxBus is reached through get, and the Listener's annotated method is its subscriber. Events are
 * delivered on the main looper, which the test drains before checking what arrived.
 */
package com.common.commonlib.utils

import android.content.Context
import com.common.commonlib.CommonApplication
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** SpManager and RxBus: preferences kept across a new init, events reaching their subscriber. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class StoreAndBusTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun spManagerKeepsValuesAndGivesDefaultsForMissingKeys() {
        SpManager.init(app, "config", Context.MODE_PRIVATE)
        SpManager.putBoolean(SpManager.HAS_INIT, true)
        SpManager.putInt("count", 3)
        SpManager.putString("city", "上海")
        SpManager.putLong("time", 1700000000000L)
        // Calling init again with the same name reopens the same file, so all four values are
        // still there.
        SpManager.init(app, "config", Context.MODE_PRIVATE)
        assertEquals(true, SpManager.getBoolean(SpManager.HAS_INIT))
        assertEquals(3, SpManager.getInt("count"))
        assertEquals("上海", SpManager.getString("city"))
        assertEquals(1700000000000L, SpManager.getLong("time"))
        // Another file name has none of the keys, so the reads give false, -1, "" and -1L.
        SpManager.init(app, "other", Context.MODE_PRIVATE)
        assertEquals(false, SpManager.getBoolean(SpManager.HAS_INIT))
        assertEquals(-1, SpManager.getInt("count"))
        assertEquals("", SpManager.getString("city"))
        assertEquals(-1L, SpManager.getLong("time"))
    }

    /**
     * register finds onPaid through its Subscribe annotation, and only posts with the order_paid
     * tag reach it, on the main thread.
     */
    class Listener {
        val got = mutableListOf<String>()

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("order_paid")])
        fun onPaid(orderNo: String) {
            got += orderNo
        }
    }

    @Test
    fun rxBusDeliversATaggedEventToItsSubscriberUntilUnregistered() {
        val bus = RxBus.get()!!
        // get always gives the same bus, so register and post act on one instance.
        assertSame(bus, RxBus.get())
        val listener = Listener()
        bus.register(listener)
        bus.post("order_paid", "DD1")
        bus.post("other", "DD2")
        // Delivery goes through the main looper, so it must be drained before asserting. DD2 has
        // another tag, and DD3 is posted after unregister, which leaves only DD1.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        bus.unregister(listener)
        bus.post("order_paid", "DD3")
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertEquals(listOf("DD1"), listener.got)
    }
}
