/*
 * Binds each question to its name, a percent label and a progress bar showing how much of its
 * marking is done.
 */
package cn.selmemex.onlineexam.ui.adapter

import android.widget.ProgressBar

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.QuestionX

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UnifiedItemAdapter(dataList: MutableList<QuestionX>) :
    BaseQuickAdapter<QuestionX, BaseViewHolder>(R.layout.item_practice_correct, dataList) {

    private var dataList: MutableList<QuestionX> = arrayListOf()

    init {
        this.dataList = dataList
    }

    override fun convert(holder: BaseViewHolder, item: QuestionX) {
        // Share of marked tasks in percent, capped at 100
        val num: Int = when {
            // Integer division truncates: 3 of 8 marked gives 300 / 8 = 37; 9 of 8 gives 112,
            // which is shown as 100.
            item.myMarkedCount == 0 -> {
                0
            }
            (item.myMarkedCount * 100) / item.myTaskCount < 100 -> {
                (item.myMarkedCount * 100) / item.myTaskCount
            }
            else -> {
                100
            }
        }

        holder.setText(R.id.tv, item.questionName)
            .setText(R.id.percent_tv, "$num%")

        // Uses the same value as the label, so the bar and the text always match.
        holder.getView<ProgressBar>(R.id.progress).progress = num
    }

}
