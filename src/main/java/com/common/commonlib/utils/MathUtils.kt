/*
 * Treats null, blank or unparsable input and any value below 0.01 as zero, so negative values also
 * count as zero; an Int counts as zero only when it is exactly 0.
 */
package com.common.commonlib.utils

object MathUtils {

    //忽略小于0.01的数值，属于误差范围
    fun isZero(value: Double?): Boolean {
        return value == null || value < 0.01
    }

    fun isZero(value: Float?): Boolean {
        return if (value != null) {
            isZero((value.toDouble()))
        } else {
            true
        }
    }

    fun isZero(value: String?): Boolean {
        return try {
            value==null || value.isBlank() || isZero(value.toDouble())
        } catch (e: Exception) {
            true
        }
    }

    fun isZero(value: Int?): Boolean {
        return value == null || value == 0
    }

}
