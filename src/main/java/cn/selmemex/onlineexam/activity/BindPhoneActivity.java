/*
 * Walks the user through binding a phone number in up to three steps, held in step: verify a code
 * sent to the old number (1), send and verify a code for the new number (2), and show the result
 * (3). initData picks the starting step from the "old_num" extra, and refreshView shows the
 * matching panel. The click handler checks the input and calls the Logic send and verify methods,
 * whose callbacks move step forward. A successful send starts ThreadForControlSend, which posts
 * one-second ticks to handler so the resend label counts down. That thread reads
 * hasVerifyVcodeSuccess and hasCancel, which the callbacks and the back actions set, to stop
 * early.
 */
package cn.selmemex.onlineexam.activity;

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
import android.widget.LinearLayout;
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

public class BindPhoneActivity extends BaseActivity {

    private final static String TAG = "BindPhoneActivity";

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.check_old_num_ll)
    LinearLayout checkOldNumLl;
    @BindView(R.id.old_num_tv)
    TextView oldNumTv;
    @BindView(R.id.old_vcode_et)
    EditText oldVcodeEt;
    @BindView(R.id.old_send_vcode_tv)
    TextView oldSendVcodeTv;
    @BindView(R.id.old_next_tv)
    TextView oldNextTv;

    @BindView(R.id.bind_num_ll)
    LinearLayout bindNumLl;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.vcode_et)
    EditText vcodeEt;
    @BindView(R.id.send_vcode_tv)
    TextView sendVcodeTv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    @BindView(R.id.bind_success_ll)
    LinearLayout bindSuccessLl;
    @BindView(R.id.bind_success_ins_tv)
    TextView bindSuccessInsTv;
    @BindView(R.id.bind_success_num_ins_tv)
    TextView bindSuccessNumInsTv;
    @BindView(R.id.bind_success_num_tv)
    TextView bindSuccessNumTv;

    /**
     * Message codes for handler: a countdown tick carrying the seconds left in arg1, and a signal
     * that a code was verified and both send labels should be reset.
     */
    private static final int MSG_CONTROL_SEND = 0;
    private static final int MSG_VERIFY_SUCCESS = 1;

    /**
     * True while a countdown thread runs; both send buttons refuse to request another code while
     * it is set.
     */
    private boolean isCountdown = false;
    /**
     * Set by the verify callbacks and read by the countdown thread, which ends the countdown on
     * its next loop pass and clears the flag again.
     */
    private boolean hasVerifyVcodeSuccess = false;
    private int step = 1;        //步骤
    private String oldNum;    //旧手机号
    /**
     * The number the new-number code was sent to. It is set only when the send button is pressed
     * with a non-empty field, and it is compared with the field before verifying.
     */
    private String phoneNo = null;
    /**
     * Read by the countdown thread so a running countdown stops once the user leaves by the back
     * icon or the back key.
     */
    private boolean hasCancel = false;      //整个流程是否已取消了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

        initData();
        refreshView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // Null or empty when no number is bound yet, which skips the old-number check.
            oldNum = intent.getStringExtra("old_num");
        }

        // The extra decides where the flow starts; starting at step 1 adds the old-number check
        // before the new-number panel.
        if (!TextUtils.isEmpty(oldNum)) {
            //若旧手机号不为空，则先验证旧手机号，再绑定新手机号
            step = 1;
            titleTv.setText("更换绑定手机");
            bindSuccessInsTv.setText("您已成功更换绑定手机！");
            bindSuccessNumInsTv.setText("新绑定的手机号为");
        } else {
            //若旧手机号为空，则直接绑定新手机号
            step = 2;
            titleTv.setText("绑定手机");
            bindSuccessInsTv.setText("您已成功绑定手机！");
            bindSuccessNumInsTv.setText("绑定的手机号为");
        }
    }

    /**
     * 这里是按照以下情况设计的：
     * 如果用户已绑定手机，则要先验证旧手机的验证码，
     * 验证成功后才可以更改、绑定新手机，此时要发送、验证新手机的验证码。
     * 即绑定手机，要经过三个位置，因此这时step=1
     * <p>
     * 如果用户之前没绑定手机号，则直接输入新手机号即可，因此这时step=2。
     * <p>
     * 绑定成功后的步骤为3
     */
    private void refreshView() {
        // Each step shows one panel and hides the other two. The watchers keep the next button
        // disabled until every field it needs is non-empty, and the click handler still checks the
        // same fields itself.
        if (step == 1) {
            checkOldNumLl.setVisibility(View.VISIBLE);
            // The old number is shown through CustomUtil.getMobileInvisible rather than as stored.
            oldNumTv.setText(CustomUtil.getMobileInvisible(oldNum));
            bindNumLl.setVisibility(View.GONE);
            bindSuccessLl.setVisibility(View.GONE);
            oldVcodeEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(oldVcodeEt.getText().toString())) {
                        oldNextTv.setEnabled(false);
                    } else {
                        oldNextTv.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (step == 2) {
            checkOldNumLl.setVisibility(View.GONE);
            bindNumLl.setVisibility(View.VISIBLE);
            bindSuccessLl.setVisibility(View.GONE);
            // One watcher serves both fields, so typing in either one re-checks both.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(phoneEt.getText().toString()) || TextUtils.isEmpty(vcodeEt.getText().toString())) {
                        nextTv.setEnabled(false);
                    } else {
                        nextTv.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };

            phoneEt.addTextChangedListener(textWatcher);
            vcodeEt.addTextChangedListener(textWatcher);
        } else if (step == 3) {
            checkOldNumLl.setVisibility(View.GONE);
            bindNumLl.setVisibility(View.GONE);
            bindSuccessLl.setVisibility(View.VISIBLE);
            // phoneNo is the number the verified code was sent to, which the click handler
            // required to match the field.
            bindSuccessNumTv.setText(phoneNo);
        }
    }

    @OnClick({R.id.title_back_iv, R.id.old_send_vcode_tv, R.id.old_next_tv, R.id.send_vcode_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        // isCountdown guards both send buttons so no second code is requested while a countdown
        // runs.
        switch (view.getId()) {
            case R.id.title_back_iv:
                // Lets a running countdown thread stop while the screen closes.
                hasCancel = true;
                finish();
                break;
            case R.id.old_send_vcode_tv:
                if (isCountdown) {
                    ToastUtil.show(context, "验证码已发送");
                    return;
                }

                sendOldVcode();
                break;
            case R.id.old_next_tv:
                String oldVerifyCode = oldVcodeEt.getText().toString();
                if (TextUtils.isEmpty(oldVerifyCode)) {
                    ToastUtil.show(context, "请输入验证码");
                    return;
                }
                // The keyboard is hidden before the progress dialog and the request.
                hideInputMethod();
                verifyOldVcode();
                break;
            case R.id.send_vcode_tv:
                if (isCountdown) {
                    ToastUtil.show(context, "验证码已发送");
                    return;
                }

                if(phoneEt.getText().length() == 0) {
                    ToastUtil.show(context, "请输入要绑定的手机号");
                    return;
                }
                // Captured here so that verification later checks the code against the same number
                // it was sent to.
                phoneNo = phoneEt.getText().toString();
                sendNewVcode();
                break;
            case R.id.next_tv:
                String phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入您的手机号");
                    return;
                } else {
                    // An empty phoneNo means no code was ever requested for a new number, for
                    // example when a code was typed without pressing send, so there is nothing to
                    // verify.
                    if (TextUtils.isEmpty(phoneNo)) {
                        ToastUtil.show(context, "验证码错误");
                        return;
                    }

                    // Example: a code sent to one number, after which the field was edited to
                    // another number, stops here.
                    if (!TextUtils.isEmpty(phoneNo) && !phone.equals(phoneNo)) {
                        ToastUtil.show(context, "请输入正确的手机号");
                        return;
                    }
                }

                String vcode = vcodeEt.getText().toString();
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtil.show(context, "请输入验证码");
                    return;
                }
                hideInputMethod();
                verifyNewVcode();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Same as the back icon: it tells the countdown thread to stop.
        hasCancel = true;
        super.onBackPressedSupport();
    }

    /**
     * Counts i from 60 down to 0, sleeping one second before posting each tick with arg1 = i. The
     * label therefore shows 60s down to 1s, and the final 0 tick restores it after about 61
     * seconds. The flags are checked only at the top of each pass, so a verification or a cancel
     * is noticed within about one second.
     */
    private class ThreadForControlSend extends Thread {
        public ThreadForControlSend() {
            super(new Runnable() {
                @Override
                public void run() {
                    isCountdown = true;
                    // Clears a success flag left from an earlier verification so it does not end
                    // this new countdown on the first pass.
                    hasVerifyVcodeSuccess = false;
                    for (int i = 60; i > -1; i--) {
                        if (hasVerifyVcodeSuccess) {
                            // Drops ticks still queued so none of them rewrite the label after the
                            // reset.
                            handler.removeMessages(MSG_CONTROL_SEND);
                            handler.sendEmptyMessage(MSG_VERIFY_SUCCESS);
                            isCountdown = false;
                            hasVerifyVcodeSuccess = false;
                            break;
                        } else {
                            // Ends without posting a reset, since the screen is closing.
                            if(hasCancel) {
                                //已取消整个修改流程
                                handler.removeMessages(MSG_CONTROL_SEND);
                                break;
                            }

                            Message msg = Message.obtain();
                            msg.what = MSG_CONTROL_SEND;
                            try {
                                // An interrupted sleep is only logged, so that tick is posted
                                // early and counting goes on.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // arg1 is set after the sleep, but i has not changed, so the value
                            // posted is this pass's count.
                            msg.arg1 = i;
                            handler.sendMessage(msg);
                        }
                    }
                    // Reached after the loop runs out and after either break, so sending is
                    // allowed again in every case.
                    isCountdown = false;
                }
            });
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages run on the main looper, where the views may be changed; the countdown thread only
     * posts to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_CONTROL_SEND:
                    // A nonzero arg1 shows the seconds left, and zero ends the countdown and
                    // restores the label. Which label changes depends on the current step, so
                    // ticks that arrive at step 3 change neither.
                    if (msg.arg1 != 0) {
                        if (step == 1) {
                            oldSendVcodeTv.setText(msg.arg1 + "s后重发");
                            oldSendVcodeTv.setTextColor(0xffc2c7d1);
                        } else if (step == 2) {
                            sendVcodeTv.setText(msg.arg1 + "s后重发");
                            sendVcodeTv.setTextColor(0xffc2c7d1);
                        }
                    } else {
                        if (step == 1) {
                            oldSendVcodeTv.setText("获取验证码");
                            oldSendVcodeTv.setTextColor(0xff5197ff);
                        } else if (step == 2) {
                            sendVcodeTv.setText("获取验证码");
                            sendVcodeTv.setTextColor(0xff5197ff);
                        }
                    }
                    break;

                // Resets both labels, since step may already have moved past the one whose code
                // was verified.
                case MSG_VERIFY_SUCCESS:
                    oldSendVcodeTv.setText("获取验证码");
                    oldSendVcodeTv.setTextColor(0xff5197ff);

                    sendVcodeTv.setText("获取验证码");
                    sendVcodeTv.setTextColor(0xff5197ff);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 发送旧手机号验证码
     */
    private void sendOldVcode() {
        // Stops with a toast before any request when there is no network.
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }

        showProgressDialog("正在发送验证码...");

        Logic.get().sendOldMobileVcode(new Logic.OnSendOldMobileVcodeResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                // Only a successful send starts the countdown, so a failed request leaves the
                // button ready to try again. Other results with a code show the server message,
                // except the listed codes, which get no toast here.
                if (Result.checkResult(BindPhoneActivity.this, result, true)) {
                    ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                    new ThreadForControlSend().start();
                } else if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())) {
                    ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(BindPhoneActivity.this, R.string.net_connect_error);
            }
        });
    }

    /**
     * 校验旧手机号的验证码
     */
    private void verifyOldVcode() {
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }

        showProgressDialog("正在验证验证码...");

        // Reads the field again at call time; the click handler only checked that it was
        // non-empty.
        String vcode = oldVcodeEt.getText().toString();

        Logic.get().verifyOldMobileVcode(vcode, new Logic.OnVerifyOldMobileVcodeResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(BindPhoneActivity.this, result, true)) {
                    // The flag ends the old-number countdown, and its MSG_VERIFY_SUCCESS resets
                    // the labels while the view moves to the new-number panel.
                    hasVerifyVcodeSuccess = true;
                    step = 2;
                    refreshView();
                } else if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())) {
                    ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(BindPhoneActivity.this, R.string.net_connect_error);
            }
        });
    }

    /**
     * 发送新手机号验证码
     */
    private void sendNewVcode() {
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }

        showProgressDialog("正在发送验证码...");

        // Sends to phoneNo, captured by the click handler, and not to the live field text.
        Logic.get().sendNewMobileVcode(phoneNo, new Logic.OnSendNewMobileVcodeResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(BindPhoneActivity.this, result, true)) {
                    ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                    new ThreadForControlSend().start();
                } else if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())) {
                    ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(BindPhoneActivity.this, R.string.net_connect_error);
            }
        });
    }

    /**
     * 校验新手机号的验证码
     */
    private void verifyNewVcode() {
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }

        showProgressDialog("正在验证验证码...");

        String vcode = vcodeEt.getText().toString();

        // The code is checked against phoneNo, which the click handler confirmed equals the field.
        Logic.get().verifyNewMobileVcode(vcode, phoneNo, new Logic.OnVerifyNewMobileVcodeResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(BindPhoneActivity.this, result, true)) {
                    // Step 3 shows the success panel, and the flag also ends any countdown still
                    // running.
                    hasVerifyVcodeSuccess = true;
                    step = 3;
                    refreshView();
                } else if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())) {
                    ToastUtil.show(BindPhoneActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(BindPhoneActivity.this, R.string.net_connect_error);
            }
        });
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window of the focused view.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
