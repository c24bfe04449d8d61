package cn.selmemex.onlineexam.entity

/**
 * 记录下哪个考试给了哪个分数，index记录下这个学生针对答案的第几步
 */
data class MyMission(val missionId: Int,var score: Float?,val stuUserId: Int, var index: Int)
