/*
 * Shows a message in a styled dialog that closes itself: it fills the toast layout's text view,
 * sizes the window to its content at the given gravity, shows it and schedules its own dismissal
 * after the given duration.
 */
package cn.selmemex.onlineexam.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import cn.selmemex.onlineexam.R

class XToast {
    companion object {
        /**
         * Durations are in milliseconds and are passed to postDelayed as the delay before
         * dismissal.
         */
        const val LENGTH_SHORT = 1500L
        const val LENGTH_LONG = 3000L


        fun showToast(
            context: Context,
            message: CharSequence,
            duration: Long = LENGTH_SHORT,
            gravity: Int = Gravity.CENTER
        ): Dialog {
            val dialog = Dialog(context, R.style.MyDialogStyle)
            dialog.setContentView(R.layout.dialog_toast)
            val msgTv = dialog.findViewById<TextView>(R.id.toast_message)
            msgTv.text = message
            // The window can be null, in which case sizing and gravity are skipped and the style's
            // own layout applies.
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                window.setGravity(gravity)
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Reassigning the attributes is what applies the changed width and height to the
                // window.
                window.attributes = params
            }
            dialog.show()
            val messageTv = dialog.findViewById<TextView>(R.id.toast_message)
            // The dismissal is posted on the message view and runs after duration; the returned
            // dialog lets a caller close it sooner.
            messageTv.postDelayed({ dialog.dismiss() }, duration)
            return dialog
        }
    }
}
