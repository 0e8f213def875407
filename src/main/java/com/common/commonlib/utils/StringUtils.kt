/*
 * String helpers for joining and splitting delimited text, picking the first image path, striking
 * through text and shortening salary ranges. getFirstImg builds on getFirstInStringList, which
 * builds on getListByString, so all three handle null or empty input the same way.
 */
package com.common.commonlib.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan

object StringUtils {

    /**
     * Puts "|" only between items, never after the last one: ["a","b","c"] gives "a|b|c", and an
     * empty list gives "".
     */
    fun getStringSeparateByLine(list: MutableList<String>): String {
        var ans = ""
        list.forEachIndexed { index, s ->
            ans += if (index == list.size - 1) {
                s
            } else {
                "$s|"
            }
        }
        return ans
    }

    fun getListByString(source: String?, divider: String): List<String> {
        // A null or empty source gives an empty list instead of the single-element [""] that split
        // would return.
        if (TextUtils.isEmpty(source)) return mutableListOf()
        return source?.split(divider)?.toMutableList() ?: mutableListOf()
    }

    private fun getFirstInStringList(source: String?, divider: String, position: Int): String {
        val list = getListByString(source, divider)
        // Any out-of-range position falls back to "" rather than throwing.
        return if (list.isNotEmpty() && position >= 0 && position < list.size) list[position] else ""
    }

    fun getFirstImg(source: String?, divider: String = ","): String {
        val origin = getFirstInStringList(source, divider, 0)
        // When the first entry is blank, "/" is returned without calling FileUtils.
        return if (origin.isBlank()) "/" else FileUtils.formatImgUrl(origin)
    }

    fun getDeleteLineString(value: String?): SpannableString {
        val ans = SpannableString(value)
        ans.setSpan(StrikethroughSpan(), 0, ans.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ans
    }

    fun salaryFormat(min: Int, max: Int, unit: String?, showUnit: Boolean = false): String {
        if (min == 0 && max == 0) return ""
        // Only exact multiples of 1000 above 1000 are shortened: 5000 gives "5K", 1500 stays
        // "1500" and 1000 stays "1000", so (5000, 8000) gives "5K-8K".
        val left = if (min > 1000 && min % 1000 == 0) "${min / 1000}K" else min.toString()
        val right = if (max > 1000 && max % 1000 == 0) "${max / 1000}K" else max.toString()
        return "$left-$right" + if (showUnit) unit else ""
    }

}
