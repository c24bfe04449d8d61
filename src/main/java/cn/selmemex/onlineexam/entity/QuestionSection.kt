/*
 * Immutable grouping of Question items under a name, group type and sequence number.
 */
package cn.selmemex.onlineexam.entity

data class QuestionSection(
    val groupType: String,
    val name: String,
    val questions: List<Question>,
    val seq: Int
)
