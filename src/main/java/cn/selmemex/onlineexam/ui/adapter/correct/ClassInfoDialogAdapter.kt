package cn.selmemex.onlineexam.ui.adapter.correct

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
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
        // colour.
        val layout = holder.getView<ConstraintLayout>(R.id.item_constrainLayout)
        val classTv = holder.getView<TextView>(R.id.class_tv)
        if (layout.getTag(R.id.item_constrainLayout) == null) {
            layout.setTag(R.id.item_constrainLayout, arrayOf(layout.background?.constantState, classTv.textColors))
        }
        if (item.classId == id) {
            holder.getView<ConstraintLayout>(R.id.item_constrainLayout)
                .setBackgroundColor(context.getColor(R.color.item_light_blue))
            holder.getView<TextView>(R.id.class_tv)
                .setTextColor((context.getColor(R.color.privacy_color)))
        } else {
            val defaults = layout.getTag(R.id.item_constrainLayout) as Array<*>
            layout.background = (defaults[0] as Drawable.ConstantState?)?.newDrawable()
            classTv.setTextColor(defaults[1] as ColorStateList)
        }
    }
}
