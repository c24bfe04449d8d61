/*
 * Lists students for correcting, with type choosing the mode. toCorrectList rows show the name and
 * the 批改 label and hide the score. isCorrectList rows show the name, the 重批 label and the
 * student's score.
 */
package cn.selmemex.onlineexam.ui.adapter.correct

import android.view.View
import android.widget.TextView

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.StuDetailInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CorrectByPersonAdapter(var layoutResId: Int, var type: String) :
    BaseQuickAdapter<StuDetailInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: StuDetailInfo) {
        // Any other type value sets nothing, leaving the layout's texts, or those of a recycled
        // row, as they were.
        when (type) {
            "toCorrectList" -> {
                holder.setText(R.id.name_tv, item.stuName)
                    .setText(R.id.btn, "批改")
                holder.getView<TextView>(R.id.review_tv).visibility = View.GONE
            }
            "isCorrectList" -> {
                holder.getView<TextView>(R.id.review_tv).visibility = View.VISIBLE
                holder.setText(R.id.name_tv, item.stuName)
                    .setText(R.id.btn, "重批")
                    .setText(
                        R.id.review_tv,
                        "${item.stuScore}"
                    )
            }
        }
    }
}
