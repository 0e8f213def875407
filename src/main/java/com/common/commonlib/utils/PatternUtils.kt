/*
 * Checks strings against fixed regular expressions for a phone number, an ID number, ASCII letters
 * and digits only, and an email address. Each check returns false on null or blank input, then
 * compiles its pattern on every call and requires the whole string to match.
 */
package com.common.commonlib.utils

import java.util.regex.Pattern

object PatternUtils {
    //手机号码
    fun isValidPhone(content: String?): Boolean {
        if (content.isNullOrBlank()){
            return false
        }
        // Eleven digits: a leading 1, a second digit from 3 to 9, then nine more, so "13812345678"
        // matches and "12812345678" does not.
        val regex = "^1[3-9]\\d{9}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(content)
        return matcher.matches()
    }
    //身份证
    fun isValidIdNo(id: String?): Boolean{
        if (id.isNullOrBlank()){
            return false
        }
        // ${'$'} puts a literal dollar sign into the Kotlin string, which the regex reads as the
        // end anchor.
        val regex = "^[1-9]\\d{5}(19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[Xx\\d]${'$'}"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(id)
        return matcher.matches()
    }
    //数字和字母
    fun isValidOnlyNumAndLetter(content: String?):Boolean{
        if (content.isNullOrBlank()){
            return false
        }
        val regex ="^[a-zA-Z0-9]+$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(content)
        return matcher.matches()
    }
    //邮箱
    fun isValidEmail(mail:String?):Boolean{
        if (mail.isNullOrBlank()){
            return false
        }
        val regex = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(mail)
        return matcher.matches()
    }
}
