/*
 * Response wrapper with a status code, messages and an optional list of string data.
 */
package cn.selmemex.onlineexam.entity

data class UserGradeBean(
    val code: String,
    val data: List<String>?,
    val msg: String,
    val msgDetail: String,
    val subCode: String
)
