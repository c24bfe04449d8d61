/*
 * Immutable record of one student's answer to a question that can be written through Java
 * serialization, holding answers, image URLs and per-item scores as lists.
 */
package cn.selmemex.onlineexam.entity

import java.io.Serializable

/**
 * stuScore is a String while questionScore is an Int, so comparing them needs parsing first.
 */
data class StuQuestionBean(
        val correctFlag: Int,
        val homeWorkStudentAnswerId: Int,
        val homeWorkStudentId: Int,
        val questionItemScores: List<Int>,
        val questionName: String,
        val questionScore: Int,
        val questionType: String,
        val stuAnswer: List<String>,
        val stuAnswerFlag: String,
        val stuAnswerImgUrl: List<String>,
        val stuItemScores: List<Int>,
        val stuName: String,
        val stuScore: String,
        val stuUserId: Int,
        val tchMarkingImgUrl: List<String>,
        val totalSeq: Int
) : Serializable
