package cn.selmemex.onlineexam.entity

/**
 * 教师课程信息
 */
data class QueryCourseBean(
    val id: String,                //用户ID
    val initpwd: Boolean,           //是否初始密码
    val name: String,               //教师名
    val phoneNumber: String,             //手机号
    val teacherCourseCode: String,                 //老师课程编码
    val username: String,          //用户名
        val usertypeCode: String,            //用户类型
        val gradeCode: String,            //年级编码
        val courseCode: String           //课程编码
)
