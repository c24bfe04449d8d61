/*
 * Immutable record of one student's answer to one question, with answer texts, image URLs, and
 * item and total scores. Implementing Serializable lets instances go through Java object
 * serialization.
 */
package cn.selmemex.onlineexam.entity

import java.io.Serializable

data class EfficientInfoBean(
        val correctFlag: Int,
        val lockTime: Int,
        val missionId: Int,
        val questionItemScores: List<Int>,
        val questionName: String,
        val questionScore: Int,
        val questionSeq: Int,
        val stuAnswer: List<String>,
        val stuAnswerFlag: String,
        val stuAnswerImgUrl: List<String>,
        val stuItemScores: List<Int>,
        val stuScore: Int,
        val stuUserId: Int,
        val tchMarkingImgUrl: List<String>
):Serializable
