/*
 * Builds a dialog with a multi-line text box of at least two lines, pre-filled with the given
 * text. It reports the user's choice through View.OnClickListener callbacks, and each callback
 * receives the EditText itself.
 */
package cn.hzw.doodle.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * 涂鸦用到的对话框
 */
public class DialogController {

    /**
     * 输入文字的对话框。点确定时把输入的文字放进View的tag，再回调enterClick；点取消回调cancelClick。
     *
     * @param text 初始文字，可为空
     */
    public static void showInputTextDialog(Activity activity, String text, final View.OnClickListener enterClick,
                                           final View.OnClickListener cancelClick) {
        // A missing or finishing Activity cannot host a dialog, so nothing is shown and neither
        // callback ever runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final EditText editText = new EditText(activity);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setMinLines(2);
        if (text != null) {
            editText.setText(text);
            // Puts the cursor after the last character, so typing appends to the initial text.
            editText.setSelection(text.length());
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (enterClick != null) {
                            // The entered text reaches the caller as the view's tag. The tag is
                            // set only when an enter listener exists.
                            editText.setTag(editText.getText().toString());
                            enterClick.onClick(editText);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelClick != null) {
                            cancelClick.onClick(editText);
                        }
                    }
                })
                .create();
        // Asks for the soft keyboard to appear with the dialog, so the user can type at once.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }
}
