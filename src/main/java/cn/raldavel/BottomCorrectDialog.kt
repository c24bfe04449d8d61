/*
 * Bottom popup, built on XPopup's BottomPopupView, that lists students who have not submitted.
 * onCreate inflates the layout from getImplLayoutId, writes a heading with the count highlighted,
 * makes the close icon dismiss the popup, and shows dataList in a four-column staggered grid
 * through BottomCorrectDialogAdapter.
 */
package cn.raldavel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.UnCommitStuInfo
import cn.selmemex.onlineexam.ui.adapter.correct.BottomCorrectDialogAdapter

import com.lxj.xpopup.core.BottomPopupView

class BottomCorrectDialog(
    context: Context,
    private var dataList: List<UnCommitStuInfo>,
    private var unSubmitNumber: Int
) : BottomPopupView(context) {
    private lateinit var adapter: BottomCorrectDialogAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_monitor_recyclerview
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerview: RecyclerView = findViewById(R.id.recyclerview)
        val numberTv: TextView = findViewById(R.id.name_tv)
        val shut = findViewById<ImageView>(R.id.img_shut)

        val msg = "未提交学生(${unSubmitNumber} 人)"
        val style = SpannableString(msg)
        // The span runs from index 6, just past the opening parenthesis, to two characters before
        // the end. With unSubmitNumber 12 the text is 11 characters long, so indices 6 to 9 cover
        // "12 ": the count and its trailing space are colored.
        style.setSpan(
            ForegroundColorSpan(getContext().getColor(R.color.color_FF7189)),
            6,
            msg.length-2,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        numberTv.text=style
        shut.setOnClickListener { dismiss() }
        recyclerview.layoutManager= StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        adapter = BottomCorrectDialogAdapter(R.layout.item_parctice_correct_dialog, dataList)
        recyclerview.adapter=adapter

    }
}
