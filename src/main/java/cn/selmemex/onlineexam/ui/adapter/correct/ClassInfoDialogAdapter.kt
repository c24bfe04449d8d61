package cn.selmemex.onlineexam.ui.adapter.correct

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.CorrectClassBean
import cn.selmemex.onlineexam.utils.DictionaryUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClassInfoDialogAdapter(var layoutResId: Int, var id: String) :
    BaseQuickAdapter<CorrectClassBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: CorrectClassBean) {
        // The label is the grade name from the grade code, followed by the class name.
        holder.setText(R.id.class_tv, DictionaryUtil.getNameByGradeCode(item.gradeCode) + item.name)
        // The class whose classId equals id gets the light background and the highlighted text
        // colour; the others have the layout's: no background and the dark text.
        if (item.classId == id) {
            holder.getView<ConstraintLayout>(R.id.item_constrainLayout)
                .setBackgroundColor(context.getColor(R.color.item_light_blue))
            holder.getView<TextView>(R.id.class_tv)
                .setTextColor((context.getColor(R.color.privacy_color)))
        } else {
            holder.getView<ConstraintLayout>(R.id.item_constrainLayout).background = null
            holder.getView<TextView>(R.id.class_tv).setTextColor(context.getColor(R.color.color_39393b))
        }
    }
}
