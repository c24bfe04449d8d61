/*
 * Fills each item_mark_monitor row with one QuestionReviewBean's marker name, school, score
 * figures and marking progress, and styles the assign and sampling buttons from the counts.
 * convert first picks the progress text and the assign button's visibility. It then writes the
 * name and score fields and styles the assign button using distributeWay. Next it colours the part
 * of the progress text before the slash, and last it styles the sampling button. usertypeCode
 * decides only whether the sampling button is made visible.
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
import cn.selmemex.onlineexam.entity.QuestionReviewBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SingleMonitorAdapter(
    private var dataList: MutableList<QuestionReviewBean>,
    private val distributeWay: String,
    private val usertypeCode: String
) :
    BaseQuickAdapter<QuestionReviewBean, BaseViewHolder>(R.layout.item_mark_monitor, dataList) {

    override fun convert(holder: BaseViewHolder, item: QuestionReviewBean) {
        holder.getView<View>(R.id.school_name_tv).visibility = View.VISIBLE
        // Only OPERATION_SPECIALIST skips this step; nothing in convert hides the sampling button,
        // so for that type it keeps whatever visibility the view already had.
        if (usertypeCode != "OPERATION_SPECIALIST")
            holder.getView<View>(R.id.sampling_btn).visibility = View.VISIBLE
        // When totalCount is above zero, the first row shows marked over totalCount and hides the
        // assign button. Every other row shows marked over missionCount, for example " 12 / 30",
        // and shows the button.
        if (item.totalCount > 0) {
            if (holder.adapterPosition != 0) {
                holder.getView<View>(R.id.assign_btn).visibility = View.VISIBLE
                holder.setText(R.id.schedule_tv, " ${item.markedCount} / ${item.missionCount}")
            }
            if (holder.adapterPosition == 0) {
                holder.getView<View>(R.id.assign_btn).visibility = View.GONE
                holder.setText(R.id.schedule_tv, " ${item.markedCount} / ${item.totalCount}")
            }
        } else {
            // When totalCount is zero or less, a missionCount of 0 shows the no-answer message and
            // any other value shows marked over missionCount; the assign button is visible either
            // way.
            if (item.missionCount == 0) {
                holder.getView<View>(R.id.assign_btn).visibility = View.VISIBLE
                holder.setText(R.id.schedule_tv, "无学生作答")
            } else {
                holder.getView<View>(R.id.assign_btn).visibility = View.VISIBLE
                holder.setText(R.id.schedule_tv, " ${item.markedCount} / ${item.missionCount}")
            }
        }
        // TextUtils.isEmpty is true for null or empty strings, so a missing score figure is shown
        // as "-".
        holder.setText(R.id.title_name, item.userName)
            .setText(R.id.school_name_tv, item.schoolName)
            .setText(
                R.id.high_score_tv,
                if (TextUtils.isEmpty(item.highestScore)) "-" else item.highestScore
            )
            .setText(
                R.id.arbitration_tv,
                if (TextUtils.isEmpty(item.arbitrateCount)) "-" else item.arbitrateCount
            )
            .setText(R.id.evenly_tv, if (TextUtils.isEmpty(item.avgScore)) "-" else item.avgScore)
            .setText(
                R.id.low_tv, if (TextUtils.isEmpty(item.lowestScore)) "-"
                else item.lowestScore
            )
        // The assign button gets the faded stroke, the faded text colour and tag 0 in three cases:
        // missionCount is 0, everything is marked (markedCount 30 with totalCount 30), or
        // distribution is not BY_QUESTION. In all other cases it gets the normal look and a null
        // tag, so code reading the tag can tell the two states apart.
        if (item.missionCount == 0 || item.markedCount >= item.totalCount || distributeWay != "BY_QUESTION") {
            val view = holder.getView<Button>(R.id.assign_btn)
            view.background = ContextCompat.getDrawable(view.context, R.drawable.btn_blue_stroke2)
            view.setTextColor(Color.parseColor("#805197ff"))
            view.tag = 0
        } else {
            val view = holder.getView<Button>(R.id.assign_btn)
            view.background = ContextCompat.getDrawable(view.context, R.drawable.btn_blue_stroke)
            view.setTextColor(view.context.getColor(R.color.privacy_color))
            view.tag = null
        }
        // Highlight the marked count in front of the slash
        if (holder.getView<TextView>(R.id.schedule_tv).text.contains("/")) {
            // The no-answer message has no slash, so only count text reaches here. The span runs
            // from index 0 up to the slash, so for " 12 / 30" (slash at index 4) the characters "
            // 12 " are coloured.
            val spanString = SpannableString(holder.getView<TextView>(R.id.schedule_tv).text)
            val colorSpan =
                ForegroundColorSpan(context.getColor(R.color.color_42B9AF))
            spanString.setSpan(
                colorSpan,
                0,
                holder.getView<TextView>(R.id.schedule_tv).text.indexOf("/"),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.getView<TextView>(R.id.schedule_tv).text = spanString
        }
        val view = holder.getView<Button>(R.id.sampling_btn)
        // The sampling button looks active only when missionCount and markedCount are both
        // non-zero; unlike the assign button, only its look changes and no tag is set.
        if (item.missionCount != 0 && item.markedCount != 0) {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.btn_blue_stroke)
            view.setTextColor(
                view.context.getColor(R.color.privacy_color)
            )
        } else {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.btn_blue_stroke2)
            view.setTextColor(Color.parseColor("#805197ff"))
        }
    }
}
