/*
 * Same shape as QuestionSection, but holds QuestionX items, which are mutable and Serializable.
 */
package cn.selmemex.onlineexam.entity

data class QuestionSectionX(
    val groupType: String,
    val name: String,
    val questions: List<QuestionX>,
    val seq: Int
)
