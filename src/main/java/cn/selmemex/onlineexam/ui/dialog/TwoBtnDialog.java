/*
 * Shows a message with an OK button and, optionally, a cancel button, and reports which one was
 * tapped through a listener. One constructor sets both button labels; the other can hide the
 * cancel button and leaves its label unset. onCreate applies the texts and makes the dialog
 * non-cancelable, so only the buttons close it.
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

public class TwoBtnDialog extends Dialog {

    private static final String TAG = "TwoBtnDialog";

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.tip_tv)
    TextView tipTv;

    private String content;
    private String okBtnStr;
    private String cancelBtnStr;
    /**
     * Stays false with the first constructor, so that constructor always shows the cancel button.
     */
    private boolean hideCancelBtn = false;

    private Context context;

    private OnDialogClickListener onDialogClickListener;

    public TwoBtnDialog(Context context, String content, String okBtnStr, String cancelBtnStr, int themeResId, OnDialogClickListener onDialogClickListener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.okBtnStr = okBtnStr;
        this.cancelBtnStr = cancelBtnStr;
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * Leaves cancelBtnStr null, so if hideCancelBtn is false the cancel button is shown with that
     * null label.
     */
    public TwoBtnDialog(Context context, String content, String okBtnStr, boolean hideCancelBtn, int themeResId, OnDialogClickListener onDialogClickListener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.okBtnStr = okBtnStr;
        this.hideCancelBtn = hideCancelBtn;
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_two_btn, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);

        tipTv.setText(content);

        ok.setText(okBtnStr);
        if (hideCancelBtn) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(cancelBtnStr);
        }

        // With cancel disabled, back presses and outside taps do not dismiss, so every close comes
        // from a button and the listener hears about it.
        setCancelable(false);
    }

    /**
     * Both buttons dismiss first and then call the listener, if any; with a null listener the
     * buttons just close the dialog.
     */
    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                if (null != onDialogClickListener) {
                    onDialogClickListener.onCancelClick();
                }
                break;
            case R.id.ok:
                dismiss();
                if (null != onDialogClickListener) {
                    onDialogClickListener.onOkClick();
                }
                break;
        }
    }

    public interface OnDialogClickListener {
        void onOkClick();

        void onCancelClick();
    }

}
