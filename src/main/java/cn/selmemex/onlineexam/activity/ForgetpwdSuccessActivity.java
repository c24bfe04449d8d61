/*
 * Final step of the password-reset flow: it shows the completion page, and its back icon restarts
 * the login screen in a fresh task.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.utils.StatusBarUtil;

/**
 * 重置密码：完成页
 */

public class ForgetpwdSuccessActivity extends BaseActivity {
    private static final String TAG = "ForgetpwdSuccessActivity";

    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_success);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        titleTv.setText("重置密码");
    }

    @OnClick({R.id.title_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                // NEW_TASK together with CLEAR_TASK clears the existing task before LoginActivity
                // starts. The earlier reset screens are dropped from the back stack, so Back
                // cannot reach them.
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }
}
