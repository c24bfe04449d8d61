/*
 * Binds each MarkProgressBean into a teacher row. A blank schoolId switches the row to a
 * school-list layout; otherwise the row shows raw mission and marked counts. Both forms show a
 * percentage marked, stripe rows by position parity, and give the detail text a colour and a tag
 * of 0 or 1 based on markedTaskCount.
 */
package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.MarkProgressBean
import cn.selmemex.onlineexam.utils.getNoMoreDigits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MarkProgressAdapter(var layoutResId: Int, var schoolId: String) :
    BaseQuickAdapter<MarkProgressBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MarkProgressBean) {

        // When schoolId is blank, the online column is hidden and count_tv lists the teacher's
        // schools joined with ", ".
        val getSchoolId = schoolId.isNotBlank()

        if (!getSchoolId) {
            holder.getView<TextView>(R.id.online_tv).visibility = View.GONE
            holder.setText(R.id.class_tv, item.teacherName)
                .setText(R.id.count_tv, item.schoolNames.joinToString { it })
                .setText(
                    R.id.un_online_tv,
                    if (item.missionCount != "0") "${getNoMoreDigits(item.markedTaskCount.toDouble() * 100 / item.missionCount.toDouble())}%" else "0%"
                )
                .setText(R.id.submit_tv, "详细")
        } else {
            holder.getView<View>(R.id.online_tv).visibility
            // When a school is set, count_tv and online_tv show the mission and marked counts as
            // received.
            holder.setText(R.id.class_tv, item.teacherName)
                .setText(R.id.count_tv, item.missionCount)
                .setText(R.id.online_tv, item.markedTaskCount)
                .setText(
                    R.id.un_online_tv,
                    if (item.missionCount != "0") "${getNoMoreDigits(item.markedTaskCount.toDouble() * 100 / item.missionCount.toDouble())}%" else "0%"
                )
                .setText(R.id.submit_tv, "详细")
        }

        // Even positions get white and odd positions a light tint, which stripes the rows.
        if (holder.adapterPosition % 2 == 0) {
            holder.getView<ConstraintLayout>(R.id.item_constrainLayout)
                .setBackgroundColor(context.getColor(R.color.white))
        } else {
            holder.getView<ConstraintLayout>(R.id.item_constrainLayout)
                .setBackgroundColor(Color.parseColor("#F1F7FF"))
        }
        // 0 不能点击  1 可点击
        if (item.markedTaskCount .toInt() == 0) {
            holder.getView<TextView>(R.id.submit_tv)
                .setTextColor(context.getColor(R.color.tab_textcolor_gray))
            holder.getView<TextView>(R.id.submit_tv).tag = 0
        } else {
            holder.getView<TextView>(R.id.submit_tv).tag = 1
            holder.getView<TextView>(R.id.submit_tv)
                .setTextColor(context.getColor(R.color.privacy_color))
        }
    }
}
