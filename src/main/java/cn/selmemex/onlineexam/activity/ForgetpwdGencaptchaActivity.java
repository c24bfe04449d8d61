/*
 * Gets a password reset started with an account name and an image captcha. The captcha is fetched
 * once on creation and again on each tap of the image. Its ciphertext is kept in a field and sent
 * back with the typed answer and account name. The "next" button stays disabled until both fields
 * have text. The server's verflag then decides the outcome, and only a result of 1 moves on to
 * ForgetpwdVcodeActivity with the bound phone number and a verification token.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ForgetpwdGencaptchaRet;
import cn.selmemex.onlineexam.entity.ForgetpwdVercaptchaRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.dialog.OneBtnDialog;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.base64tobitmap.Base64Util;
import cn.selmemex.onlineexam.utils.log.Logger;

public class ForgetpwdGencaptchaActivity extends BaseActivity {
    private static final String TAG = "ForgetpwdGencaptchaActivity";
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.cipher_text_iv)
    ImageView cipherTextIv;
    @BindView(R.id.cipher_text_et)
    EditText cipherTextEt;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Holds the ciphertext from the latest fetch. forgetpwdVercaptcha sends it, so the answer is
     * always checked against the most recently requested image.
     */
    private String ciphertext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_gencaptcha);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

        titleTv.setText("重置密码");

        // The button starts disabled. The shared watcher turns it on once both fields hold text.
        // The watcher field is already built here because field initializers run before onCreate.
        nextTv.setEnabled(false);
        accountEt.addTextChangedListener(textWatcher);
        cipherTextEt.addTextChangedListener(textWatcher);

        forgetpwdGencaptcha();
    }

    @OnClick({R.id.cipher_text_iv, R.id.next_tv, R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cipher_text_iv:
                forgetpwdGencaptcha();
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.next_tv:
                String name = accountEt.getText().toString();
                String cipherText = cipherTextEt.getText().toString();
                // The watcher already gates the button, but these checks still stop an empty name
                // or answer before any request is made.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(this, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(cipherText)) {
                    ToastUtil.show(this, "请输入验证码");
                    return;
                }
                forgetpwdVercaptcha(cipherText, name);
                break;
        }
    }

    private void forgetpwdGencaptcha() {
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }
        showProgressDialog("正在获取校验码...");
        // The two sizes are given in dp and converted to pixels for the device density before
        // being sent.
        Logic.get().forgetpwdGencaptcha(4, Util.dp2px(this, 35), Util.dp2px(this, 85), new Logic.OnForgetpwdGencaptchaResult() {
            @Override
            public void onResDataResult(ForgetpwdGencaptchaRet result) {
                hideProgressDialog();
                if (Result.checkResult(ForgetpwdGencaptchaActivity.this, result, true)) {
                    if (result != null && result.getData() != null) {
                        // The ciphertext is stored even when empty, but the image is replaced only
                        // when it is non-empty. An empty answer therefore leaves the previous
                        // picture on screen.
                        ciphertext = result.getData().getCiphertext();
                        if (!TextUtils.isEmpty(ciphertext)) {
                            Logger.d(TAG, "forgetpwdGencaptcha","string=" + result.getData().getImgBase64());
                            cipherTextIv.setImageBitmap(Base64Util.Base64ToBitMap(result.getData().getImgBase64()));
                        }
                    }
                } else {
                    // Failures with these codes end silently, and other failures show the server's
                    // message.
                    if (result.getCode() == null
                            || "600".equals(result.getCode())
                            || "AUTH_ANOTHERNEW".equals(result.getCode())
                            || "AUTH_EXPIRED".equals(result.getCode())
                            || "S3".equals(result.getCode())
                            || "AUTH_ANOTHERNEW".equals(result.getCode())
                            || "AUTH_EXPIRED".equals(result.getCode())) {
                        return;
                    } else {
                        ToastUtil.show(ForgetpwdGencaptchaActivity.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(ForgetpwdGencaptchaActivity.this, R.string.net_connect_error);
            }
        });
    }

    private void forgetpwdVercaptcha(String inputcode, String username) {
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }
        showProgressDialog("正在认证相关信息...");
        Logic.get().forgetpwdVercaptcha(ciphertext, inputcode, username, new Logic.OnForgetpwdVercaptchaResult() {
            @Override
            public void onResDataResult(ForgetpwdVercaptchaRet result) {
                hideProgressDialog();
                if (Result.checkResult(ForgetpwdGencaptchaActivity.this, result, true)) {
                    if (result != null && result.getData() != null) {
                        // Code 1 opens the SMS step with the phone number and token as extras.
                        // Code 0 means a wrong answer, 2 an unknown user and 3 an account with no
                        // bound phone. Any other value does nothing.
                        int verflag = result.getData().getVerflag();
                        if (verflag == 3) {
                            showOneBtnDialog("该账号未绑定手机号码");
                        } else if (verflag == 0) {
                            ToastUtil.show(ForgetpwdGencaptchaActivity.this, "验证码不正确");
                        } else if (verflag == 1) {
                            Intent forgetpwdVcodeIntent = new Intent(ForgetpwdGencaptchaActivity.this, ForgetpwdVcodeActivity.class);
                            forgetpwdVcodeIntent.putExtra("phone_num", result.getData().getPhoneNumber());
                            forgetpwdVcodeIntent.putExtra("user_ver_token", result.getData().getUserVerToken());
                            startActivity(forgetpwdVcodeIntent);
                        } else if (verflag == 2) {
                            ToastUtil.show(ForgetpwdGencaptchaActivity.this, "表示用户不存在");
                        }
                    }
                } else {
                    if (result.getCode() == null
                            || "600".equals(result.getCode())
                            || "AUTH_ANOTHERNEW".equals(result.getCode())
                            || "AUTH_EXPIRED".equals(result.getCode())
                            || "S3".equals(result.getCode())
                            || "AUTH_ANOTHERNEW".equals(result.getCode())
                            || "AUTH_EXPIRED".equals(result.getCode())) {
                        return;
                    } else {
                        ToastUtil.show(ForgetpwdGencaptchaActivity.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(ForgetpwdGencaptchaActivity.this, R.string.net_connect_error);
            }
        });
    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Both fields are read on each change because one watcher serves both inputs. The
            // button is enabled only when neither is empty.
            if (!TextUtils.isEmpty(accountEt.getText().toString())
                    && !TextUtils.isEmpty(cipherTextEt.getText().toString())) {
                nextTv.setEnabled(true);
            } else {
                nextTv.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Shows a one-button notice. The button's handler does nothing, so the dialog only
     * acknowledges the message.
     */
    private void showOneBtnDialog(String content){
        new OneBtnDialog(context, content, "我知道了", R.style.MyDialogStyle, new OneBtnDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {

            }
        }).show();
    }
}
