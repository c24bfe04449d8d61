/*
 * Holds one class record: grade code, head teachers, school and term ids, and optional teacher and
 * student counts.
 */
package cn.selmemex.onlineexam.entity

data class UserClassBean(
    val courseTeacherCount: Int?,
    val gradeCode: String,
    val headTeacherList: List<TeacherInfo>,
    val id: Int,
    val name: String,
    val realName: String,
    val nickName: String,
    val schoolId: Int,
    val seq: Int,
    val stuCount: Int?,
    val termId: Int,
    val yearGrade: Int
)
