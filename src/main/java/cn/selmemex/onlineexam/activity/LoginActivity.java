/*
 * Runs the login screen. On creation it clears stored user info, restores the last saved account
 * from a file into the fields, and keeps the login button enabled or disabled as the fields and
 * the license checkbox change. A login click checks the network and the license box, then requests
 * appclientDocUrl and, on any success, userLogin. A successful login stores the user type in MMKV
 * and saves the account through CustomUtil, then opens either the change-password screen or the
 * home screen. The agreement links fetch a document URL and open it in a web page, behind the same
 * progress dialog used for login.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.entity.AppclientDocUrlRet;
import cn.selmemex.onlineexam.entity.ModuleListRet;
import cn.selmemex.onlineexam.entity.ModulelistBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UserLoginRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.AndroidBug5497Workaround;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The login button's enabled state is written by three listeners and by onCreate, and whichever
 * one ran last decides it.
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.pwd_visible_cb)
    CheckBox pwdVisibleCb;
    @BindView(R.id.input_gone_v)
    View inputGoneV;
    @BindView(R.id.license_cb)
    CheckBox licenseCb;
    @BindView(R.id.login_root_fl)
    ScrollView loginRootFl;
    /**
     * Loaded once in onCreate from the file key "last_login_acount" and only used to prefill the
     * two fields; null when nothing was saved.
     */
    private Account lastLoginAccount;//上一次登錄的帳號密碼

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registered right after setContentView, so the layout it watches already exists.
        new AndroidBug5497Workaround(this).addOnGlobalLayoutListener();//解決軟鍵盤遮擋問題
        // Must run after setContentView and before anything below touches the @BindView fields,
        // which are null until bound.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        // Clears stored user info every time this screen is created, before the last account is
        // read back.
        CustomUtil.clearUserInfo();
        // The cast assumes the file holds an Account; a null result leaves both fields empty and
        // the button disabled.
        lastLoginAccount = (Account) FileUtil.getObjFromFile(this, "last_login_acount");
        if (lastLoginAccount != null) {
            // The fields are filled before the watchers are attached, so the account watcher does
            // not clear the restored password.
            accountEt.setText(lastLoginAccount.account);
            pwdEt.setText(lastLoginAccount.getPasswords());
            // The button starts enabled only when both the restored account and the restored
            // password are non-empty.
            if (TextUtils.isEmpty(lastLoginAccount.account) || TextUtils.isEmpty(lastLoginAccount.getPasswords())) {
                loginBtn.setEnabled(false);
            } else {
                loginBtn.setEnabled(true);
            }
        } else {
            loginBtn.setEnabled(false);
        }

        //监听账号框为空
        accountEt.addTextChangedListener(textWatcher);
        // On EMUI with API 26 or later, the input type becomes plain text, and masking comes only
        // from the transformation method, which the visibility checkbox swaps.
        if (CustomUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pwdEt.setInputType(InputType.TYPE_CLASS_TEXT);
            pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        //监听密码框
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //edittext内容有变化时，若有一项为空，则登录按钮不能按下
                if (TextUtils.isEmpty(pwdEt.getText().toString()) || TextUtils.isEmpty(accountEt.getText().toString())) {
                    loginBtn.setEnabled(false);
                } else {
                    loginBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        pwdVisibleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Showing the password only swaps the transformation method; the text itself
                    // is not changed.
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String passwordFirst = pwdEt.getText().toString();
                if (!TextUtils.isEmpty(passwordFirst)) {
                    // Puts the cursor back at the end of a non-empty password after the
                    // transformation swap.
                    Selection.setSelection(pwdEt.getText(), passwordFirst.length());
                }
            }
        });
        licenseCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets the button from the checkbox alone, whatever the fields hold; the next edit
                // in either field recomputes it.
                if (isChecked) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });

    }

    /**
     * Account-field watcher. Any change to the account clears the password and disables the
     * button, so a restored password never stays paired with a different account.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the password also fires the password watcher, which disables the button
            // again.
            pwdEt.setText("");
            loginBtn.setEnabled(false);

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * One handler for the login button, the forgot-password link and the three agreement links.
     */
    @OnClick({R.id.login_btn, R.id.find_pwd, R.id.license_tv, R.id.privacy_tv, R.id.child_license_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn://登录
                // With the license unchecked, nothing is sent, and the toast asks the user to
                // accept all three documents.
                if (licenseCb.isChecked()) {
                    login();
                } else {
                    ToastUtil.show(this, "请先勾选同意《用户协议》《隐私政策》与《儿童隐私保护政策》");
                }

                break;
            case R.id.find_pwd:
                startActivity(new Intent(context, ForgetpwdGencaptchaActivity.class));
                break;

            //用户协议
            case R.id.license_tv:
                // The docType string is passed unchanged to Logic.appclientDoc; the title is shown
                // on the web page.
                getAppclientDoc("USER_AGREEMENT", "用户协议");
                break;
            //隐私政策
            case R.id.privacy_tv:
                getAppclientDoc("PRIVACY_POLICY", "隐私政策");
                break;
            //儿童隐私保护政策
            case R.id.child_license_tv:
                getAppclientDoc("KID_PRIVACY_PROTECTION_POLICY", "儿童隐私保护政策");
                break;
        }
    }

    private void login() {
        // The network check comes first, so no dialog appears when offline.
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }
        String usename = accountEt.getText().toString();
        String userpwd = pwdEt.getText().toString();
        // Checked again here because the license checkbox can enable the button while a field is
        // empty.
        if (usename.length() == 0 || userpwd.length() == 0)//帳號或者密碼输入为空
        {
            ToastUtil.show(this, R.string.password_or_account_error);
            return;
        }
        // Login continues through the agreement-version request rather than calling userLogin
        // directly.
        getAgreementVersion(usename, userpwd);
    }


    /**
     * 显示隐私协议
     *
     * @param docType 文档类型  PRIVACY_POLICY 隐私政策  USER_AGREEMENT 用户协议 KID_PRIVACY_PROTECTION_POLICY 儿童隐私保护政策
     * @param title   标题
     */
    private void getAppclientDoc(final String docType, final String title) {
        // The dialog is hidden in both callbacks, on success before the web page opens and on
        // failure before the toast.
        showProgressDialog("正在获取相关信息...");
        Logic.get().appclientDoc(docType, new Logic.OnAppclientDocResult() {
            @Override
            public void onResDataResult(String url) {
                hideProgressDialog();
                CustomUtil.skip2WebActivity(LoginActivity.this, url, title);
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(LoginActivity.this, R.string.net_connect_error);
            }
        });
    }

    private void getAgreementVersion(final String username, final String userpwd) {
        showProgressDialog("正在登录...");
        // Sends the username with an empty second argument. The returned AppclientDocUrlRet is not
        // inspected: any success goes straight to requestLogin.
        Logic.get().appclientDocUrl(username, "", new Logic.OnAppclientDocUrlResult() {
            @Override
            public void onResDataResult(AppclientDocUrlRet result) {
                // Hidden here, so the actual login request below runs without a visible dialog.
                hideProgressDialog();
                requestLogin(username, userpwd);
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(LoginActivity.this, R.string.net_connect_error);
            }
        });
    }

    /**
     * 再次签署隐私协议
     *
     * @param version 最新版本 version
     */
    private void lookagreementinfo(String version, final String username, final String userpwd) {
        // On success it logs in with the same credentials; on failure it hides the dialog and
        // shows the connection error.
        Logic.get().lookagreementinfo(new Logic.OnLookagreementinfoResult() {
            @Override
            public void onResDataResult(Result result) {
                requestLogin(username, userpwd);
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(LoginActivity.this, R.string.net_connect_error);
            }
        });
    }


    private void requestLogin(final String username, final String userpwd) {
        // The third argument is always false from this screen.
        Logic.get().userLogin(username, userpwd, false, new Logic.OnUserLoginResult() {
            @Override
            public void onResDataResult(UserLoginRet result) {
                // Hidden first, so neither branch below leaves the dialog open.
                hideProgressDialog();
                if (Result.checkResult(LoginActivity.this, result, true)) {//登录请求成功
                    //定义用户类型
                    MMKV.defaultMMKV().encode("usertypeCode", result.getData().getUser().getUsertypeCode());
                    Account account = new Account(username, userpwd);
                    //登录成功。判断是否需要显示修改密码，显示就跳修改密码页面，否则跳主页面
                    if (result.getData().isShowModifyPwd()) {
                        CustomUtil.save(LoginActivity.this, account, result.getData(), false);//记录帐号密码，不记录登录状态
                        Intent mIntent = new Intent(LoginActivity.this, ChangePwdActivity2.class);
                        startActivity(mIntent);
                    } else {
                        // The normal path saves credentials and the login info with the logged-in
                        // flag, then finishes so Back does not return to login.
                        CustomUtil.save(LoginActivity.this, account, result.getData(), true);//记录登录的帐号密码与登录信息
                        //进入主页
                        Intent intent = new Intent(context, HomeActivityLocal.class);
                        startActivity(intent);
                        finish();
                    }


                } else {
                    //这几种返回码不提示错误信息
                    if (result.getCode() != null &&
                            !"600".equals(result.getCode()) &&
                            !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                            !"S3".equals(result.getCode())) {

                        ToastUtil.show(LoginActivity.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(LoginActivity.this, R.string.net_connect_error);
            }
        });

    }

    /**
     * 密码是否匹配
     *
     * @param pwd
     * @return
     */
    private boolean isPwdMatch(String pwd) {
        //8-20位字母数字组合，必须含数字和大写字母
        return Pattern.compile("^(?=.*?[A-Za-z]+)(?=.*?[0-9]+)(?=.*?[A-Z])[\\da-zA-Z]{8,20}$").matcher(pwd).matches();
    }

    /**
     * 进入绑定页面
     */
    private void getModuleUrl(final String status) {
        // Shows a dialog and requests the module list to find the binding or school-selection page
        // for the given status.
        showProgressDialog("正在加载绑定页面...");
        Logic.get().moduleList(new Logic.OnModuleListResult() {
            @Override
            public void onResDataResult(ModuleListRet result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    List<ModulelistBean> modulelist = result.getModulelist();
                    Logger.d(TAG, "getModuleUrl", "modulelist=" + modulelist);
                    // Takes the first module whose code fits the status: "NEEDBIND" matches
                    // "DIGITUSER_BIND", and "NEEDSELECTSCHOOL" matches "USER_SELECTSCHOOL". It
                    // opens that module's URL and finishes this screen. If nothing matches, the
                    // screen stays as it is.
                    for (ModulelistBean item : modulelist) {
                        if (!TextUtils.isEmpty(item.getModulecode())) {
                            if (("NEEDBIND".equals(status) && "DIGITUSER_BIND".equals(item.getModulecode())
                                    || "NEEDSELECTSCHOOL".equals(status) && "USER_SELECTSCHOOL".equals(item.getModulecode()))) {
                                String url = item.getModuleurl();
                                CustomUtil.skip2WebActivity(LoginActivity.this, url);
                                finish();
                                break;
                            }
                        }
                    }
                } else {
                    // A null result gets the generic connection error; otherwise the server's
                    // message is shown.
                    if (result == null) {
                        ToastUtil.show(context, R.string.net_connect_error);
                    } else {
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back both finishes the activity and ends the whole process with System.exit(0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
            return true;
        }
        // Other keys return false without reaching super, so the default key handling never sees
        // them.
        return false;
    }
}
