/*
 * Shows a message in the two-line layout with OK and cancel buttons, both labeled by the caller.
 * Each button dismisses the dialog and then calls the matching method of the listener. The dialog
 * is not cancelable, so it closes only through these buttons.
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

public class TwoBtnTwoLineDialog extends Dialog {

    private static final String TAG = "TwoBtnTwoLineDialog";

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.tip_tv)
    TextView tipTv;

    private String content;
    private String okBtnStr;
    private String cancelBtnStr;

    private Context context;

    /**
     * Typed as TwoBtnDialog's listener, so callers pass the same listener kind they would give a
     * TwoBtnDialog.
     */
    private TwoBtnDialog.OnDialogClickListener onDialogClickListener;

    public TwoBtnTwoLineDialog(Context context, String content, String okBtnStr, String cancelBtnStr, int themeResId, TwoBtnDialog.OnDialogClickListener onDialogClickListener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.okBtnStr = okBtnStr;
        this.cancelBtnStr = cancelBtnStr;
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Differs from TwoBtnDialog in its layout and in always showing the cancel button with the
        // given label.
        View view = View.inflate(getContext(), R.layout.dialog_two_btn_two_line, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);

        tipTv.setText(content);

        ok.setText(okBtnStr);
        cancel.setText(cancelBtnStr);

        // Back presses and outside taps are ignored.
        setCancelable(false);
    }

    /**
     * With a null listener, both buttons simply close the dialog.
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
