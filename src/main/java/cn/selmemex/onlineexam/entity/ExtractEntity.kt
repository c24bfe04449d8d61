/*
 * Immutable data class holding one student's answer record: scores, answer text, image URLs,
 * identifiers and a list of ItemInfo entries.
 */
package cn.selmemex.onlineexam.entity

/**
 * Every property is a non-null val, so every field must be supplied at construction; scores are
 * Strings, while identifiers mix Int and String.
 */
data class ExtractEntity(
        val correctFlag: Int,
        val itemInfoList: List<ItemInfo>,
        val markingMissionDetailId: Int,
        val questionId: String,
        val questionScore: String,
        val seqName: String,
        val stuAnswer: String,
        val stuAnswerImgUrl: String,
        val stuExamPaperId: String,
        val stuName: String,
        val stuOriginAnswerImgUrl: String,
        val stuQuestionId: Int,
        val stuScore: String,
        val stuUserId: String,
        val tchMarkingImgUrl: String,
        val totalSequence: Int
)
