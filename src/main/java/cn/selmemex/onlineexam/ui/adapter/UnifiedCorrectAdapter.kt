/*
 * Shows each question section as a titled row holding a three-column grid of its questions. A tap
 * on any grid cell is passed to one outer listener as the tapped question. The listener must be
 * set before the first tap.
 */
package cn.selmemex.onlineexam.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.QuestionSectionX
import cn.selmemex.onlineexam.entity.QuestionX

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UnifiedCorrectAdapter(dataList: MutableList<QuestionSectionX>) :
    BaseQuickAdapter<QuestionSectionX, BaseViewHolder>(R.layout.correct_item_question, dataList) {
    private var dataList: MutableList<QuestionSectionX> = arrayListOf()

    init {
        this.dataList = dataList
    }

    /**
     * Reassigned on every bind, so it only refers to the grid adapter of the most recently bound
     * section.
     */
    private lateinit var adapter: UnifiedItemAdapter

    override fun convert(holder: BaseViewHolder, item: QuestionSectionX) {

        holder.setText(R.id.title_tv, item.name)
        holder.getView<RecyclerView>(R.id.item_recyclerView).layoutManager =
            GridLayoutManager(context, 3)
        adapter = UnifiedItemAdapter(
            dataList = item.questions.toMutableList()
        )
        holder.getView<RecyclerView>(R.id.item_recyclerView).adapter = adapter

        // The position indexes item.questions directly, which has the same order as the list
        // copied into the grid adapter.
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick.onItemClick(item.questions[position])
        }
    }

    lateinit var onItemClick: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClick = listener
    }

    interface OnItemClickListener {
        fun onItemClick(data: QuestionX)
    }
}
