package cn.selmemex.onlineexam.entity

/***
 *  考情监控学生列表
 *  gradeCode	年级代码
 *  name	班级名
 *  seq	序号（用来排序）
 *  submittedCount	已提交数量
 *  totalCount	应考人数
 *  unSubmittedOfflineCount	未提交线下数量
 *  unSubmittedOnlineCount	未提交线上数量
 */

data class MonitorOverViewBean(val gradeCode : String,val id : Int,val name : String,val schoolId : Int,val seq : Int,val submittedCount : String,
                               val totalCount : String,val unSubmittedOfflineCount : String,val unSubmittedOnlineCount : String)
