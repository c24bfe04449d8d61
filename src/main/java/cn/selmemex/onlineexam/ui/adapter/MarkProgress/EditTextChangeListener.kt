package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import android.text.Editable
import android.text.TextWatcher

open class EditTextChangeListener : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun afterTextChanged(s: Editable?) {
        TODO("Not yet implemented")
    }
}
