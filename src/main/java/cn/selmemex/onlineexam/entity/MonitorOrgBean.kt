package cn.selmemex.onlineexam.entity

/**
 *  年级班级选择bean
 *  gradeCode 年级代码
 *  gradeName 年级名称
 *  className  班级名称
 *  classorgId 班级id
 *
 * */
data class MonitorOrgBean(val className : String,val classorgId : String,val gradeCode : String,val gradeName : String)
