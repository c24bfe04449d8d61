/*
 * Drawer for filtering by a score range between 0 and maxScore. Two TextWatchers clear an entry
 * field and show a toast as soon as its value breaks a rule. The confirm button fills empty fields
 * with defaults and passes the range to the listener as strings. The sentinel "全部" means no
 * filter, both in the values the drawer opens with and in what it reports.
 */
package cn.selmemex.onlineexam.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.databinding.DialogScanfilterBinding
import cn.selmemex.onlineexam.utils.ToastUtil
import com.lxj.xpopup.core.DrawerPopupView

@SuppressLint("ViewConstructor")
class SampleScoreDrawerPopupView(context: Context, private var maxScore: Int, private var setMinScore: String, private var setMaxScore: String, private val onItemClickListener: OnItemClickListener) : DrawerPopupView(context) {

    private val binding = DialogScanfilterBinding.bind(popupImplView)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_scanfilter
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        binding.backImg.setOnClickListener {
            dismiss()
        }

        // The fields are prefilled only when at least one bound is not the sentinel; with both set
        // to "全部" they start empty.
        if (setMaxScore != "全部" || setMinScore != "全部") {
            binding.minEdit.setText(setMinScore)
            binding.maxEdit.setText(setMaxScore)
        }

        binding.minEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val text = p0?.toString()
                // Returning on empty text also ends the second call that setText(null) below
                // triggers, because that call arrives with empty text.
                if (text.isNullOrEmpty()) return
                if (text.toInt() > maxScore) {
                    ToastUtil.show(context, "请输入0~$maxScore 之间数字")
                    binding.minEdit.setText(null)
                    return
                }
                //不允许0开头
                if (text.startsWith("0") && text.length > 1) {
                    binding.minEdit.setText(null)
                    ToastUtil.show(context, "请输入0~$maxScore 之间数字")
                } else {
                    //如果存在最大值
                    if (!TextUtils.isEmpty(binding.maxEdit.text)) {
                        if (text.toInt() > binding.maxEdit.text.toString().toInt()) {
                            binding.minEdit.setText(null)
                            ToastUtil.show(context, "最小值不能大于最大值")
                        }
                    }


                }

            }
        })

        binding.maxEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val text = p0?.toString()
                if (text.isNullOrEmpty()) return
                if (text.toInt() > maxScore) {
                    ToastUtil.show(context, "请输入0~$maxScore 之间数字")
                    binding.maxEdit.setText(null)
                } else {
                    //如果存在最小值
                    if (!TextUtils.isEmpty(binding.minEdit.text)) {
                        // A max below the min is cleared only once text*10 exceeds maxScore, that
                        // is, when adding any further digit would also go past maxScore. With
                        // maxScore 100 and min 50, typing "1" on the way to 100 stays, because 10
                        // is not above 100. With maxScore 30 and min 20, typing "4" gives 40 > 30,
                        // so it is cleared.
                        if (text.toInt() < binding.minEdit.text.toString().toInt() && text.toInt() * 10 > maxScore) {
                            ToastUtil.show(context, "最大值不能小于最小值")
                            binding.maxEdit.setText(null)
                        }
                    }

                }

            }
        })

        binding.cancelBt.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            // Confirm checks the order again because the max watcher lets some low partial values
            // stand, such as "1" under a min of 50.
            if (!TextUtils.isEmpty(binding.minEdit.text) && !TextUtils.isEmpty(binding.maxEdit.text) &&
                binding.maxEdit.text.toString().toInt() < binding.minEdit.text.toString().toInt()) {
                ToastUtil.show(context, "最大值不能小于最小值")
                binding.maxEdit.setText(null)
                return@setOnClickListener
            }
            dismiss()
            // Empty fields fall back to defaults. Both empty reports "全部" twice, only a min
            // reports maxScore as the max, and only a max reports "0" as the min; for example, min
            // 20 with maxScore 100 reports ("20", "100").
            if (!TextUtils.isEmpty(binding.minEdit.text) && !TextUtils.isEmpty(binding.maxEdit.text)) {
                onItemClickListener.onClickListener(binding.minEdit.text.toString(), binding.maxEdit.text.toString())
            } else if (TextUtils.isEmpty(binding.minEdit.text) && TextUtils.isEmpty(binding.maxEdit.text)) {
                onItemClickListener.onClickListener("全部", "全部")
            } else if (!TextUtils.isEmpty(binding.minEdit.text) && TextUtils.isEmpty(binding.maxEdit.text)) {
                onItemClickListener.onClickListener(binding.minEdit.text.toString(), "$maxScore")
            } else if (TextUtils.isEmpty(binding.minEdit.text) && !TextUtils.isEmpty(binding.maxEdit.text)) {
                onItemClickListener.onClickListener("0", binding.maxEdit.text.toString())
            }
        }

    }


    interface OnItemClickListener {
        /**
         * 确定
         */
        fun onClickListener(setMinScore: String, setMaxScore: String)
    }
}
