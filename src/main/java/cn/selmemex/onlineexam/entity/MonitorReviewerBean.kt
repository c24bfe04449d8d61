package cn.selmemex.onlineexam.entity

/***
 *  考情监控阅卷列表
 *  markedCount	已经阅卷数量
 *  key	自增的ID
 *  name	批阅人名称
 *  subItems	答案列表
 *  unMarkedCount	未阅卷数量
 * */

data class MonitorReviewerBean(val key : Int,val markedCount : String ,val name : String ,val subItems : List<SubItem>,val unMarkedCount : String)
