/*
 * Runs a password reset over SMS for a phone number: the user requests a code, then submits the
 * code with a new password entered twice. The send button click stores the phone number and calls
 * sendVcode, which keeps the server's code in retCheckNum and starts a countdown thread. That
 * thread clears isSendSuccess while it runs and sends one message per second to the handler, which
 * writes the remaining seconds on the button. The confirm button compares the typed phone number
 * and code against that stored state before resetNewPwd submits the change.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SendVcodeRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

public class FindPwdActivity extends BaseActivity {
    private static final String TAG = "FindPwdActivity";

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.vcode_et)
    EditText vcodeEt;
    @BindView(R.id.send_vcode_btn)
    Button sendVcodeBtn;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.new_pwd_visible_cb)
    CheckBox newPwdVisibleCb;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.confirm_pwd_visible_cb)
    CheckBox confirmPwdVisibleCb;
    @BindView(R.id.back_iv)
    ImageView backIv;

    /**
     * phoneNo is set when a code is requested, and retCheckNum when the server answers. checkNum
     * and newPwd are assigned inside the confirm click's conditions and then read by resetNewPwd.
     */
    private String phoneNo, checkNum, newPwd, retCheckNum;
    /**
     * Starts true, so the first send is allowed. The countdown sets it false for its whole run and
     * true again only if the run finishes. The confirm check therefore treats a true value as an
     * expired code.
     */
    private boolean isSendSuccess = true;
    private static final int MSG_CONTROL_SEND = 22;
    private Thread controlSendThread;
    /**
     * Builds the send button's label from the countdown messages: a positive arg1 such as 42 shows
     * "42s", and 0 restores the original label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_CONTROL_SEND == msg.what) {
                if (msg.arg1 != 0) {
                    sendVcodeBtn.setText(msg.arg1 + "s");
                } else {
                    sendVcodeBtn.setText("获取验证码");
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

        // Both checkbox listeners switch between plain and masked text. They then move the cursor
        // back after the last character so typing continues at the end.
        newPwdVisibleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    newPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdStr = newPwdEt.getText().toString();
                if (!TextUtils.isEmpty(pwdStr)) {
                    Selection.setSelection(newPwdEt.getText(), pwdStr.length());
                }
            }
        });
        confirmPwdVisibleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirmPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdStr = confirmPwdEt.getText().toString();
                if (!TextUtils.isEmpty(pwdStr)) {
                    Selection.setSelection(confirmPwdEt.getText(),pwdStr.length());
                }
            }
        });
    }

    @OnClick({R.id.back_iv,R.id.send_vcode_btn,2131231667,2131231069,R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.confirm_btn:
                // The checks run in order and stop at the first failure. An empty phoneNo means no
                // code was ever requested. The typed number must still equal the one the code was
                // sent to. A code must be typed, the countdown must still be running, and the code
                // must match the server's. The two passwords must also match before the reset is
                // sent.
                String editPhone = phoneEt.getText().toString();
                if(TextUtils.isEmpty(editPhone)){
                    ToastUtil.show(context,"请输入手机号码");
                }else if(TextUtils.isEmpty(phoneNo)){
                    ToastUtil.show(context,"验证码错误");
                }else if(!TextUtils.isEmpty(phoneNo)&&!editPhone.equals(phoneNo)){
                    ToastUtil.show(context,"请输入正确的手机号码");
                }else if(vcodeEt.getText().length()==0) {
                    ToastUtil.show(context,"请输入验证码");
                }else if (isSendSuccess){
                    ToastUtil.show(context,"验证码已过期");
                }else if (!checkCode(checkNum = vcodeEt.getText().toString())){
                    ToastUtil.show(context, "验证码超时或错误,请尝试重新发送");
                }else if (CustomUtil.isPwdValid(this, newPwd = newPwdEt.getText().toString())){
                    if(!newPwd.equals(confirmPwdEt.getText().toString())){
                        ToastUtil.show(context,"两次输入的密码不同");
                    }else {
                        resetNewPwd();
                    }
                }
                break;
            case R.id.send_vcode_btn:
                // While the countdown runs, a second request is refused.
                if (!isSendSuccess) {
                    ToastUtil.show(context, "验证码已发送");
                    return;
                }
                // Only the length is checked here: any 11-character entry is accepted and copied
                // into phoneNo before sending.
                if(phoneEt.getText().length()!=11){
                    ToastUtil.show(context,"请输入正确的手机号码");
                }else {
                    phoneNo = phoneEt.getText().toString();
                    sendVcode();
                }
                break;
        }
    }
    /**
     * Returns false if either code is null. Otherwise it ignores letter case, so "a1b2" matches
     * "A1B2".
     */
    private boolean checkCode(String inputCheck){
        return inputCheck!=null
                &&retCheckNum!=null
                &&inputCheck.equalsIgnoreCase(retCheckNum);
    }
    private void sendVcode(){
        // Without a network connection it shows a message and returns before any dialog is opened.
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }
        showProgressDialog("正在发送验证码...");
        Logic.get().sendVcode(phoneNo, new Logic.OnSendVcodeResult() {
            @Override
            public void onResDataResult(SendVcodeRet result) {
                hideProgressDialog();
                if (Result.checkResult(FindPwdActivity.this, result, true)) {
                    retCheckNum = result.getVcode();
                    controlSendThread = new ThreadForControlSend();
                    controlSendThread.start();
                } else {
                    // These error codes return without a message, and every other failure shows
                    // the server's message.
                    if (result.getCode() == null
                            || "600".equals(result.getCode())
                            || "AUTH_ANOTHERNEW".equals(result.getCode())
                            || "AUTH_EXPIRED".equals(result.getCode())
                            || "S3".equals(result.getCode())
                            || "AUTH_ANOTHERNEW".equals(result.getCode())
                            || "AUTH_EXPIRED".equals(result.getCode())) {
                        return;
                    } else {
                        ToastUtil.show(FindPwdActivity.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(FindPwdActivity.this, R.string.net_connect_error);
            }
        });
    }
    /**
     * Counts from 300 down to 0 and sleeps one second before each message. The button shows "300s"
     * after the first second and resets after about 301 seconds.
     */
    private class ThreadForControlSend extends Thread {

        public ThreadForControlSend() {
            super(new Runnable() {
                @Override
                public void run() {
                    isSendSuccess = false;
                    for (int countDown = 300; countDown > -1; countDown--) {
                        Message msg = Message.obtain();
                        msg.what = MSG_CONTROL_SEND;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                        msg.arg1 = countDown;
                        handler.sendMessage(msg);
                    }
                    isSendSuccess = true;
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops queued label updates so none reach the views of a
        // destroyed activity.
        if (controlSendThread != null) {
            controlSendThread.interrupt();
        }
        handler.removeMessages(MSG_CONTROL_SEND);
        super.onDestroy();
    }

    private void resetNewPwd(){
        showProgressDialog("正在重置密码...");
        // Sends the values captured during the confirm checks, so the phone number is the one the
        // code was requested for.
        Logic.get().resetNewPwd(phoneNo, checkNum, newPwd, new Logic.OnResetNewPwdResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    ToastUtil.show(FindPwdActivity.this,result.getMsg());
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // LoginActivity in the task, returning the user to that login screen.
                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
                        // Falls back to a fixed failure text when the server gives no message.
                        ToastUtil.show(FindPwdActivity.this, result.getMsg() == null ?"密码设置失败":result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(FindPwdActivity.this, "密码设置失败，请重试");
            }
        });
    }
}
