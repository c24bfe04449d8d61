/*
 * Checks an SMS code in the password-reset flow before handing the user's verification token to
 * the new-password screen. The token and a masked phone number come from the launching intent. The
 * send button asks the server to text a code, and on success it starts a background thread that
 * counts down 60 seconds, posting each second to a main-thread handler that relabels the button.
 * Three flags shared between that thread and the UI run the cycle: isCountdown blocks resending,
 * hasVerifyVcodeSuccess ends the countdown early after a correct code, and hasCancel stops it when
 * the page is left.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

/**
 * 忘记密码：验证码验证页
 */

public class ForgetpwdVcodeActivity extends BaseActivity {
    private static final String TAG = "ForgetpwdVcodeActivity";

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.phone_num_tv)
    TextView phoneNumTv;

    @BindView(R.id.vcode_et)
    EditText vcodeEt;

    @BindView(R.id.next_tv)
    TextView nextTv;

    @BindView(R.id.send_vcode_tv)
    TextView sendVcodeTv;

    private String phoneNum; //手机号，本页面用于展示手机号
    /**
     * Read from the "user_ver_token" extra, sent with both the send and the verify requests, and
     * forwarded to the reset screen.
     */
    private String userVerToken;

    private boolean isCountdown = false; //是否处于60秒倒计时中
    private boolean hasVerifyVcodeSuccess = false; //用户是否已验证通过手机验证码
    private boolean hasCancel = false; //用户是否已退出本页面，如果是，则终止倒计时线程

    /**
     * MSG_CONTROL_SEND carries the remaining seconds in arg1; MSG_VERIFY_SUCCESS carries nothing
     * and only restores the send label.
     */
    private static final int MSG_CONTROL_SEND = 0x00;
    private static final int MSG_VERIFY_SUCCESS = 0x01;

    /**
     * Created during activity construction on the main thread, so the countdown thread changes
     * sendVcodeTv only by posting messages here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CONTROL_SEND:
                    // An arg1 of 60 down to 1 shows "Ns后重发" in the waiting color. The final 0
                    // restores the original label and color, which marks the end of the cooldown.
                    if (msg.arg1 != 0) {
                        sendVcodeTv.setText(msg.arg1 + "s后重发");
                        sendVcodeTv.setTextColor(0xFFC2C7D1);
                    } else {
                        sendVcodeTv.setText("获取验证码");
                        sendVcodeTv.setTextColor(0xFF5197FF);
                    }
                    break;

                case MSG_VERIFY_SUCCESS:
                    sendVcodeTv.setText("获取验证码");
                    sendVcodeTv.setTextColor(0xFF5197FF);
                    break;
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Next is enabled only while the code field is non-empty; onCreate disables it first
            // because the watcher reacts only to edits.
            if (TextUtils.isEmpty(vcodeEt.getText().toString())) {
                nextTv.setEnabled(false);
            } else {
                nextTv.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_vcode);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        titleTv.setText("重置密码");
        nextTv.setEnabled(false);
        vcodeEt.addTextChangedListener(textWatcher);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            phoneNum = intent.getStringExtra("phone_num"); //获取找回密码的手机号作为展示
            userVerToken = intent.getStringExtra("user_ver_token"); //获取找回密码的用户验证令牌
            phoneNumTv.setText(CustomUtil.getMobileInvisible(phoneNum)); //展示部分隐藏的手机号
        }
    }

    @OnClick({R.id.title_back_iv, R.id.send_vcode_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv: //退出找回密码页面
                // Setting hasCancel before finish lets a running countdown thread see it on its
                // next pass and stop posting to this page.
                hasCancel = true;
                finish();
                break;

            case R.id.send_vcode_tv: //发送验证码
                // While a countdown runs, the request is refused with a toast, so at most one code
                // can be requested per cooldown.
                if (isCountdown) { //验证码发送冷却时间未到
                    ToastUtil.show(context, "验证码已发送");
                    return;
                } else {
                    sendVcode(); //发送验证码
                }
                break;

            case R.id.next_tv: //下一步
                if (TextUtils.isEmpty(vcodeEt.getText().toString())) {
                    ToastUtil.show(context, "请输入验证码");
                } else { //验证验证码
                    hideInputMethod();
                    verifyVcode();
                }
                break;
        }
    }

    //如果用户点击返回按钮退出，则同样作取消处理
    @Override
    public void onBackPressedSupport() {
        // The system Back key takes the same cancel path as the title back icon, so the countdown
        // also stops this way.
        hasCancel = true;
        super.onBackPressedSupport();
    }

    /**
     * 触发发送验证码：请求发送验证码至用户手机上
     */
    private void sendVcode() {
        // Connectivity is checked locally first, so no progress dialog or request is started
        // without a network.
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }
        showProgressDialog("正在发送验证码...");
        Logic.get().sendForgetpwdVcode(userVerToken, new Logic.OnSendForgetpwdVcodeResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(ForgetpwdVcodeActivity.this, result, true)) {
                    ToastUtil.show(ForgetpwdVcodeActivity.this, result.getMsg());
                    // Clearing the flag before starting the thread keeps a success left over from
                    // an earlier verification from ending the new countdown on its first pass.
                    hasVerifyVcodeSuccess = false;
                    // A countdown thread is started only here, after a successful send, and
                    // isCountdown then blocks further sends until that thread ends.
                    new ThreadForControlSend().start(); //启动验证码发送倒计时线程

                } else if (result.getCode() != null) {
                    // For the listed codes the callback returns silently. Any other non-null code
                    // shows the server's message.
                    if ("600".equals(result.getCode()))
                        return;
                    else if ("AUTH_ANOTHERNEW".equals(result.getCode()))
                        return;
                    else if ("AUTH_EXPIRED".equals(result.getCode()))
                        return;
                    else if ("S3".equals(result.getCode()))
                        return;
                    else if ("AUTH_ANOTHERNEW".equals(result.getCode()))
                        return;
                    else if ("AUTH_EXPIRED".equals(result.getCode()))
                        return;
                    else //其他错误信息
                        ToastUtil.show(ForgetpwdVcodeActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(ForgetpwdVcodeActivity.this, R.string.net_connect_error);
            }
        });
    }

    /**
     * 触发验证验证码
     */
    private void verifyVcode() {
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }
        showProgressDialog("正在验证验证码...");
        String verifyVcodeStr = vcodeEt.getText().toString();
        Logic.get().verifyForgetpwdVcode(verifyVcodeStr, userVerToken, new Logic.OnVerifyForgetpwdVcodeResult() {

            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(ForgetpwdVcodeActivity.this, result, true)) {//验证成功
                    //跳转至重新设置密码页
                    hasVerifyVcodeSuccess = true;
                    // Setting hasVerifyVcodeSuccess just above makes a running countdown stop and
                    // restore the send label on its next pass. If no countdown is running, the
                    // flag stays true until the next successful send clears it. This page is not
                    // finished, so Back from the reset screen returns here.
                    Intent intent = new Intent(ForgetpwdVcodeActivity.this, ForgetpwdResetpwdActivity.class);
                    intent.putExtra("user_ver_token", userVerToken); //传递用户验证令牌
                    startActivity(intent);
                } else if (result.getCode() != null) {
                    if ("600".equals(result.getCode()))
                        return;
                    else if ("AUTH_ANOTHERNEW".equals(result.getCode()))
                        return;
                    else if ("AUTH_EXPIRED".equals(result.getCode()))
                        return;
                    else if ("S3".equals(result.getCode()))
                        return;
                    else if ("AUTH_ANOTHERNEW".equals(result.getCode()))
                        return;
                    else if ("AUTH_EXPIRED".equals(result.getCode()))
                        return;
                    else //其他错误信息
                        ToastUtil.show(ForgetpwdVcodeActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(ForgetpwdVcodeActivity.this, R.string.net_connect_error);
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputMethod(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 验证码发送冷却线程
     */
    private class ThreadForControlSend extends Thread {
        public ThreadForControlSend() {
            super(new Runnable() {
                @Override
                public void run() {
                    isCountdown = true;
                    // The counter runs from 60 to 0, which is 61 passes. Each pass checks the
                    // flags, sleeps one second and then posts i. So "60s后重发" appears after the
                    // first second, and the label resets about 61 seconds after the start.
                    for (int i = 60; i > -1; i--) {
                        // On an early success, queued countdown messages are removed before
                        // MSG_VERIFY_SUCCESS is sent, so no stale "Ns" label can overwrite the
                        // restored one. The flag is also cleared for the next round.
                        if (hasVerifyVcodeSuccess) {
                            handler.removeMessages(MSG_CONTROL_SEND);
                            handler.sendEmptyMessage(MSG_VERIFY_SUCCESS);
                            isCountdown = false;
                            hasVerifyVcodeSuccess = false;
                            break;
                        }
                        // On cancel, queued messages are dropped and the loop ends without posting
                        // any reset message.
                        if (hasCancel) {
                            handler.removeMessages(MSG_CONTROL_SEND);
                            break;
                        }
                        Message msg = Message.obtain();
                        msg.what = MSG_CONTROL_SEND;
                        try {
                            // An interruption only prints the stack trace. The loop carries on and
                            // posts this second's message early.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        msg.arg1 = i;
                        handler.sendMessage(msg);
                    }
                    // Reached after every exit from the loop, so the send button becomes usable
                    // again whenever the thread ends.
                    isCountdown = false;
                }
            });
        }
    }
}
