/*
 * Immutable holder of a teacher's marking progress, with every count stored as a String rather
 * than a number.
 */
package cn.selmemex.onlineexam.entity

data class MarkProgressBean(
    val markedTaskCount: String,
    val missionCount: String,
    val schoolNames: List<String>,
    val teacherId: String,
    val teacherName: String,
    val totalTaskCount: String,
    val unMarkedTaskCount: String
)
