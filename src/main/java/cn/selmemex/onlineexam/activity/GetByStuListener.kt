/*
 * Handles the reply to a student-question request for PracticeCorrectActivity by opening
 * ExamMarkActivityLand with oper_type 4, the activity's homework bean and one question as "info".
 * The marked flag decides which question is passed; a null result or null data opens nothing, and
 * a failed request only shows a toast.
 */
package cn.selmemex.onlineexam.activity

import android.content.Intent
import android.text.TextUtils
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.StuQuesInfoRet
import cn.selmemex.onlineexam.entity.StuQuestionBean
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.utils.ToastUtil

class GetByStuListener constructor(
    private val marked: Boolean,
    private val activity: PracticeCorrectActivity
) : Logic.stuQuestionInfoRet {
    override fun onResDataResult(result: StuQuesInfoRet?) {
        result?.data?.let {
            // Marked takes the first entry; otherwise the first with an empty stuScore, so scores
            // "8", "", "5" pick the second. With no match, return@let runs while the intent is
            // built, so startActivity is never called.
            if (marked) {
                activity.context.startActivity(
                        Intent(activity.context, ExamMarkActivityLand::class.java)
                                .putExtra("oper_type", 4)
                                .putExtra("homework_bean", activity.homeworkBean)
                                .putExtra("info", it.firstOrNull() ?: return@let)
                )
            } else {
                // open the first question that has no score yet
                activity.context.startActivity(
                        Intent(activity.context, ExamMarkActivityLand::class.java)
                                .putExtra("oper_type", 4)
                                .putExtra("homework_bean", activity.homeworkBean)
                                .putExtra(
                                        "info",
                                        it.firstOrNull { stuInfo: StuQuestionBean -> TextUtils.isEmpty(stuInfo.stuScore) } ?: return@let)
                )
            }
        }
    }

    override fun onFailed() {
        ToastUtil.show(activity.context, activity.context.getString(R.string.request_fail))
    }
}
