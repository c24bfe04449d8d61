/*
 * Shows an instruction with a cancel and an OK button, and only OK reports back through a
 * listener. The instruction and OK label come from the layout unless the second constructor
 * supplies non-empty replacements. The dialog is not cancelable, so one of the two buttons must
 * close it.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;

public class WiFiVideoDialog extends Dialog {

    private static final String TAG = "WiFiVideoDialog";

    @BindView(R.id.wifi_ins_tv)
    TextView wifiInsTv;

    @BindView(R.id.ok)
    Button ok;

    private Context context;
    private String insStr;
    private String okStr;

    private OnDialogClickListener onDialogClickListener;

    /**
     * Leaves insStr and okStr null, so the layout's default texts are shown.
     */
    public WiFiVideoDialog(Context context, int themeResId, OnDialogClickListener onDialogClickListener) {
        super(context, themeResId);
        this.context = context;
        this.onDialogClickListener = onDialogClickListener;
    }

    public WiFiVideoDialog(Context context, int themeResId, String insStr, String okStr, OnDialogClickListener onDialogClickListener) {
        super(context, themeResId);
        this.context = context;
        this.insStr = insStr;
        this.okStr = okStr;
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = View.inflate(getContext(), R.layout.dialog_wifi_video, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);

        // TextUtils.isEmpty treats both null and "" as empty, so passing either keeps the layout
        // text.
        if (!TextUtils.isEmpty(insStr)) {
            wifiInsTv.setText(insStr);
        }

        if (!TextUtils.isEmpty(okStr)) {
            ok.setText(okStr);
        }

        setCancelable(false);
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel only dismisses; the listener has no cancel method and is not told.
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                dismiss();
                // OK dismisses first and then notifies, if a listener was given.
                if (null != onDialogClickListener) {
                    onDialogClickListener.onOkClick();
                }
                break;
        }
    }

    public interface OnDialogClickListener {
        void onOkClick();
    }

}
