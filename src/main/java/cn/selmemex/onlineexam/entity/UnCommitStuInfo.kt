/*
 * An immutable record of one student's Long id and name.
 */
package cn.selmemex.onlineexam.entity

data class UnCommitStuInfo(val stuId: Long, val stuName: String)
