/*
 * Shows a confirmation dialog with cancel and OK buttons; both dismiss it, and only OK then calls
 * OnDialogClickListener.onOkClick. An optional content string replaces the layout's message.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;

public class DeleteDocDialog  extends Dialog {
    private static final String TAG = "DeleteDocDialog";
    private Context context;
    /**
     * Called only from the OK button.
     */
    private OnDialogClickListener onDialogClickListener;

    /**
     * Left null by the three-argument constructor; when null or empty the layout's own text stays.
     */
    private String content;
    @BindView(R.id.wifi_ins_tv)
    TextView wifiInsTv;

    /**
     * Uses the layout's default message, since content stays null.
     */
    public DeleteDocDialog(Context context, int theme, OnDialogClickListener onDialogClickListener) {
        super(context, theme);
        this.context = context;
        this.onDialogClickListener = onDialogClickListener;
    }

    public DeleteDocDialog(Context context, int theme, String content, OnDialogClickListener onDialogClickListener) {
        super(context, theme);
        this.context = context;
        this.content = content;
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.dialog_delete_doc, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(content)){
            wifiInsTv.setText(content);
        }
        // Back presses and outside taps do not close it, so one of the two buttons must be used.
        setCancelable(false);
    }


    /**
     * One handler serves both buttons, branching on the clicked view's id.
     */
    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                //取消
                dismiss();
                break;
            case R.id.ok:
                // Dismisses first, then notifies; the listener may be null.
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.onOkClick();
                }
                break;
        }
    }

    public interface OnDialogClickListener {
        void onOkClick();
    }
}
