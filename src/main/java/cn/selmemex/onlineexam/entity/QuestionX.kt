/*
 * Mutable marking entry for one question; Java serialization also requires its UnifiedInfoBean to
 * be Serializable.
 */
package cn.selmemex.onlineexam.entity

import java.io.Serializable

data class QuestionX(
    var myMarkedCount: Int,
    var myTaskCount: Int,
    var questionName: String,
    var questionSeq: Int,
    var questionType: String,
    var unifiedInfoBean: UnifiedInfoBean
) : Serializable
