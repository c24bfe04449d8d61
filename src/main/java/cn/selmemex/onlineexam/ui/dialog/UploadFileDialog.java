package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import cn.selmemex.onlineexam.databinding.DialogUploadFileBinding;

/**
 * Progress dialog shown while files are uploaded; the caller dismisses it when the upload ends.
 */
public class UploadFileDialog extends Dialog {

    public UploadFileDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(DialogUploadFileBinding.inflate(getLayoutInflater()).getRoot());
    }
}
