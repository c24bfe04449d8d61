/*
 * Lists MarkQuesIdsBean entries by seqName in item_topic_slect rows, giving the select_topic_1
 * background to the single entry whose questionId matches the adapter's questionId.
 */
package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.MarkQuesIdsBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * questionId can be reassigned, but the highlight moves only on rows bound after the change, so
 * the rows have to be redrawn to show it.
 */
class TopicSelectDialogAdapter(
    var questionId: Int,
    dataList: MutableList<MarkQuesIdsBean>
) :
    BaseQuickAdapter<MarkQuesIdsBean, BaseViewHolder>(R.layout.item_topic_slect, dataList) {


    override fun convert(holder: BaseViewHolder, item: MarkQuesIdsBean) {

      holder.setText(R.id.question_seq,item.seqName)
        // Only the question whose id equals questionId gets the selected background; others have
        // none, as in the layout.
        val seqView = holder.getView<TextView>(R.id.question_seq)
        if (item.questionId==questionId){
            seqView.background= ContextCompat.getDrawable(context, R.drawable.select_topic_1)
        } else {
            // Clearing the background matters because a recycled holder may still carry the
            // highlight from the row it showed before.
            seqView.background = null
        }
    }
}
