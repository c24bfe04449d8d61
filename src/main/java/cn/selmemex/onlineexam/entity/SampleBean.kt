/*
 * Immutable record of question, paper and score fields that can be written through Java
 * serialization.
 */
package cn.selmemex.onlineexam.entity

import java.io.Serializable

/**
 * Serializing it also requires every list passed in, including each inner list of appointScore, to
 * be serializable.
 */
data class SampleBean(
    val appointScore: List<List<Int>>,
    val doubleMarking: Boolean,
    val examPaperId: Int,
    val examPaperStatus: String,
    val itemScores: List<Int>,
    val questionId: Int,
    val questionTypeCode: String,
    val score: Int,
    val sectionId: Int,
    val seqName: String,
    val title: String,
    val totalSeq: Int
):Serializable
