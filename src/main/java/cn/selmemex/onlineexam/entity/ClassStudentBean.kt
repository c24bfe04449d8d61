/*
 * Immutable student record with numeric class and user ids, name fields, phone and student numbers
 * as strings, and the Boolean initpwd flag.
 */
package cn.selmemex.onlineexam.entity

data class ClassStudentBean(
    val classorgId: Int,
    val id: Int,
    val initpwd: Boolean,
    val name: String,
    val phoneNumber: String,
    val stuNo: String,
    val teacherCourseCode: String,
    val username: String,
    val usertypeCode: String
)
