/*
 * Checks ProvinceUtils on two kinds of input. initJsonData turns a region tree into shared lists
 * that run in parallel: the i-th province goes with cities[i], and with areas[i][j] for its j-th
 * city. parseData reads local JSON text into beans, and getJson reads an asset file. The lists are
 * shared and only added to, so the test empties them before it fills them.
 */
package com.common.commonlib.utils

import com.common.commonlib.CommonApplication
import com.common.commonlib.bean.RegionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ProvinceUtils: GET /region/list's tree turned into the province, city and district picker lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class ProvinceUtilsTest {

    @Test
    fun regionTreeBecomesParallelPickerLists() {
        val tree = listOf(
            RegionData(label = "广东省", value = "44", children = mutableListOf(
                RegionData(label = "广州市", value = "4401", children = mutableListOf(
                    RegionData(label = "天河区", value = "440106"), RegionData(label = "越秀区", value = "440104"))),
                RegionData(label = "东莞市", value = "4419"))),
            RegionData(label = "台湾省", value = "71"))
        // initJsonData appends to these shared lists, so entries left from another test would
        // shift every index.
        listOf(ProvinceUtils.cities, ProvinceUtils.cityCodes, ProvinceUtils.areas, ProvinceUtils.areaCodes).forEach { it.clear() }
        ProvinceUtils.initJsonData(tree)
        assertEquals(listOf("广东省", "台湾省"), ProvinceUtils.provinces.map { it.pickerViewText })
        // A province with no children still gets a list with one empty name, so cities stays the
        // same length as provinces. A city with no children likewise gets [""] in areas.
        assertEquals(listOf(listOf("广州市", "东莞市"), listOf("")), ProvinceUtils.cities)
        assertEquals(listOf(listOf("4401", "4419"), listOf("")), ProvinceUtils.cityCodes)
        assertEquals(listOf(listOf(listOf("天河区", "越秀区"), listOf("")), listOf(listOf(""))), ProvinceUtils.areas)
        // Codes follow the same layout as names: areaCodes[0][0] holds the districts of the first
        // city of the first province.
        assertEquals(listOf("440106", "440104"), ProvinceUtils.areaCodes[0][0])
    }

    @Test
    fun localJsonParsesUpToTheFirstBadEntry() {
        // In the second entry, name is a number and city is a string, so parsing stops there and
        // keeps only the first entry. Text that is not JSON gives an empty list, and an asset that
        // is missing gives "".
        val beans = ProvinceUtils.parseData("""[{"name":"北京市","code":"11","city":[{"name":"北京市","code":"1101"}]},{"name":1,"city":"x"}]""")
        assertEquals(listOf("北京市"), beans.map { it.name })
        assertEquals("1101", beans[0].city[0].code)
        assertEquals(0, ProvinceUtils.parseData("not json").size)
        assertEquals("", ProvinceUtils.getJson(RuntimeEnvironment.getApplication(), "missing.json"))
    }
}
