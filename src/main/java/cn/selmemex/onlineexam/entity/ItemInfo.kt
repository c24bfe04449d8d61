/*
 * Immutable value type holding one question item's student answer and score, with score held as
 * text beside the Int questionScore.
 */
package cn.selmemex.onlineexam.entity

data class ItemInfo(val correctFlag: Int,
                    val questionItemId: Int,
                    val questionScore: Int,
                    val score:String,
                    val stuAnswer: String,
                    val stuAnswerImgUrl: String,
                    val stuQuestionItemId: Int)
