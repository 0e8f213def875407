/*
 * Builds region data into a three-level province, city and area tree, then flattens it into
 * parallel lists. getJson and parseData read a JSON asset into JsonBean entries. Network
 * RegionData goes through initJsonData, which converts it with parseNetData and parseNet2Local and
 * then rebuilds the shared fields. Those fields share their indexes: provinces[i] goes with
 * cities[i][c] and cityCodes[i][c], and with areas[i][c][a] and areaCodes[i][c][a].
 */
package com.common.commonlib.utils

import android.content.Context
import android.content.res.AssetManager
import com.common.commonlib.bean.AreaBean
import com.common.commonlib.bean.CityBean
import com.common.commonlib.bean.JsonBean
import com.common.commonlib.bean.RegionData
import com.google.gson.Gson
import org.json.JSONArray
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ProvinceUtils {
    /**
     * Replaced by a new list on each initJsonData call, so a reference taken earlier keeps the old
     * provinces.
     */
    var provinces: MutableList<JsonBean> = ArrayList()
    /**
     * Cleared in place and refilled; cities[i] holds the city names of provinces[i] in the same
     * order as the codes in cityCodes[i].
     */
    var cities: MutableList<MutableList<String>> = ArrayList()
    var cityCodes: MutableList<MutableList<String>> = ArrayList()
    /**
     * areas[i][c] lists the area names of city c in province i. A city without areas gets one
     * empty string, so this list is never empty.
     */
    var areas: MutableList<MutableList<MutableList<String> >> = ArrayList()
    var areaCodes: MutableList<MutableList<MutableList<String> >> = ArrayList()

    /**
     * Reads the whole asset into one string and joins lines without separators, which does not
     * change JSON. On IOException it prints the stack trace and returns what was read so far,
     * which may be empty. A null fileName throws instead.
     */
    fun getJson(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager: AssetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * Parses a JSON array and turns each element back into text for Gson to convert. Any exception
     * stops the loop, and the elements converted before it are returned, so bad input gives a
     * short or empty list rather than an error.
     */
    fun parseData(result: String?): ArrayList<JsonBean> { //Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity: JsonBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }
    /**
     * Null input yields an empty list, and initJsonData then leaves every shared list empty.
     */
    private fun parseNetData(result: List<RegionData>?): MutableList<JsonBean> {
        val provinceList: MutableList<JsonBean> = ArrayList()
        if (result != null) {
            for (region in result) {
                val item: JsonBean = parseNet2Local(region)
                provinceList.add(item)
            }
        }
        return provinceList
    }
    /**
     * Copies label into name and value into code at all three levels. Null entries in a children
     * list are skipped. A missing children list is replaced by one blank CityBean or AreaBean, so
     * each level keeps at least one entry.
     */
    private fun parseNet2Local(net: RegionData): JsonBean {
        val province = JsonBean()
        province.name = net.label
        province.code = net.value
        val cityList: MutableList<CityBean> = ArrayList()
        val children: MutableList<RegionData>? = net.children
        if (children != null) {
            for (city in children) {
                if (city == null) {
                    continue
                }
                val cityBean = CityBean()
                cityBean.name = city.label
                cityBean.code = city.value
                val areaList: MutableList<AreaBean> = ArrayList()
                val areaChildren: MutableList<RegionData>? = city.children
                if (areaChildren != null) {
                    for (area in areaChildren) {
                        if (area == null) {
                            continue
                        }
                        val areaBean = AreaBean()
                        areaBean.name = area.label
                        areaBean.code = area.value
                        areaList.add(areaBean)
                    }
                } else {
                    areaList.add(AreaBean())
                }
                cityBean.area = areaList
                cityList.add(cityBean)
            }
        } else {
            cityList.add(CityBean())
        }
        province.city = cityList
        return province
    }

    /**
     * provinces is replaced, and cities, cityCodes, areas and areaCodes are cleared and refilled
     * here.
     */
    fun initJsonData(data: List<RegionData>?) { //解析数据
        // Example: a province with city A, which has areas x and y, and city B, which has none,
        // gives cities[i] = [A, B] and areas[i] = [[x, y], [""]].
        val jsonBean: MutableList<JsonBean> = parseNetData(data) //转成本地实体
        /**
         * 添加省份数据
         */
        provinces = jsonBean
        // These four lists are cleared rather than replaced, so anyone holding a reference to them
        // sees the new data.
        cities.clear()
        cityCodes.clear()
        areas.clear()
        areaCodes.clear()
        val size: Int = jsonBean.size
        for (i in 0 until size) { //遍历省份
            val cityList: MutableList<String> = ArrayList() //该省的城市列表（第二级）
            val cityValueList: MutableList<String> = ArrayList()


            val area: MutableList<MutableList<String> > = ArrayList() //该省的所有地区列表（第三极）
            val areaCodeList: MutableList<MutableList<String> > = ArrayList()

            val city: MutableList<CityBean>? = jsonBean[i].city
            // A province without a city list still gets empty entries appended below, which keeps
            // the indexes aligned with provinces.
            if (city != null) {
                val size1: Int = city.size
                for (c in 0 until size1) { //遍历该省份的所有城市
                    val cityItemBean: CityBean = jsonBean[i].city!![c]
                    // The !! makes a null city name or code throw a NullPointerException and stop
                    // the rebuild partway, leaving the lists partly filled.
                    val cityName: String = cityItemBean.name!!
                    cityList.add(cityName) //添加城市
                    cityValueList.add(cityItemBean.code!!)

                    val cityAreaList: MutableList<String> = ArrayList() //该城市的所有地区列表

                    //如果无地区数据，添加空字符串
                    val areaCodeAreaList: MutableList<String> = ArrayList()
                    // Names and codes get the empty placeholder together, so both lists stay the
                    // same length.
                    if (jsonBean[i].city!![c].area == null || jsonBean[i].city!![c].area!!.isEmpty()) {
                        cityAreaList.add("")
                        areaCodeAreaList.add("")
                    } else {
                        for (d in jsonBean[i].city!![c].area!!) {
                            val areaName: String = d.name!!
                            cityAreaList.add(areaName) //添加该城市所有地区数据
                            areaCodeAreaList.add(d.code!!)
                        }
                    }
                    area.add(cityAreaList) //添加该省所有地区数据
                    areaCodeList.add(areaCodeAreaList)
                }
            }

            // Appended once for each province, even when empty, so index i here matches
            // provinces[i].
            cities.add(cityList) //添加城市数据
            cityCodes.add(cityValueList)
            areas.add(area) //添加地区数据
            areaCodes.add(areaCodeList)
        }
    }
}
