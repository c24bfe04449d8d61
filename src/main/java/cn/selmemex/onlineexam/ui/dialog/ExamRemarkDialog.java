/*
 * Inflates the remark layout through view binding into a title-less window and wires both buttons
 * to one listener that only dismisses.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.selmemex.onlineexam.databinding.DialogExamRemarkBinding;

/**
 * Remark dialog of exam marking: the text of the layout with OK and cancel, both of which close
 * it.
 */
public class ExamRemarkDialog extends Dialog {

    public ExamRemarkDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExamRemarkBinding binding = DialogExamRemarkBinding.inflate(getLayoutInflater());
        // Placed before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        // One shared listener, so OK and cancel behave the same and neither reports a choice.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.ok.setOnClickListener(close);
        binding.cancel.setOnClickListener(close);
    }
}
