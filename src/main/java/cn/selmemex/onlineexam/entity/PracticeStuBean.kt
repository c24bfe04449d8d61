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
