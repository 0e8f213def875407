/** Filter (J8) with the industry picker (J15) for a seeker and the major picker (J27) for a company. */
package com.telvador.businessbase.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.IndustryLeafData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Runs FilterActivity and the industry and major pickers with their real adapters, tapping rows by
 * position through the item helpers and reading the result intent each activity finishes with. The
 * seeker test chains FilterActivity into SelectIndustryActivity and back through receiveResult, as
 * the framework would deliver it; the company test picks from the major popup. The last test
 * checks the three-item cap and chip removal of the multi-select industry picker.
 */
class FilterTest : AppTest() {

    private fun Activity.rv() = findViewById<RecyclerView>(R.id.rv)

    /** The child chip j of filter group i. */
    private fun Activity.chip(i: Int, j: Int) = rv().item(i).findViewById<RecyclerView>(R.id.rv_child).item(j)

    /**
     * Waits for the activity to finish, since its result is set just before that.
     */
    private fun result(a: Activity): Intent {
        waitFor { a.isFinishing }
        return shadowOf(a).resultIntent
    }

    /** The leaf j of industry group i in the industry picker. */
    private fun SelectIndustryActivity.leaf(i: Int, j: Int) = rv().item(i).findViewById<RecyclerView>(R.id.rv_leaf).item(j)

    @Test
    fun seekerFiltersBySalaryAndAnIndustryPickedFromAllIndustries() {
        signIn()
        val a = launch<FilterActivity>(Intent().putExtra("filter_edu", "").putExtra("filter_industry", -1))
        // Chip 2 of group 1 becomes that group's value, the "2" in the filters string below.
        a.chip(1, 2).performClick()
        a.rv().item(3).findViewById<View>(R.id.tv_more).performClick()
        val toIndustries = shadowOf(a).nextStartedActivity
        // The industry picker opens from "more" in single-select mode.
        assertTrue(toIndustries.getBooleanExtra("single", false))
        val pick = launch<SelectIndustryActivity>(toIndustries)
        val leaf = pick.leaf(1, 0)
        val name = leaf.findViewById<TextView>(R.id.tv_leaf).text.toString()
        leaf.performClick()
        pick.findViewById<View>(R.id.btn_confirm).performClick()
        val picked = result(pick)
        shadowOf(a).receiveResult(toIndustries, Activity.RESULT_OK, picked)
        val id = picked.getParcelableArrayListExtra<IndustryLeafData>("data")!!.single().id
        a.findViewById<View>(R.id.btn_confirm).performClick()
        val back = result(a)
        // One comma-separated value per group; untouched groups stay "all" and the industry group
        // carries the picked leaf's id.
        assertEquals(listOf("all", "2", "all", "$id", "all"), back.getStringExtra("filters")!!.split(","))
        // count is the number of groups set: salary and industry give 2.
        assertEquals(2, back.getIntExtra("count", 0))
        assertEquals(name, back.getStringExtra("industryName"))
        assertEquals(2, back.getIntExtra("industryTypeId", 0))
    }

    @Test
    fun companyFiltersByAMajorPickedFromTheMajorTree() {
        signIn(company = true)
        val a = launch<FilterActivity>(Intent().putExtra("filter_major", ""))
        a.rv().item(6).findViewById<View>(R.id.tv_more).performClick()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        window.findViewById<RecyclerView>(R.id.rv_type).item(2).performClick()
        // Type 2 then its item 2 picks the major whose name and id the asserts below expect.
        window.findViewById<RecyclerView>(R.id.rv_data).item(2).performClick()
        a.findViewById<View>(R.id.btn_confirm).performClick()
        val back = result(a)
        assertEquals("会计学", back.getStringExtra("majorName"))
        assertTrue(back.getStringExtra("filters")!!.split(",").contains("303"))
    }

    @Test
    fun industryChipsCountUpToThreeAndATappedChipLeavesTheSelection() {
        signIn()
        val a = launch<SelectIndustryActivity>(Intent().putExtra("single", false))
        // The first three leaves of group 0 fill the cap, and their names are kept for the final
        // comparison.
        val names = (0..2).map { j -> a.leaf(0, j).also { it.performClick() }.findViewById<TextView>(R.id.tv_leaf).text.toString() }
        a.leaf(0, 3).performClick()
        // A fourth pick is refused with a toast and the count stays 3/3.
        assertEquals("不能超过3个", toast())
        assertEquals("已选择（3/3）", a.findViewById<TextView>(R.id.tv_count).text.toString())
        val chips = a.findViewById<ViewGroup>(R.id.layout_content)
        // Tapping the first chip removes it, leaving the other two in order, hence names.drop(1).
        chips.getChildAt(0).performClick()
        assertEquals(2, chips.childCount)
        assertEquals("已选择（2/3）", a.findViewById<TextView>(R.id.tv_count).text.toString())
        a.findViewById<View>(R.id.btn_confirm).performClick()
        val data = result(a).getParcelableArrayListExtra<IndustryLeafData>("data")!!
        assertEquals(names.drop(1), data.map { it.text })
        // Clearing and confirming returns an empty list, not a missing extra.
        a.findViewById<View>(R.id.btn_clear).performClick()
        a.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(0, result(a).getParcelableArrayListExtra<IndustryLeafData>("data")!!.size)
    }
}
