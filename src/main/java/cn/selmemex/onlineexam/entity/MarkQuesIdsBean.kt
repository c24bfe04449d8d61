/*
 * Immutable set of question identifiers for marking; it implements Serializable, so instances can
 * go through Java object serialization.
 */
package cn.selmemex.onlineexam.entity

import java.io.Serializable

data class MarkQuesIdsBean(
    val cutSeq: Int,
    val questionId: Int,
    val questionSeq: String,
    val seqName: String,
    val totalSeq: Int
):Serializable
