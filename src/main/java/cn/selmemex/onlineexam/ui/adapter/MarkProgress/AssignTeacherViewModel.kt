/*
 * Holds one message string as LiveData, created lazily on first access.
 */
package cn.selmemex.onlineexam.ui.adapter.MarkProgress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AssignTeacherViewModel : ViewModel() {
    val msgText: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
}
