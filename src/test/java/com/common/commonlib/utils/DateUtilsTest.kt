/*
 * Checks DateUtils with epoch millis built in the system zone, so the expectations hold in
 * whatever zone the machine uses. Message times are built relative to LocalDate.now(), so the
 * today, yesterday and older cases stay valid on any run day.
 */
package com.common.commonlib.utils

import java.time.DateTimeException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** J14: dates as the chat and file lists show them, and days in a month for the date picker. */
class DateUtilsTest {
    private fun millis(t: LocalDateTime) = t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun formatUsesThePattern() {
        // A leap day with single-digit hour and minute shows the pattern pads both to two digits.
        assertEquals("2024-02-29 09:05", DateUtils.format(millis(LocalDateTime.of(2024, 2, 29, 9, 5)), "yyyy-MM-dd HH:mm"))
    }

    @Test
    fun messageTimesSayTodayOrYesterdayElseTheDate() {
        val today = LocalDate.now()
        assertEquals("今天 08:30", DateUtils.formatTimestamp(millis(today.atTime(8, 30))))
        assertEquals("昨天 23:59", DateUtils.formatTimestamp(millis(today.minusDays(1).atTime(23, 59))))
        val older = today.minusDays(2).atTime(7, 0)
        assertEquals("${older.toLocalDate()} 07:00", DateUtils.formatTimestamp(millis(older)))
    }

    @Test
    fun daysInMonthKnowsLeapYears() {
        assertEquals(29, DateUtils.getDaysInMonth(2024, 2))
        assertEquals(28, DateUtils.getDaysInMonth(2023, 2))
        assertEquals(31, DateUtils.getDaysInMonth(2023, 12))
        // Month 13 is rejected with DateTimeException rather than clamped.
        assertThrows(DateTimeException::class.java) { DateUtils.getDaysInMonth(2023, 13) }
    }
}
