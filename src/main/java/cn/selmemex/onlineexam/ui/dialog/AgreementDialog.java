/*
 * Shows a modal consent dialog whose instruction text holds three tappable document names. Tapping
 * a name asks Logic for that document by type and passes the result to
 * CustomUtil.skip2WebActivity, or shows a network-error toast on failure. Back presses and outside
 * taps do not close the dialog, so the two buttons are the way out: confirm dismisses it and then
 * calls OnCancelClick.onCancel, while cancel ends the process with System.exit(0). All span setup
 * happens in initView, which must run after ButterKnife.bind has filled the view fields.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

public class AgreementDialog extends Dialog {
    @BindView(R.id.agreement_ins_tv)
    TextView agreementInsTv;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    private Context context;
    /**
     * Called after the confirm button has dismissed the dialog; may be null.
     */
    private AgreementDialog.OnCancelClick onCancelClick;

    public AgreementDialog(Context context, int theme, AgreementDialog.OnCancelClick onCancelClick) {
        super(context, theme);
        this.context = context;
        this.onCancelClick = onCancelClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_agreement, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        String text = context.getString(R.string.agreement_ins);
        SpannableString spannableString = new SpannableString(text);
        int clr = context.getResources().getColor(R.color.privacy_color);
        String xy = context.getString(R.string.license);
        String yszc = context.getString(R.string.privacy);
        String etyszc = context.getString(R.string.child_privacy);
        ForegroundColorSpan span = new ForegroundColorSpan(clr);
        ForegroundColorSpan span1 = new ForegroundColorSpan(clr);
        // Colours one continuous range from the start of the license name to the end of the
        // privacy name, so any text between them is coloured too; this assumes the license name
        // comes first. Each name must occur in the agreement text, because indexOf returns -1
        // otherwise and setSpan rejects a negative start.
        spannableString.setSpan(span, text.indexOf(xy), text.indexOf(yszc) + yszc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span1, text.indexOf(etyszc), text.indexOf(etyszc) + etyszc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan spanxy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getAppclientDoc("USER_AGREEMENT", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super drops the default link colour as well as the
                // underline, so the visible colour comes from the ForegroundColorSpan set above.
                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        };
        ClickableSpan spanyszc = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getAppclientDoc("PRIVACY_POLICY", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        };
        ClickableSpan spansryszc = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getAppclientDoc("KID_PRIVACY_PROTECTION_POLICY", "儿童隐私保护政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        };
        // Each clickable span covers exactly one name, at its first occurrence in the text.
        spannableString.setSpan(spanxy, text.indexOf(xy), text.indexOf(xy) + xy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spanyszc, text.indexOf(yszc), text.indexOf(yszc) + yszc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spansryszc, text.indexOf(etyszc), text.indexOf(etyszc) + etyszc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        agreementInsTv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tint that would be drawn over a span while it is
        // pressed.
        agreementInsTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        agreementInsTv.setText(spannableString);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });

    }

    @OnClick(R.id.txt_confirm)
    public void onViewClicked() {
        dismiss();
        if (onCancelClick != null) {
            onCancelClick.onCancel();
        }
    }

    /**
     * Requests the document for docType; on success the returned string and the given title are
     * handed to CustomUtil.skip2WebActivity, and on failure a network-error toast is shown.
     */
    private void getAppclientDoc(String docType, String title) {
        Logic.get().appclientDoc(docType, new Logic.OnAppclientDocResult() {
            @Override
            public void onResDataResult(String data) {
                CustomUtil.skip2WebActivity(context, data, title);
            }

            @Override
            public void onFailed() {
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    public interface OnCancelClick {
        void onCancel();
    }
}
