/*
 * An immutable pair of a teacher's integer user id and name.
 */
package cn.selmemex.onlineexam.entity

data class TeacherInfo(
    val userId: Int,
    val name: String
)
