/*
 * Shows a list of classes in a popup attached to an anchor view and reports the one picked.
 * onCreate fills a vertical RecyclerView from the dataList field. On an item tap it closes the
 * popup first, then calls the listener with a display name and the class id.
 */
package cn.selmemex.onlineexam.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.CorrectClassBean
import cn.selmemex.onlineexam.ui.adapter.correct.ClassInfoDialogAdapter
import cn.selmemex.onlineexam.utils.DictionaryUtil
import com.lxj.xpopup.core.AttachPopupView

@SuppressLint("ViewConstructor")
class BottomCorrectDialog2(context: Context, dataList: List<CorrectClassBean>, private val classId: String, private val onItemClickListener: OnItemClickListener) : AttachPopupView(context) {
    /**
     * This is a copy of the constructor list. The adapter gets its own copy of the same items, so
     * an adapter position indexes this field in the same order.
     */
    private var dataList: List<CorrectClassBean> = dataList.toMutableList()
    private lateinit var adapter: ClassInfoDialogAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_correct_classinfo
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(context)
        adapter = ClassInfoDialogAdapter(R.layout.item_answer_monitor, classId)
        adapter.setNewInstance(dataList.toMutableList())
        recyclerview.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            val keyName = dataList[position].classId
            val sb = StringBuilder()
            // The display name is whatever DictionaryUtil returns for gradeCode, followed directly
            // by the class name with no separator.
            sb.append(DictionaryUtil.getNameByGradeCode(dataList[position].gradeCode)).append(dataList[position].name)
            onItemClickListener.onItemClassName(sb, keyName)
        }
    }


    interface OnItemClickListener {
        /**
         * item点击
         *
         * @param name 班级名称
         * @param id 班级 id
         */
        fun onItemClassName(name: StringBuilder, id: String?)
    }
}
