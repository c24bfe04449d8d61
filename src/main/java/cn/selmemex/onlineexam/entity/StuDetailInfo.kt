/*
 * Immutable per-student record; unlike the other beans, it is not Serializable.
 */
package cn.selmemex.onlineexam.entity

data class StuDetailInfo(

        val marked: Boolean,

        val stuId: Long,

        val stuName: String,

        val stuScore: Float,

        val submitTimeStamp: Long
)
