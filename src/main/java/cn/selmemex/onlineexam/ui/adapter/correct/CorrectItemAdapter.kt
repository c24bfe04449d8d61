/*
 * Draws each Question's name with a percentage and a progress bar showing how much of submitCount
 * has been marked.
 */
package cn.selmemex.onlineexam.ui.adapter.correct

import android.widget.ProgressBar

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.Question

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CorrectItemAdapter(
    var layoutResId: Int,
    var mutableList: List<Question>,
    var submitCount: Int
) : BaseQuickAdapter<Question, BaseViewHolder>(layoutResId, mutableList.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: Question) {
        // Uses integer division and caps the result at 100, with 0 when submitCount is 0 so there
        // is no division by zero. For example, 7 marked of 20 gives 35, and 25 of 20 gives 125,
        // which is shown as 100.
        val percent = if (submitCount == 0) {
            0
        } else if (item.markedCount * 100 / submitCount < 100) {
            item.markedCount * 100 / submitCount
        } else {
            100
        }
        holder.setText(R.id.tv, item.name)
            .setText(R.id.percent_tv, "$percent%")
        holder.getView<ProgressBar>(R.id.progress).progress = percent

    }
}
