package cn.selmemex.onlineexam.entity

/**
 * 练习作业学生信息
 */
data class PracticeStuBean(
    val className: String,                 //班级名称
    val endTime: String,                     //作业截止时间
    val gradeName: String,                  //年级名称
        val homeworkId: Long,                      //作业id
        val name: String,                         //作业名称
        val stuDetailInfos: List<StuDetailInfo>,       // 做答学生信息
        val submitCount: Int,                  //提交作业的学生人数
        val totalCount: Int,                   //作业总人数
        val unCommitStuInfos: List<UnCommitStuInfo>        //未做答学生信息
)

/**
 * One entry of stuDetailInfos. The status flags are Int rather than Boolean, and missionId is a
 * String while the parent's homeworkId is a Long.
 */
data class StuDetailInfo(

        val isCommit: Int,
        val isForbid: Int,                       //是否被 禁阅
        val isMarked: Int,
        val isRead: Int,                       //是否已阅读

        val missionId: String,          //作业id
        val stuName: String,                 //学生名
        val stuUserId: String,            // 学生ID
        val submitDate: String            // 提交日期
)

/**
 * One entry of unCommitStuInfos. It carries no status flags, only name, ID and submit date.
 */
data class UnCommitStuInfo(
        val stuName: String,   //学生名
        val stuUserId: String,   // 学生ID
        val submitDate: String  // 提交日期
)
