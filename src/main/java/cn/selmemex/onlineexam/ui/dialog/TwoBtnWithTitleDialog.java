/*
 * Shows a titled message with OK and cancel buttons, or OK alone when showOneBtn is set, and
 * reports the tapped button through a listener. The constructor stores all the texts. onCreate
 * applies them, makes the message scrollable and disables back and outside-tap dismissal. Each
 * button dismisses before notifying.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;

public class TwoBtnWithTitleDialog extends Dialog {

    private static final String TAG = "TwoBtnWithTitleDialog";

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.tip_tv)
    TextView tipTv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    private Context context;

    private String title;
    private String content;
    private String okBtnStr;
    private String cancelBtnStr;
    private boolean showOneBtn; // 显示一个按钮

    private OnDialogClickListener onDialogClickListener;

    /**
     * cancelBtnStr is applied even when showOneBtn hides the cancel button, so any value will do
     * in that case.
     */
    public TwoBtnWithTitleDialog(Context context, String title, String content, String okBtnStr, String cancelBtnStr, boolean showOneBtn, int themeResId, OnDialogClickListener onDialogClickListener) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.content = content;
        this.okBtnStr = okBtnStr;
        this.cancelBtnStr = cancelBtnStr;
        this.showOneBtn = showOneBtn;
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = View.inflate(getContext(), R.layout.dialog_two_btn_with_title, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);

        titleTv.setText(title);
        tipTv.setText(content);
        // ScrollingMovementMethod lets the message scroll inside the text view when it is longer
        // than the space the layout gives it.
        tipTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        ok.setText(okBtnStr);
        cancel.setText(cancelBtnStr);

        // GONE removes the cancel button from the layout rather than leaving an empty gap.
        if (showOneBtn) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }

        setCancelable(false);
    }

    /**
     * Dismissal happens before the callback, so the dialog is already closing when the listener
     * runs; without a listener the buttons only close it.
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
