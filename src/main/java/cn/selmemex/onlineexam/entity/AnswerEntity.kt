/*
 * Immutable value holder pairing class and user ids and names with status, client type and timing
 * fields, all timing values kept as plain strings.
 */
package cn.selmemex.onlineexam.entity

data class AnswerEntity(
    val answerTime: String,
    val clientType: String,
    val startAnswerDatetime: String,
    val status: String,
    val stuClassId: Int,
    val stuClassName: String,
    val stuUserId: Int,
    val stuUserName: String,
    val submitDatetime: String
)
