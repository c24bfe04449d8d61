/*
 * Immutable value holding a class's id, grade code, name and seq.
 */
package cn.selmemex.onlineexam.entity

data class CorrectClassBean(
        val classId: String,
        val gradeCode: String,
        val name: String,
        val seq: Int
)
