/*
 * Checks MMKVUtils, which keeps values in named MMKV modules chosen with switch or switch_ and
 * read and written with put and get calls. Each test starts from freshModules, so no module
 * instance or selection carries over from an earlier test. newProcess makes MMKV read its files
 * from disk again, so a value that is still there afterwards was truly stored. The list helpers
 * are checked as a capped search history that survives that reload.
 */
package com.common.commonlib.utils

import android.content.ContextWrapper
import com.common.commonlib.CommonApplication
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J1, J8: storage ready at start, values per module, the search-history lists, kept across a new load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class MMKVUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshModules() {
        // Runs before each test and ends with switch(""), as newProcess does, so every test begins
        // with the same selection.
        MMKVUtils.clear()
        MMKVUtils.switch("")
    }

    /** As a new process: MMKV loads its files again and MMKVUtils holds no instance. */
    private fun newProcess() {
        // MMKV is pointed at another folder and then back at the app, so later reads open the
        // files again rather than using what was loaded before.
        MMKV.initialize(object : ContextWrapper(app) {
            override fun getFilesDir() = File(app.cacheDir, "elsewhere")
        })
        MMKV.initialize(app)
        MMKVUtils.clear()
        MMKVUtils.switch("")
    }

    @Test
    fun applicationStartMakesContextAndStorageReady() {
        assertSame(app, CommonApplication.context)
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putString("mmkv_user_token", "t")
        assertEquals("t", MMKVUtils.getString("mmkv_user_token"))
    }

    @Test
    fun valuesStayInTheirModuleAcrossANewProcess() {
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putString("mmkv_user_account", "13800000000")
        MMKVUtils.putInt("mmkv_user_type", 2)
        MMKVUtils.putBoolean("mmkv_user_is_company", true)
        // A second module gets its own key; the reads after the reload check that it stays in
        // mmkv_module_rsa and is not seen from mmkv_user.
        MMKVUtils.switch_("mmkv_module_rsa")
        MMKVUtils.putString("mmkv_rsa_public", "pub")
        newProcess()
        // After the reload the selection is the one made by switch(""), so a user key reads as the
        // empty default until mmkv_user is selected again.
        assertEquals("", MMKVUtils.getString("mmkv_user_account"))
        MMKVUtils.switch_("mmkv_user")
        assertEquals("13800000000", MMKVUtils.getString("mmkv_user_account"))
        assertEquals(2, MMKVUtils.getInt("mmkv_user_type"))
        assertEquals(true, MMKVUtils.getBoolean("mmkv_user_is_company"))
        assertEquals("", MMKVUtils.getString("mmkv_rsa_public"))
        MMKVUtils.switch("mmkv_module_rsa")
        assertEquals("pub", MMKVUtils.getString("mmkv_rsa_public"))
    }

    @Test
    fun missingAndNullValuesReadAsDefaults() {
        MMKVUtils.switch("mmkv_user")
        // A key that was never written reads as -1 for an int, "" for a string and false for a
        // boolean, unless the call passes its own default.
        assertEquals(-1, MMKVUtils.getInt("mmkv_user_userid"))
        assertEquals("", MMKVUtils.getString("mmkv_user_headimg"))
        assertEquals(false, MMKVUtils.getBoolean("first_install"))
        assertEquals(true, MMKVUtils.getBoolean("first_install", true))
        MMKVUtils.putString("mmkv_user_name", "x")
        // Writing null over "x" makes the string read back as "". A null boolean reads back false
        // even when true is asked as the default, so null is kept as false, not removed.
        MMKVUtils.putString("mmkv_user_name", null)
        MMKVUtils.putBoolean("first_install", null)
        assertEquals("", MMKVUtils.getString("mmkv_user_name"))
        assertEquals(false, MMKVUtils.getBoolean("first_install", true))
    }

    @Test
    fun searchHistoryKeepsOrderMovesRepeatsLastAndDropsTheOldestPastMax() {
        // With a cap of 3, the list java, android, java becomes [android, java] because the repeat
        // moves to the end. Adding kotlin and go makes four, so the oldest, android, is dropped
        // and [java, kotlin, go] is left.
        listOf("java", "android", "java").forEach { MMKVUtils.addIntoList("search_job", it, 3) }
        assertEquals(listOf("android", "java"), MMKVUtils.getList("search_job"))
        listOf("kotlin", "go").forEach { MMKVUtils.addIntoList("search_job", it, 3) }
        assertEquals(listOf("java", "kotlin", "go"), MMKVUtils.getList("search_job"))
        MMKVUtils.removeListItem("search_job", "kotlin")
        // The removal of kotlin must still hold after the reload.
        newProcess()
        assertEquals(listOf("java", "go"), MMKVUtils.getList("search_job"))
        MMKVUtils.clearList("search_job")
        assertEquals(emptyList<String>(), MMKVUtils.getList("search_job"))
        // Removing an item from a list that was never written creates nothing, so the list still
        // reads as empty.
        MMKVUtils.removeListItem("never_written", "x")
        assertEquals(emptyList<String>(), MMKVUtils.getList("never_written"))
    }
}
