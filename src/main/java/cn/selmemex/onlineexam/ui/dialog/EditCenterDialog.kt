package cn.selmemex.onlineexam.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.databinding.DialogCenterBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centre popup with an input line. Confirm closes it and hands the typed text to the listener;
 * cancel only closes it.
 */
@SuppressLint("ViewConstructor")
class EditCenterDialog(context: Context, private val onItemClickListener: OnItemClickListener) : CenterPopupView(context) {

    private lateinit var binding: DialogCenterBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCenterBinding.bind(popupImplView)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onItemClickListener.onClickListener(binding.etInput.text.toString())
        }
    }

    interface OnItemClickListener {
        fun onClickListener(text: String)
    }
}
