/*
 * An Android screen that collects complaint or suggestion text and an optional phone number,
 * checks both, and submits them through Logic.get().suggestion. The progress dialog is shown while
 * the request runs. onCreate binds the views; the confirm click runs the checks and then
 * commitSuggestion. Its callbacks hide the dialog and either toast the server message and close
 * the screen, or report the error.
 */
package cn.selmemex.onlineexam.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.view.ContainsEmojiMaxLengthEdittext;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

public class SuggestionActivity extends BaseActivity {

    private static final String TAG = "SuggestionActivity";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.comment_et)
    ContainsEmojiMaxLengthEdittext commentEt;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding must come after setContentView so the annotated ids resolve; titleTv is only
        // usable after this call.
        ButterKnife.bind(this);
        titleTv.setText("投诉建议");
    }

    private void commitSuggestion(String comment, String phoneNum) {
        showProgressDialog("正在提交...");
        // Both callbacks hide the progress dialog first, so it is never left open whichever way
        // the request ends.
        Logic.get().suggestion(comment, phoneNum, new Logic.OnSuggestionResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                // On an accepted result the server message is shown and the activity finishes,
                // returning to the previous screen.
                if (Result.checkResult(SuggestionActivity.this, result, true)) {
                    ToastUtil.show(context, result.getMsg());
                    finish();
                } else {
                    // Session-related codes are handled elsewhere; only show other errors
                    if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        // Reached only for a non-null code outside the four excluded ones; a null
                        // code shows no message at all.
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * The back icon and the confirm button share this handler, told apart by view id.
     */
    @OnClick({R.id.title_back_iv, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.confirm_btn:
                String comment = commentEt.getText().toString();
                // Empty text blocks submission, but whitespace-only text passes this check.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.show(this, "请输入您的投诉内容或建议...");
                    return;
                }

                String phoneNum = phoneNumEt.getText().toString();
                // The phone number is optional: empty passes through as an empty string. When
                // given, only its length is checked, so a 10-character entry is rejected while any
                // 11 characters, digits or not, are accepted.
                if (!TextUtils.isEmpty(phoneNum)) {
                    if (phoneNum.length() != 11) {
                        ToastUtil.show(this, "输入的号码有误，请重新输入");
                        return;
                    }
                }
                commitSuggestion(comment, phoneNum);
                break;
        }
    }
}
