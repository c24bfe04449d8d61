package cn.selmemex.onlineexam.entity

// 教师批阅情况 评卷概况
data class TotalReviewBean(
    val arbitrateCount: String,
    val avgScore: String,
    val cutSeq: String,
    val highestScore: String,
    val lowestScore: String,
    val markedCount: Int,
    val questionId: String,
    val questionSeq: String,
    val seqName: String,
    val totalCount: Int
)
