/*
 * Shows a list of dictionary entries as radio buttons where only one can be checked at a time. The
 * checked row is the one whose dictCode matches mSelectItem. A click stores the clicked row's
 * code, rebinds every row so the check state follows that code, and then passes the row's code and
 * value to the listener. The listener and any new list or new selection are supplied from outside
 * after construction.
 */
package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.selmemex.onlineexam.databinding.RadioButtonBinding
import cn.selmemex.onlineexam.entity.DictionaryListbytypeBean

class AssignSubAdapter(
    val context: Context, private var dataList: List<DictionaryListbytypeBean>,
    selectSubCode: String
) :
    RecyclerView.Adapter<AssignSubAdapter.MyViewHolder>() {

    /**
     * Every row whose dictCode equals this value is drawn checked. It starts as selectSubCode and
     * changes on each click or setSelectSubCode call.
     */
    private var mSelectItem = ""

    init {
        mSelectItem = selectSubCode
    }

    inner class MyViewHolder(
        var binding: RadioButtonBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * 数据修改
     */
    fun setNewList(data: List<DictionaryListbytypeBean>) {
        /**
         * Only the backing list is replaced. RecyclerView is not notified, so the caller must call
         * a notify method before the rows change.
         */
        dataList = data
    }

    fun setSelectSubCode(selectSubCode: String) {
        // Only the stored code changes. The check marks update when the rows are next bound.
        mSelectItem = selectSubCode
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate = RadioButtonBinding.inflate(LayoutInflater.from(context))
        return MyViewHolder(inflate)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {

        holder.binding.radio.text = dataList[position].dictValue
        holder.binding.radio.isChecked = (dataList[position].dictCode == mSelectItem)
        // The tag holds this row's dictCode, so the click handler reads the new selection from the
        // clicked view itself.
        holder.binding.radio.tag = dataList[position].dictCode
        holder.binding.radio.setOnClickListener { view: View ->
            mSelectItem = view.tag as String
            // Rebinding all rows unchecks the previous radio, because each bind compares its code
            // against mSelectItem again.
            notifyItemRangeChanged(0, dataList.size)
            onItemClick.onItemClick(
                dataList[position].dictCode,
                dataList[position].dictValue
            )
        }
    }

    /**
     * This must be set through setOnItemClickListener before any row is clicked; a click while it
     * is unset throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClick: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(dictCode: String, dictValue: String)

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClick = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
