package cn.selmemex.onlineexam.entity

/**
 * 作业批改 参数实体
 *
 * homeworkId		Int		练习id
name		String		练习名称
gradeName		String		年级班级名称
className		String		班级名称
endTime		String		结束时间
totalCount		Int		总人数
submitCount		Int		已提交数量
questionSections		array		回答的问题列表
unCommitStuInfos	array		未提交的学生名单
 */
data class PracticeCorrectBean(val className: String, val endTime: String, val gradeName: String, val homeworkId: Int,
                               val name: String, val questionSections: List<QuestionSection>, val submitCount: Int,
                               val totalCount: Int, val unCommitStuInfos: List<UnCommitStuInfo>)
