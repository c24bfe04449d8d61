/*
 * Binds each QueryCourseBean to an item_assign_teacher row showing its name, a masked phone number
 * and the grade name looked up in gradeMap by gradeCode. The row whose id equals selectId gets its
 * radio button checked. setHashMap and setSelect only replace the stored values, so rows show them
 * when they are next bound.
 */
package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import android.widget.RadioButton

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.QueryCourseBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MarkTeacherAdapter(
    var dataList: MutableList<QueryCourseBean>,
    var gradeMap: Map<String, String>,
    var selectId: String
) : BaseQuickAdapter<QueryCourseBean, BaseViewHolder>(R.layout.item_assign_teacher, dataList) {

    fun setHashMap(map: Map<String, String>) {
        gradeMap = map
    }

    fun setSelect(selectId: String) {
        this.selectId = selectId
    }

    /**
     * A non-empty phone number keeps its first three characters and everything from index 7 on, so
     * 13800001234 is shown as "138 **** 1234".
     */
    override fun convert(holder: BaseViewHolder, item: QueryCourseBean) {
        // The middle digits of the phone number are masked
        holder.setText(R.id.radio_button, item.name)
            .setText(
                R.id.phone_tv,
                if (item.phoneNumber.isNotEmpty()) item.phoneNumber.substring(0, 3) +
                        " **** " + item.phoneNumber.substring(7) else item.phoneNumber
            )
            .setText(R.id.grade_tv, gradeMap[item.gradeCode])
        // The item id is stored on the radio button so that code reading the tag can tell which
        // row it belongs to.
        holder.getView<RadioButton>(R.id.radio_button).tag = item.id
        holder.getView<RadioButton>(R.id.radio_button).isChecked = (item.id == selectId)
    }
}
