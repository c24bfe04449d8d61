/*
 * Formats a number to at most two decimals, rounding down: 2.679 gives "2.67", 3.0 gives "3".
 */
package cn.selmemex.onlineexam.utils

import java.math.RoundingMode
import java.text.DecimalFormat

fun getNoMoreDigits(number:Double): String{
    val decimalFormat = DecimalFormat("#0.##")
    decimalFormat.roundingMode = RoundingMode.FLOOR
    return decimalFormat.format(number)
}
