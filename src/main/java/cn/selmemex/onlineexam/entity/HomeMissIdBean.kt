/*
 * Holds one homework question's student answer, per-item scores and marking data in a Serializable
 * data class; the var fields let marking state change after construction, while the identifiers
 * and the original answer stay fixed.
 */
package cn.selmemex.onlineexam.entity

import java.io.Serializable

data class HomeMissIdBean(
    val correctFlag: Int,
    val lockTime: Long,
    val missionId: Long,
    val homeWorkStudentAnswerId: Long,
    val homeWorkStudentId: Long,
    val totalSeq: Int,
    val questionItemScores: List<Float>,
    val questionName: String,
    val questionScore: Float,
    val questionSeq: Int,
    val stuAnswer: List<String>,
    var stuAnswerFlag: String,
    val stuAnswerImgUrl: List<String>,
    val stuItemScores: List<Float>,
    var stuScore: Float?,
    val stuUserId: Long,
    var tchMarkingImgUrl: List<String>,
    var curMarkScoreList: List<String>,
    var clickInfo: MarkClickInfoBean?=null,
    var markLocalPaths: List<String>,
    var curMarkLocalPath: String? = null
):Serializable
