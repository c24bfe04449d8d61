/*
 * A title-less confirmation dialog that can't be cancelled, with instruction text the caller can
 * replace after the dialog has been created. OK dismisses the dialog and then notifies the
 * listener, while Cancel only dismisses it. The views are bound in onCreate, so setInsText only
 * works once the dialog has been shown or created; before that, wifiInsTv is still null.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;

public class ForbiddenDialog extends Dialog {
    private static final String TAG = DeleteDocDialog.class.getSimpleName();

    private Context context;

    /**
     * Optional. The OK branch checks it for null before calling it.
     */
    private OnDialogClickListener onDialogClickListener;

    @BindView(R.id.wifi_ins_tv)
    TextView wifiInsTv;

    public ForbiddenDialog(Context context, int theme, OnDialogClickListener listener) {
        super(context, theme);
        this.context = context;
        this.onDialogClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_forbidden, null);
        // requestWindowFeature must run before setContentView, or the framework throws, so this
        // order matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        // Binding finds its views through the dialog window, so it needs the content view to be
        // set first.
        ButterKnife.bind(this);
        // Back presses and outside taps are ignored, so the dialog closes only through its two
        // buttons.
        setCancelable(false);
    }

    @OnClick({R.id.ok, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // Dismissing first means the callback runs with this dialog already closed.
                dismiss();
                if (this.onDialogClickListener != null) {
                    this.onDialogClickListener.onOkClick();
                }
                break;
        }
    }

    public void setInsText(String insText) {
        wifiInsTv.setText(insText);
    }

    public interface OnDialogClickListener {
        public void onOkClick();
    }
}
