/*
 * Checks StringUtils, PatternUtils and MathUtils as plain input-to-output tables. These cover
 * image paths made absolute, salary text, a struck-through price, phone, ID, email and
 * letters-and-digits checks, and which prices count as zero.
 */
package com.common.commonlib.utils

import android.text.style.StrikethroughSpan
import com.common.commonlib.CommonApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11, J12, J13: text shown from server values, input checks, the zero-price test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class StringUtilsTest {

    @Test
    fun firstImageOfAListIsMadeAbsolute() {
        // A bare file name gets the image host put in front, and a full address is kept as it is.
        // The second argument sets the separator. Empty or null input gives "/".
        assertEquals("https://api.imagehost.example/a.png", StringUtils.getFirstImg("a.png,b.png"))
        assertEquals("http://h/b.png", StringUtils.getFirstImg("http://h/b.png", ";"))
        assertEquals("/", StringUtils.getFirstImg(""))
        assertEquals("/", StringUtils.getFirstImg(null))
        assertEquals(listOf("a", "b"), StringUtils.getListByString("a,b", ","))
        assertEquals(emptyList<String>(), StringUtils.getListByString(null, ","))
    }

    @Test
    fun salaryShowsWholeThousandsAsK() {
        // Whole thousands are shown as K: 5000 becomes 5K, while 8500 stays as it is. The unit is
        // added only when the last flag is true, and 0 to 0 with the flag gives "".
        assertEquals("5K-8500", StringUtils.salaryFormat(5000, 8500, "元/月"))
        assertEquals("1000-12K元/月", StringUtils.salaryFormat(1000, 12000, "元/月", true))
        assertEquals("", StringUtils.salaryFormat(0, 0, "元/月", true))
    }

    @Test
    fun originalPriceIsStruckThrough() {
        val text = StringUtils.getDeleteLineString("¥199")
        val spans = text.getSpans(0, text.length, StrikethroughSpan::class.java)
        assertEquals(1, spans.size)
        // The single span covers the whole of the 4-character text "¥199".
        assertEquals(0 to 4, text.getSpanStart(spans[0]) to text.getSpanEnd(spans[0]))
    }

    @Test
    fun inputChecks() {
        assertTrue(PatternUtils.isValidPhone("13812345678"))
        // The number is rejected when its second digit is 2, when it has only 10 digits, or when
        // it is null.
        assertFalse(PatternUtils.isValidPhone("12812345678"))
        assertFalse(PatternUtils.isValidPhone("1381234567"))
        assertFalse(PatternUtils.isValidPhone(null))
        assertTrue(PatternUtils.isValidIdNo("11010519491231002X"))
        // The ID is rejected when it differs from the accepted one in one digit, or when it has
        // one extra character.
        assertFalse(PatternUtils.isValidIdNo("11010519491331002X"))
        assertFalse(PatternUtils.isValidIdNo("110105194912310021X"))
        assertTrue(PatternUtils.isValidOnlyNumAndLetter("abc123"))
        assertFalse(PatternUtils.isValidOnlyNumAndLetter("abc 123"))
        assertTrue(PatternUtils.isValidEmail("hr@job.example.cn"))
        // An email domain with no dot is rejected, and so is a blank string.
        assertFalse(PatternUtils.isValidEmail("hr@job"))
        assertFalse(PatternUtils.isValidEmail(" "))
    }

    @Test
    fun pricesUnderOneCentCountAsZero() {
        // Any amount below 0.01 counts as zero. For strings, "0.00" is zero, "99" is not, and text
        // that is not a number, such as 面议, counts as zero.
        assertTrue(MathUtils.isZero(0.005))
        assertFalse(MathUtils.isZero(0.01))
        assertTrue(MathUtils.isZero(null as Double?))
        assertFalse(MathUtils.isZero(19.9f))
        assertTrue(MathUtils.isZero("0.00"))
        assertFalse(MathUtils.isZero("99"))
        assertTrue(MathUtils.isZero("面议"))
        assertTrue(MathUtils.isZero(0))
        assertFalse(MathUtils.isZero(3))
    }
}
