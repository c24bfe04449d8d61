/*
 * Keeps one explanation dialog at a time in a static slot while permissions are requested.
 * showExplain dismisses any previous dialog, then shows a new one that lists each entity's title
 * and content, and dismissExplain removes it. The entities travel in the fragment's arguments as a
 * serializable list, so a dialog the FragmentManager recreates builds the same content again.
 */
package com.example.module_frame.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.module_frame.entity.PermissionEntity

/**
 * Shows, at the top of the screen, why permissions are asked for while the system asks for them,
 * and takes it away when the answer comes.
 */
object PermissionExplainHelper {

    private const val TAG = "PermissionExplain"
    private const val KEY_ENTITIES = "entities"

    /**
     * Set only by showExplain and cleared by dismissExplain.
     */
    private var dialog: PermissionExplainDialog? = null

    fun showExplain(fragmentManager: FragmentManager, entities: List<PermissionEntity>) {
        dismissExplain()
        // Showing a fragment after its state is saved throws IllegalStateException, so the call is
        // skipped; any earlier dialog has already been dismissed.
        if (fragmentManager.isStateSaved) {
            return
        }
        val explainDialog = PermissionExplainDialog()
        // Copied into an ArrayList because the Bundle needs a Serializable value, and a List
        // interface value does not guarantee that.
        explainDialog.arguments = Bundle().apply { putSerializable(KEY_ENTITIES, ArrayList(entities)) }
        explainDialog.show(fragmentManager, TAG)
        dialog = explainDialog
    }

    fun dismissExplain() {
        // dismissAllowingStateLoss also works after the host's state has been saved, where a plain
        // dismiss would throw.
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    class PermissionExplainDialog : DialogFragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = requireContext()
            val padding = dp(16f)
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(padding, padding, padding, padding)
            layout.setBackgroundColor(Color.WHITE)
            // Missing or unexpected arguments give an empty list, so the dialog shows only the
            // padded white box.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val entities = arguments?.getSerializable(KEY_ENTITIES) as? List<PermissionEntity> ?: emptyList()
            for (entity in entities) {
                val title = TextView(context)
                title.text = entity.title
                // 0xFF333333 is a Long literal in Kotlin, so toInt() turns it into the ARGB int
                // that setTextColor expects.
                title.setTextColor(0xFF333333.toInt())
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                title.paint.isFakeBoldText = true
                layout.addView(title)
                val content = TextView(context)
                content.text = entity.content
                content.setTextColor(0xFF666666.toInt())
                content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                content.setPadding(0, dp(4f), 0, dp(8f))
                layout.addView(content)
            }
            return layout
        }

        override fun onStart() {
            super.onStart()
            // Window settings go in onStart, once the dialog's window exists. A transparent window
            // background removes the default dialog frame, and TOP gravity with full width shows
            // the content as a banner at the top.
            dialog?.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setGravity(Gravity.TOP)
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }

        /**
         * toInt truncates: 4dp at density 2.625 is 10.5, which becomes 10.
         */
        private fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }
}
