/*
 * Confirms a scan-to-login request. The key arrives as the login_key intent extra, its text
 * chooses the tip shown, and the confirm button sends it to Logic.loginbykey behind a progress
 * dialog. Every callback path hides the dialog. Success and network failure always close the
 * screen, while a failed reply closes it only for codes outside a fixed set.
 */
package cn.selmemex.onlineexam.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

/**
 * @File ScanLoginSuccessActivity.java
 * @Description 扫码登录确认界面
 */
public class ScanLoginSuccessActivity extends BaseActivity {
    private static final String TAG = ScanLoginSuccessActivity.class.getSimpleName();

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.login_tips_tv)
    TextView loginTipsTv;

    private String loginKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_login_success);

        //解决在android 4.0及以上访问网络的问题
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll removes every thread-policy check from the main thread, so network or disk
            // work done there is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        ButterKnife.bind(this);
        //设置状态栏透明
        StatusBarUtil.transparencyBar(this);
        //设置toolbar颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        //沉浸式状态栏函数是否为暗色模式
        StatusBarUtil.StatusBarLightMode(this);
        initData();
    }

    private void initData() {
        titleTv.setText("扫码登录");
        if (getIntent() != null) {
            loginKey = getIntent().getStringExtra("login_key");
        }
        // A null or empty key keeps the layout's default tip. "CLIENT" is tested first, so a key
        // containing both markers gets the client tip.
        if (!TextUtils.isEmpty(loginKey)) {
            if (loginKey.contains("CLIENT")) {
                loginTipsTv.setText("识别客户端登录确认");
            } else if (loginKey.contains("BROWSER")) {
                loginTipsTv.setText("学测网登录确认");
            }
        }
    }

    @OnClick({R.id.title_back_iv, R.id.confirm_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                onBackPressed();
                break;
            case R.id.confirm_login_btn:
                // loginKey goes through unchanged, including null when the extra was absent.
                loginByKey(loginKey);
                break;
        }
    }

    private void loginByKey(String loginkey) {
        showProgressDialog("登录中，请稍后...");
        Logic.get().loginbykey(loginkey, new Logic.OnLoginbykeyResult() {
            @Override
            public void onResDataResult(Result data) {
                hideProgressDialog();
                // On success a toast is shown and the screen closes. Otherwise a non-null code
                // outside 600, AUTH_ANOTHERNEW, AUTH_EXPIRED and S3 shows the server message and
                // closes. For example, code "S3" or a null code leaves the screen open with no
                // toast from this method.
                if (Result.checkResult(ScanLoginSuccessActivity.this, data, true)) {
                    //登录成功
                    ToastUtil.show(ScanLoginSuccessActivity.this, "登录成功");
                    finish();
                } else if (data.getCode() != null && !(
                        "600".equals(data.getCode()) ||
                                "AUTH_ANOTHERNEW".equals(data.getCode()) ||
                                "AUTH_EXPIRED".equals(data.getCode()) ||
                                "S3".equals(data.getCode()) ||
                                "AUTH_ANOTHERNEW".equals(data.getCode()) ||
                                "AUTH_EXPIRED".equals(data.getCode())
                )) {
                    //登录失败
                    ToastUtil.show(ScanLoginSuccessActivity.this, data.getMsg());
                    finish();
                }
            }

            @Override
            public void onFailed() {
                // A network failure always reports the connection error and closes the screen.
                hideProgressDialog();
                ToastUtil.show(ScanLoginSuccessActivity.this, R.string.net_connect_error);
                finish();
            }
        });
    }
}
