/*
 * Lets a signed-in user change the password. A shared watcher enables the confirm button only once
 * all three fields are non-empty. The click handler checks the old password against App.account,
 * checks the new password and its confirmation, then calls setNewPwd. On a successful
 * Logic.editPassword response, setNewPwd replaces App.account with the new password, saves the
 * account, user and user data with FileUtil, and closes the screen.
 */
package cn.selmemex.onlineexam.activity;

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
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;

public class ChangePwdActivity extends BaseActivity {

    private final static String TAG = "ChangePwdActivity";

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.old_pwd_et)
    EditText oldPwdEt;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.confirm_new_pwd_et)
    EditText confirmNewPwdEt;
    @BindView(R.id.old_pwd_error_ll)
    LinearLayout oldPwdErrorLl;
    @BindView(R.id.pwd_not_same_ll)
    LinearLayout pwdNotSameLl;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

        titleTv.setText("修改密码");
        // Starts disabled because all fields start empty and the watcher runs only on a text
        // change.
        confirmBtn.setEnabled(false);

        // textWatcher is a field set when the activity object is built, so it already exists here
        // even though it is declared below.
        oldPwdEt.addTextChangedListener(textWatcher);
        newPwdEt.addTextChangedListener(textWatcher);
        confirmNewPwdEt.addTextChangedListener(textWatcher);
    }

    /**
     * Shared by the three fields, so any edit re-checks all of them.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(oldPwdEt.getText().toString()) || TextUtils.isEmpty(newPwdEt.getText().toString())
                    || TextUtils.isEmpty(confirmNewPwdEt.getText().toString())) {
                confirmBtn.setEnabled(false);
            } else {
                confirmBtn.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setNewPwd(final String newPwd) {
        showProgressDialog("正在修改密码...");

        // The current password sent is the one held in App.account, which the click handler has
        // just matched against the typed old password.
        Logic.get().editPassword(App.account.getPasswords(), newPwd, new Logic.OnEditPasswordResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                // Results with the listed codes get no toast here; other results that carry a code
                // show the server message and keep the screen open.
                if (Result.checkResult(context, result, true)) {
                    ToastUtil.show(context, result.getMsg());

                    // Keeps the same account name with the new password so the saved login matches
                    // the server. The saves write under the keys last_login_acount, user and
                    // user_data.
                    App.account = new Account(App.account.account, newPwd);
                    FileUtil.saveObjectToFile(context, "last_login_acount", App.account);
                    FileUtil.saveObjectToFile(context, "user", App.user);
                    FileUtil.saveObjectToFile(context, "user_data", App.userData);

                    finish();
                } else if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())) {
                    ToastUtil.show(context, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    @OnClick({R.id.title_back_iv, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.confirm_btn:
                String oldPwd = oldPwdEt.getText().toString();
                // The old password is checked locally against App.account before any request, and
                // with no account every attempt shows the error panel.
                if (App.account == null || !oldPwd.equals(App.account.getPasswords())) {
                    oldPwdErrorLl.setVisibility(View.VISIBLE);
                    return;
                } else {
                    oldPwdErrorLl.setVisibility(View.GONE);
                }

                String newPwd = newPwdEt.getText().toString();
                String confirmPwd = confirmNewPwdEt.getText().toString();
                // Nothing more happens when CustomUtil.isPwdValid rejects the new password. Only
                // the confirmation is trimmed before comparing, so a new password "abc" with
                // confirmation "abc " passes.
                if (CustomUtil.isPwdValid(this, newPwd)) {
                    if (!newPwd.equals(confirmPwd.trim())) {
                        pwdNotSameLl.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        pwdNotSameLl.setVisibility(View.GONE);
                    }

                    setNewPwd(newPwd);
                }
                break;
        }
    }
}
