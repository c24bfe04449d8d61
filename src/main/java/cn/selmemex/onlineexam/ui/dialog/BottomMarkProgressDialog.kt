/*
 * Bottom sheet that lists marking progress per question. onCreate sets fixed column headers, shows
 * a title built from the given name, and hands a copy of dataList to MarkProgressDialogAdapter;
 * the back image closes the sheet. The data is read only once, in onCreate, so reassigning
 * dataList afterwards does not change the list on screen.
 */
package cn.selmemex.onlineexam.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewBean
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.MarkProgressDialogAdapter
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BottomMarkProgressDialog(context: Context, private var name: String, var dataList: List<MarkingprogressByQuestionNewBean>) : BottomPopupView(context) {
    private lateinit var adapter: MarkProgressDialogAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mark_progress_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        val nameTv = findViewById<TextView>(R.id.name_tv)
        val backImg = findViewById<ImageView>(R.id.back_img)
        val itemTv = findViewById<TextView>(R.id.item_tv)
        val tchTv = findViewById<TextView>(R.id.tch_tv)
        val toCorrectTv = findViewById<TextView>(R.id.to_correct_tv)
        val needCorrectTv = findViewById<TextView>(R.id.need_correct_tv)
        itemTv.text = "题号"
        tchTv.text = "总量"
        toCorrectTv.text = "已阅"
        needCorrectTv.text = "个人进度"
        val title = "详细($name)"
        // This local shadows the name property, so from here on name is the styled title rather
        // than the raw name.
        val name = SpannableString(title)
        // Both spans start at index 2, right after the two-character prefix, so only the bracketed
        // part turns grey and 14dp. For name "A", the title "详细(A)" has length 5 and the spans
        // cover "(A)".
        name.setSpan(ForegroundColorSpan(context.getColor(R.color.test_909399)), 2, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        name.setSpan(AbsoluteSizeSpan(14, true), 2, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        nameTv.text = name
        recyclerview.layoutManager = LinearLayoutManager(context)
        adapter = MarkProgressDialogAdapter(dataList.toMutableList())
        recyclerview.adapter = adapter
        backImg.setOnClickListener {
            dismiss()
        }
    }
}
