/*
 * Holds one user's marking totals for a question; scores and arbitration count are strings, the
 * other counts integers.
 */
package cn.selmemex.onlineexam.entity

data class QuestionReviewBean(
    val arbitrateCount: String,
    val avgScore: String,
    val highestScore: String,
    val lowestScore: String,
    val markedCount: Int,
    val missionCount: Int,
    val schoolName: String,
    val totalCount: Int,
    val userId: Int,
    val userName: String
)
