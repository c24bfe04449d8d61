package cn.selmemex.onlineexam.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Expects epoch milliseconds and formats in the device's default time zone and locale.
 */
fun Long.toDateStr(pattern: String = "yyyy-MM-dd HH:mm"): String =
     SimpleDateFormat(pattern).format(Date(this))

/**
 * The same formatting for callers that pass the time as an argument.
 */
fun toDateStr(time: Long): String = time.toDateStr()
