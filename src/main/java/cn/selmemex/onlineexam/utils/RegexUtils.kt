/*
 * Accepts only strings of exactly eleven digits whose first digit is 1.
 */
package cn.selmemex.onlineexam.utils

import java.util.regex.Pattern

object RegexUtils {
    fun validateMobilePhone(number:String):Boolean{
        val pattern = Pattern.compile("^[1]\\d{10}$")
        val matcher = pattern.matcher(number)
        return matcher.matches()
    }
}
