/*
 * Shares two pieces of UI state: the chosen exam paper and a distribution-way string. Each is held
 * in a private MutableLiveData and exposed read-only as LiveData.
 */
package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.selmemex.onlineexam.entity.ExampaperInfoBean

class MarkProgressViewModel : ViewModel() {
    // 标记考试选择
    private val mutableSelectedItem = MutableLiveData<ExampaperInfoBean>()
    private val distributeWay = MutableLiveData<String>()

    val selectedItem: LiveData<ExampaperInfoBean>
        get() = mutableSelectedItem

    fun selectItem(item: ExampaperInfoBean) {
        // Setting value must happen on the main thread; active observers receive the new paper.
        mutableSelectedItem.value = item
    }

    val getDistributeWay: LiveData<String>
        get() = distributeWay

    fun setDistributeWay(item: String) {
        distributeWay.value = item
    }

}
