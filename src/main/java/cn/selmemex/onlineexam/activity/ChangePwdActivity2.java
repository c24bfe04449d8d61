/*
 * Lets a signed-in user set a new password by typing it twice. A single text watcher keeps the
 * confirm button enabled only while both fields hold text. On confirm, the new password is checked
 * for validity and then against the trimmed confirmation; a mismatch shows a warning row. A match
 * sends the change to the server. On success the cached account gets the new password, the account
 * and user objects are saved to files, and the app restarts at the home screen in a fresh task.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import cn.selmemex.onlineexam.utils.file.FileUtil;

public class ChangePwdActivity2 extends BaseActivity {

    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.pwd_not_same_ll)
    LinearLayout pwdNotSameLl;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.confirm_new_pwd_et)
    EditText confirmNewPwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd2);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

        titleTv.setText("修改密码");
        // Both fields start empty, so the button starts disabled to match what the watcher would
        // decide.
        confirmBtn.setEnabled(false);

        // The same watcher is attached to both fields, so an edit in either one re-evaluates the
        // pair.
        newPwdEt.addTextChangedListener(textWatcher);
        confirmNewPwdEt.addTextChangedListener(textWatcher);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this watcher is
     * already non-null when onCreate attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields rather than the changed text `s`. For example, new "a" with an
            // empty confirmation leaves the button disabled. isEmpty does not trim, so a field
            // holding only spaces counts as filled.
            if (!TextUtils.isEmpty(newPwdEt.getText().toString()) && !TextUtils.isEmpty(confirmNewPwdEt.getText().toString())) {
                confirmBtn.setEnabled(true);
            } else {
                confirmBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick({R.id.title_back_iv, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.confirm_btn:
                String newPwd = newPwdEt.getText().toString();
                String confirmPwd = confirmNewPwdEt.getText().toString();
                // If validation returns false nothing more happens here, and the mismatch row
                // keeps whatever visibility it already had.
                if (CustomUtil.isPwdValid(this, newPwd)) {
                    // Only the confirmation is trimmed. New "abc" with confirmation "abc "
                    // matches, but new "abc " with confirmation "abc" does not.
                    if (!newPwd.equals(confirmPwd.trim())) {
                        pwdNotSameLl.setVisibility(View.VISIBLE);
                    } else {
                        pwdNotSameLl.setVisibility(View.GONE);
                        // The untrimmed text of the first field is what gets sent.
                        setNewPwd(newPwd);
                    }
                }
                break;
            default:
        }
    }

    private void setNewPwd(String newPwd) {
        // The dialog is hidden in both callbacks, so it closes whether the request succeeds or
        // fails.
        showProgressDialog("正在修改密码...");
        Logic.get().resetpwdwithname(newPwd, new Logic.OnNewPasswordResult() {
            @Override
            public void onResDataResult(Result ret) {
                hideProgressDialog();
                if (Result.checkResult(context, ret, true)) {
                    // Keeps the account name and replaces only the password. The object is rebuilt
                    // before saving, so the file holds the new password.
                    App.account = new Account(App.account.account, newPwd);
                    FileUtil.saveObjectToFile(context, "last_login_acount", App.account);
                    FileUtil.saveObjectToFile(context, "user", App.user);
                    FileUtil.saveObjectToFile(context, "user_data", App.userData);

                    // NEW_TASK together with CLEAR_TASK discards the existing back stack,
                    // including this screen, so back cannot return here.
                    Intent intent = new Intent(ChangePwdActivity2.this, HomeActivityLocal.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                Toast.makeText(ChangePwdActivity2.this, "修改密码失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true. Every other key reports false, so it is not
        // treated as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 手机返回
            finish();
            return true;
        }
        return false;
    }
}
