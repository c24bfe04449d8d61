/*
 * Shows each UnCommitStuInfo's student name in a row and shades the rows in alternating blocks of
 * four.
 */
package cn.selmemex.onlineexam.ui.adapter.correct

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.UnCommitStuInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The list is copied with toMutableList for the base adapter, so later changes to dataList do not
 * reach the rows shown.
 */
class BottomCorrectDialogAdapter(
    var layoutResId: Int,
    var dataList: List<UnCommitStuInfo>
) :
    BaseQuickAdapter<UnCommitStuInfo, BaseViewHolder>(layoutResId, dataList.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: UnCommitStuInfo) {
        holder.setText(R.id.class_tv, item.stuName)
        // Integer division groups positions in fours. Positions 0–3 give 0 (light blue), 4–7 give
        // 1 (transparent) and 8–11 give 2 (light blue again).
        if (holder.adapterPosition / 4 % 2 == 0) {
            holder.getView<ConstraintLayout>(R.id.constrainLayout)
                .setBackgroundColor(context.getColor(R.color.item_light_blue))
        } else {
            holder.getView<ConstraintLayout>(R.id.constrainLayout)
                .setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
