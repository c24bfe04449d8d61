/*
 * Passes each QuestionX that the adapter reports as clicked straight to the given activity's
 * initInfo.
 */
package cn.selmemex.onlineexam.activity

import cn.selmemex.onlineexam.entity.QuestionX
import cn.selmemex.onlineexam.ui.adapter.UnifiedCorrectAdapter

/**
 * Keeps a reference to the activity for as long as the adapter holds this listener.
 */
class UnifiedItemClickListener constructor(
    private val activity: PracticeCorrectActivity
) : UnifiedCorrectAdapter.OnItemClickListener {
    override fun onItemClick(data: QuestionX) {
        activity.initInfo(data)
    }
}
