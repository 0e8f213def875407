/*
 * Date and time helpers. They format the current time or a millisecond timestamp with a
 * caller-given pattern, turn a count of seconds into hour:minute:second text, label a timestamp as
 * today or yesterday against the device clock, and return the length of a month. The
 * SimpleDateFormat helpers build a new formatter on each call, using the default locale and time
 * zone. formatTimestamp uses java.time with the system default zone.
 */
package com.common.commonlib.utils

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

object DateUtils {

    const val DATE_TO_STRING_DETAIL_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val DATE_TO_STRING_SHORT_PATTERN = "yyyy.MM.dd"
    const val DATE_TO_STRING_LONG_PATTERN = "yyyy_MM_dd HH:mm:ss"


    const val SECONDS = 60

    const val MINUS = 60

    /**
     * A new Date on each read, so every access gives the current time.
     */
    private val now: Date
        get() = Date()

    /**
     * 以特定的格式输入当前时间
     * @param format 日期格式
     */
    fun getNowTimeFormat(format: String): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(now)
    }

    /**
     * 换算成时间文本：时:分:秒（不补零）
     *
     * @param time 秒数
     * @return 返回时间片段的文本
     */
    fun getDurationTimeByInt(time: Int): String {
        // Splits off hours, then minutes, by integer division. For example, 3725 gives hour 1 with
        // 125 left, then minus 2 and second 5, producing 1:2:5 and a double quote. 3605 gives
        // 1:0:5, while 59 gives only 59. Negative input falls through to the seconds-only branch.
        var second = time
        var minus = 0
        var hour = 0
        if (second >= 3600) {
            hour = second / 3600
            second -= hour * 3600
        }
        if (second >= 60) {
            minus = second / 60
            second -= minus * 60
        }
        return if (hour > 0) {
            "$hour:$minus:$second\""
        } else if (minus > 0) {
            "$minus:$second\""
        } else {
            "$second\""
        }
    }

    /**
     * 以特定的格式输入时间
     * @param timeStamp 时间戳
     * @param format 日期格式
     */
    fun format(timeStamp: Long, format: String): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(Date(timeStamp))
    }

    /**
     * 将时间戳转换为时间
     * @param timestamp 时间戳（毫秒数）
     */
    fun formatTimestamp(timestamp: Long): String {
        // Compares calendar dates, not 24-hour spans: a time of 23:59 yesterday shows as yesterday
        // even one minute later. Dates after today fall through to the full pattern.
        val now: LocalDateTime = LocalDateTime.now()
        val messageTime: LocalDateTime = Instant.ofEpochMilli(timestamp).atZone(
            ZoneId.systemDefault()
        ).toLocalDateTime()

        return when {
            messageTime.toLocalDate() == now.toLocalDate() -> "今天 " + messageTime.format(
                DateTimeFormatter.ofPattern(
                    "HH:mm"
                )
            )

            messageTime.toLocalDate() == now.minusDays(1).toLocalDate() -> "昨天 " + messageTime.format(
                DateTimeFormatter.ofPattern("HH:mm")
            )

            else -> messageTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        }
    }

    // 常量定义
    const val FORMAT_YYYY_MM_DD = "yyyy-MM-dd"
    const val FORMAT_MM_DD= "MM月dd日"
    const val FORMAT_YYYY_MM_DD_CHINESE ="yyyy年MM月dd日"




    /**
     * 获取指定月份的天数
     * @param year 年份
     * @param month 月份（1-12）
     * @return 该月的天数
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        // YearMonth.of throws DateTimeException for a month outside 1 to 12; February of a leap
        // year returns 29.
        val yearMonth = YearMonth.of(year, month)
        return yearMonth.lengthOfMonth()
    }

}
