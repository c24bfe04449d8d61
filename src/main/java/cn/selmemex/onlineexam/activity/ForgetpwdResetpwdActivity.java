/*
 * Lets a user who has passed phone verification choose a new password and send it to the server.
 * onCreate binds the views, attaches one shared TextWatcher to both password fields and reads the
 * verification token from the launching intent. The confirm button checks the password's validity
 * and that both fields match before resetPwd is called with that token. A successful result opens
 * the completion screen and closes this one; other results either stay silent or show the server's
 * message.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

/**
 * 忘记密码：重新设置密码页
 */

public class ForgetpwdResetpwdActivity extends BaseActivity {
    private static final String TAG = "ForgetpwdResetpwdActivity";

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;

    @BindView(R.id.confirm_new_pwd_et)
    EditText confirmNewPwdEt;

    @BindView(R.id.pwd_not_same_ll)
    LinearLayout pwdNotSameLl;

    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * Token received from the verification-code screen under the "user_ver_token" extra. It stays
     * null if that extra is absent, and it is passed unchanged to resetPwd.
     */
    private String userVerToken;

    /**
     * One watcher instance serves both password fields, so an edit in either field re-checks the
     * contents of both, not just the edited one.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //只要其中一个控件中的输入内容为空，则按钮不可用
            if (TextUtils.isEmpty(newPwdEt.getText().toString()) || TextUtils.isEmpty(confirmNewPwdEt.getText().toString()) ) {
                confirmBtn.setEnabled(false);
            } else {
                confirmBtn.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_resetpwd);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        titleTv.setText("重置密码");
        // The watcher only reacts to edits, so the button must start disabled; otherwise an empty
        // form could be submitted before any typing.
        confirmBtn.setEnabled(false);
        newPwdEt.addTextChangedListener(textWatcher);
        confirmNewPwdEt.addTextChangedListener(textWatcher);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) { //获取找回密码的用户验证令牌
            userVerToken =intent.getStringExtra("user_ver_token");
        }
    }

    @OnClick({R.id.title_back_iv, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;

            case R.id.confirm_btn: {
                String newPwdStr = newPwdEt.getText().toString();
                String confirPwdStr = confirmNewPwdEt.getText().toString();

                // When isPwdValid rejects the new password nothing else happens here, and the
                // mismatch hint keeps whatever visibility it already had.
                if (CustomUtil.isPwdValid(this, newPwdStr)) {//密码合法
                    // Only the confirmation is trimmed. New "abc" with confirm "abc " matches, but
                    // new "abc " with confirm "abc " does not, because "abc " is compared with
                    // "abc".
                    if (newPwdStr.equals(confirPwdStr.trim())) {
                        pwdNotSameLl.setVisibility(View.GONE);
                        resetNewPwd(newPwdStr);
                    } else {
                        pwdNotSameLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    /**
     * 重置新密码
     */
    private void resetNewPwd(final String newPwdStr) {
        showProgressDialog("正在重置密码...");
        Logic.get().resetPwd(newPwdStr, userVerToken, new Logic.OnResetPwdResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                // On success the completion page is started and this activity is finished, so Back
                // from the completion page cannot return to this form.
                if (Result.checkResult(context, result, true)) {
                    ToastUtil.show(context, "重置修改成功");
                    startActivity(new Intent(ForgetpwdResetpwdActivity.this, ForgetpwdSuccessActivity.class));
                    finish();
                } else if (result.getCode() != null){
                    // For these four codes the callback returns without a toast. Any other
                    // non-null code shows the server's message, and a null code shows nothing.
                    if ("600".equals(result.getCode()))
                        return;
                    else if ("AUTH_ANOTHERNEW".equals(result.getCode()))
                        return;
                    else if ("AUTH_EXPIRED".equals(result.getCode()))
                        return;
                    else if ("S3".equals(result.getCode()))
                        return;
                    else //其他错误信息
                        ToastUtil.show(context, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                // The progress dialog is also dismissed on a transport failure, so it is hidden
                // after either callback.
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

}
