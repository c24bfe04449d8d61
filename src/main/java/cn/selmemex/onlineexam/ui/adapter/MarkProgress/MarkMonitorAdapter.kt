/*
 * Binds each TotalReviewBean into an item_mark_monitor row. The row shows a marking ratio,
 * highest, average and lowest scores, and an arbitration count, with "-" for empty fields. The
 * marked part of the ratio is coloured. The assign button is shown for every user type except
 * OPERATION_SPECIALIST, and on every bind it is given one of two styles and a matching tag of 0 or
 * 1, depending on the counts.
 */
package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.TotalReviewBean
import cn.selmemex.onlineexam.utils.CustomUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MarkMonitorAdapter(
    dataList: MutableList<TotalReviewBean>,
    usertypeCode: String
) :
    BaseQuickAdapter<TotalReviewBean, BaseViewHolder>(
        R.layout.item_mark_monitor, dataList
    ) {

    /**
     * Keeps the list passed to the constructor. It is separate from the list the base class binds
     * from.
     */
    var dataList: List<TotalReviewBean> = emptyList()
    var usertypeCode: String = ""

    init {
        this.dataList = dataList
        this.usertypeCode = usertypeCode
    }

    override fun convert(holder: BaseViewHolder, item: TotalReviewBean) {
        // 只有运营专员没有权限
        if (usertypeCode != "OPERATION_SPECIALIST"){
            holder.getView<TextView>(R.id.assign_btn).text = "抽样"
            holder.getView<View>(R.id.assign_btn).visibility = View.VISIBLE
        }
        holder.setText(R.id.title_name, item.seqName)
            .setText(
                R.id.schedule_tv,
                if (item.totalCount == 0) "无学生作答" else " ${item.markedCount} / ${item.totalCount}"
            )
            .setText(
                R.id.high_score_tv,
                if (TextUtils.isEmpty(item.highestScore)) "-" else CustomUtil.getScoreFormat(
                    item.highestScore
                )
            )
            .setText(
                R.id.arbitration_tv,
                if (TextUtils.isEmpty(item.arbitrateCount)) "-" else item.arbitrateCount
            )
            .setText(
                R.id.evenly_tv,
                if (TextUtils.isEmpty(item.avgScore)) "-" else CustomUtil.getScoreFormat(item.avgScore)
            )
            .setText(
                R.id.low_tv,
                if (!TextUtils.isEmpty(item.lowestScore)) CustomUtil.getScoreFormat(item.lowestScore) else "-"
            )


        // Only the ratio form contains "/", so the no-answers text stays uncoloured. For " 3 / 10"
        // the slash is at index 3, so the span covers indices 0 to 2: the leading space, the
        // marked count and the space after it.
        if (holder.getView<TextView>(R.id.schedule_tv).text.contains("/")) {
            val text = holder.getView<TextView>(R.id.schedule_tv).text
            val spannableString = SpannableString(text)
            val colorSpan =
                ForegroundColorSpan(context.getColor(R.color.color_42B9AF))
            spannableString.setSpan(
                colorSpan, 0, text.indexOf("/"),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.getView<TextView>(R.id.schedule_tv).text = spannableString
        }

        val getView = holder.getView<Button>(R.id.assign_btn)
        // If nobody answered or nothing is marked, the button gets the faded outline and tag 0.
        // Otherwise it gets the normal outline, colour and tag 1.
        if (item.totalCount == 0 || item.markedCount == 0) {
            getView.background =
                ContextCompat.getDrawable(getView.context, R.drawable.btn_blue_stroke2)
            getView.setTextColor(Color.parseColor("#805197ff"))
            getView.tag = 0

        } else {
            getView.background =
                ContextCompat.getDrawable(getView.context, R.drawable.btn_blue_stroke)
            getView.setTextColor(getView.context.getColor(R.color.privacy_color))
            getView.tag = 1
        }
    }
}
