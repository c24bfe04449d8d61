package cn.selmemex.onlineexam.entity

/**
 * 一题多阅学生信息
 */
data class QuestionMissBean(
        val firstMarkedTime: String,                       //第一次批阅时间
        val hasMarked: Boolean,           //是否已批阅
        val missionDetailIds: List<Int>,
        val score: String,               //分数
        val stuName: String,
        val stuUserId: Int
)
