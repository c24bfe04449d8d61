package cn.selmemex.onlineexam.activity

import android.content.Intent
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet
import cn.selmemex.onlineexam.entity.QuestionX
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.entity.UnifiedInfoBean
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.utils.ToastUtil

/**
 * Opens HomeworkMarkActivity with oper_type 5 for one question. unifiedTask supplies the question
 * sequence for the follow-up request. quest is passed on as quest_info and may be null.
 */
class EfficientResultListener constructor(
    private val activity: PracticeCorrectActivity,
    private val unifiedTask: UnifiedInfoBean,
    private val quest: QuestionX?
) : Logic.onEfficientResult {
    override fun onResDataResult(result: EfficientMissInfoRet?) {
        // If checkResult fails, or data is null, no screen is started.
        if (Result.checkResult(activity.context, result, true)) {
            result?.data?.let {
                // An empty first result sends a second request before the screen opens. That
                // request passes true and this task's questionSeq as a string.
                if (it.size == 0) {
                    Logic.get().homework_efficient_mission_info(
                            activity.homeworkId,
                            true,
                            unifiedTask.questionSeq.toString(),
                            object : Logic.onEfficientResult {
                                // The follow-up result gets the same check as the outer one. A
                                // failed check or null data opens nothing.
                                override fun onResDataResult(result: EfficientMissInfoRet?) {
                                    if (Result.checkResult(activity.context, result, true)) {
                                        result?.data?.let {
                                            // Whatever size the follow-up returns, the screen
                                            // opens with homework_bean, oper_type 5 and
                                            // quest_info.
                                            if (it.size > 0) {
                                                activity.context.startActivity(
                                                        Intent(
                                                                activity.context,
                                                                HomeworkMarkActivity::class.java
                                                        )
                                                                .putExtra(
                                                                        "homework_bean",
                                                                        activity.homeworkBean
                                                                )
                                                                .putExtra(
                                                                        "oper_type",
                                                                        5
                                                                )
                                                                .putExtra(
                                                                        "quest_info",
                                                                        quest
                                                                )
                                                )
                                            } else {
                                                activity.context.startActivity(
                                                        Intent(
                                                                activity.context,
                                                                HomeworkMarkActivity::class.java
                                                        )
                                                                .putExtra(
                                                                        "homework_bean",
                                                                        activity.homeworkBean
                                                                )
                                                                .putExtra(
                                                                        "oper_type",
                                                                        5
                                                                )
                                                                .putExtra(
                                                                        "quest_info",
                                                                        quest
                                                                )
                                                )
                                            }
                                        }
                                    }
                                }

                                // Only a failure of the follow-up request arrives here. The outer
                                // onFailed handles the first request.
                                override fun onFailed() {
                                    ToastUtil.show(
                                            activity.context,
                                            activity.context.getString(R.string.request_fail)
                                    )
                                }
                            }
                    )
                } else {
                    // A non-empty first result opens the screen directly, with no second request.
                    activity.context.startActivity(
                            Intent(activity.context, HomeworkMarkActivity::class.java)
                                    .putExtra("homework_bean", activity.homeworkBean)
                                    .putExtra("oper_type", 5)
                                    .putExtra("quest_info", quest)
                    )
                }
            }
        }
    }

    /**
     * Shows request_fail and starts no screen.
     */
    override fun onFailed() {
        ToastUtil.show(activity.context, activity.context.getString(R.string.request_fail))
    }
}
