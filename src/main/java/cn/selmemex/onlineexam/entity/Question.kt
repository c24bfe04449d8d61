package cn.selmemex.onlineexam.entity

/**
 * 题目信息
 */
data class Question(
    val markedCount: Int,
    val name: String,
    val questionType: String,
    val sectionSeq: Int,
    val totalSeq: Int
)
