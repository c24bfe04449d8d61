package cn.selmemex.onlineexam.entity

import java.io.Serializable

// 统评任务明细 题
data class UnifiedInfoBean(
    val content: String,
    val itemScores: List<Int>,
    val myMarkedCount: Int,
    val myTaskCount: Int,
    val questionName: String,
    val questionSeq: Int,
    val questionTypeCode: String,
    val score: Int,
    val unMarkedCount: Int
) : Serializable
