/*
 * Shows each QuestionSection as a titled block holding a nested three-column grid of its
 * questions, each drawn by a CorrectItemAdapter with the shared submitCount. A click on a nested
 * question passes that question's sectionSeq to the listener stored by setOnItemClickListener.
 * That listener must be set before any click, because onItemClick is lateinit.
 */
package cn.selmemex.onlineexam.ui.adapter.correct

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.QuestionSection

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CorrectAdapter(private var layoutResId: Int, var submitCount: Int) :
    BaseQuickAdapter<QuestionSection, BaseViewHolder>(layoutResId) {
    private lateinit var adapter: CorrectItemAdapter
    lateinit var onItemClick: OnItemClickListener

    override fun convert(holder: BaseViewHolder, item: QuestionSection) {
        holder.setText(R.id.title_tv, item.name)
        holder.getView<RecyclerView>(R.id.item_recyclerView).layoutManager =
            GridLayoutManager(context, 3)
        // A new inner adapter is built on every bind, so the adapter field only ever refers to the
        // most recently bound section's adapter.
        adapter = CorrectItemAdapter(R.layout.item_practice_correct, item.questions, submitCount)
        holder.getView<RecyclerView>(R.id.item_recyclerView).adapter = adapter
        // position indexes item.questions, the same list the inner adapter was built from, so the
        // click maps to the right question.
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick.onItemClick(item.questions[position].sectionSeq)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(data: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClick = listener
    }

}
