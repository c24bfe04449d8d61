package cn.selmemex.onlineexam.activity

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.utils.ToastUtil

/**
 * Result of sending a sampled answer back for re-marking. On success the activity moves on to the
 * next sample.
 */
class RollbackResultCallback constructor(
    private val activity: SampleActivity
) : Logic.onRollbackResult {
    override fun onResDataResult(result: Result?) {
        if (Result.checkResult(activity.context, result, true)) {
            ToastUtil.show(activity.context, "打回成功")
            activity.testPaper()
        }
    }

    /**
     * Shows request_fail; the sample stays on screen.
     */
    override fun onFailed() {
        ToastUtil.show(activity.context, activity.context.getString(R.string.request_fail))
    }
}
