/*
 * Drawer with two choices, reported as 1 (selection) or 2 (arbitration). onCreate highlights the
 * option that matches the type the drawer was opened with. A tap on either option closes the
 * drawer and reports its number, even when that option is the one already chosen.
 */
package cn.selmemex.onlineexam.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.databinding.DialogSimpleTeaBinding
import com.lxj.xpopup.core.DrawerPopupView

@SuppressLint("ViewConstructor")
class SampleTeaDrawerPopupView(context: Context, private var type: Int, private val onItemClickListener: OnItemClickListener) : DrawerPopupView(context) {

    private val binding = DialogSimpleTeaBinding.bind(popupImplView)
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_simple_tea
    }

    override fun onCreate() {
        super.onCreate()
        binding.backImg.setOnClickListener {
            //返回
            dismiss()
        }

        // Any type other than 1 highlights the arbitration option, so values such as 0 or 3 behave
        // like 2.
        if (type == 1) {
            binding.selectionTv.setBackgroundColor(ContextCompat.getColor(context, R.color.item_light_blue))
            binding.selectionTv.setTextColor(ContextCompat.getColor(context, R.color.privacy_color))
        } else {
            binding.arbitrationTv.setBackgroundColor(ContextCompat.getColor(context, R.color.item_light_blue))
            binding.arbitrationTv.setTextColor(ContextCompat.getColor(context, R.color.privacy_color))
        }

        // Each option calls dismiss before calling back, so the listener runs while the drawer is
        // closing.
        binding.selectionTv.setOnClickListener{
            dismiss()
            onItemClickListener.onClickListener(1)
        }

        binding.arbitrationTv.setOnClickListener{
            dismiss()
            onItemClickListener.onClickListener(2)
        }


    }

    interface OnItemClickListener {
        /**
         * @param type 1 为 selection，2 为 arbitration
         */
        fun onClickListener(type:Int)
    }
}
