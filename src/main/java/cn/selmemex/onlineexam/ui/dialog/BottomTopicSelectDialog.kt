/*
 * Bottom sheet for jumping to another question. onCreate lays the MarkQuesIdsBean items out in a
 * six-column grid through TopicSelectDialogAdapter, which also receives the current questionId.
 * Tapping a question number closes the sheet and reports that item's questionId and seqName to the
 * listener.
 */
package cn.selmemex.onlineexam.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.MarkQuesIdsBean
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.TopicSelectDialogAdapter
import com.lxj.xpopup.core.BottomPopupView

class BottomTopicSelectDialog(
    context: Context, private val questionId: Int, private val dataList: MutableList<MarkQuesIdsBean>, private val onItemClickListener: OnItemClickListener
) : BottomPopupView(context) {

    private lateinit var adapter: TopicSelectDialogAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_monitor_recyclerview
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        val nameTv = findViewById<TextView>(R.id.name_tv)
        val backImg = findViewById<ImageView>(R.id.back_img)

        backImg.setOnClickListener {
            this.dismiss()
        }

        nameTv.text = "选题"
        recyclerview.layoutManager = StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL)
        adapter = TopicSelectDialogAdapter(questionId, dataList)
        recyclerview.adapter = adapter
        // Registering this child id is what lets setOnItemChildClickListener below receive taps on
        // question_seq. Taps elsewhere in an item are not reported.
        adapter.addChildClickViewIds(R.id.question_seq)

        //子控件点击
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.question_seq -> {
                    //处理点击事件
                    dismiss()
                    // position indexes dataList, the same list that was passed to the adapter, so
                    // the reported values belong to the tapped cell.
                    onItemClickListener.onClickListener(dataList[position].questionId, dataList[position].seqName)
                }
            }
        }
    }

    /**
     * Callers receive the chosen question's id and sequence name after dismiss has already been
     * called.
     */
    interface OnItemClickListener {
        /**
         * item点击
         */
        fun onClickListener(questionId: Int, seqName: String)
    }

}
