/*
 * Binds per-question marking progress into item_moronline rows. Each row shows seqName, the
 * mission count, the marked count and a percentage, with the detail column blanked and hidden. Row
 * backgrounds alternate between white and a light tint.
 */
package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewBean
import cn.selmemex.onlineexam.utils.getNoMoreDigits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MarkProgressDialogAdapter(
    dataList: MutableList<MarkingprogressByQuestionNewBean>
) :
    BaseQuickAdapter<MarkingprogressByQuestionNewBean, BaseViewHolder>(
        R.layout.item_moronline, dataList
    ) {

    /**
     * Keeps the list passed to the constructor, separate from the list the base class binds from.
     */
    var dataList: List<MarkingprogressByQuestionNewBean> = emptyList()

    init {
        this.dataList = dataList
    }

    override fun convert(holder: BaseViewHolder, item: MarkingprogressByQuestionNewBean) {
        holder.setText(R.id.class_tv, item.seqName)
            .setText(R.id.count_tv, item.missionCount.toString())
            .setText(R.id.online_tv, item.markingedCount.toString())
            .setText(
                R.id.un_online_tv,
                if (item.missionCount != 0) "${
                    getNoMoreDigits(
                        item.markingedCount.toDouble() * 100 / item.missionCount
                    )
                }%" else "0%"
            ).setText(R.id.submit_tv, "")
        // This list has no detail action; on every bind the column is cleared and hidden.
        holder.getView<View>(R.id.submit_tv).visibility = View.GONE

        // Even positions are white and odd positions tinted, giving striped rows.
        if (holder.adapterPosition % 2 == 0) {
            holder.getView<ConstraintLayout>(R.id.item_constrainLayout)
                .setBackgroundColor(context.getColor(R.color.white))
        } else {
            holder.getView<ConstraintLayout>(R.id.item_constrainLayout)
                .setBackgroundColor(Color.parseColor("#F1F7FF"))
        }
    }
}
