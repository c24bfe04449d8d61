/*
 * Shows a share screen for one module, passed as the serializable module_bean extra. The share
 * button passes the module's URL and description, a fixed title and a fixed icon address to
 * ShareUtil.share.
 */
package cn.selmemex.onlineexam.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ModulelistBean;
import cn.selmemex.onlineexam.utils.ShareUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;

/**
 * @File ShareAppActivity.java
 * @Description 分享模块应用
 */
public class ShareAppActivity extends BaseActivity {
    public static final String TAG = ShareAppActivity.class.getSimpleName();
    private ModulelistBean moduleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_share);

        ButterKnife.bind(this);
        //设置状态栏透明
        StatusBarUtil.transparencyBar(this);
        //设置toolbar颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        //沉浸式状态栏函数是否为暗色模式
        StatusBarUtil.StatusBarLightMode(this);
        // The share branch below calls moduleBean's getters directly, so this extra must be
        // present before share is tapped.
        moduleBean = (ModulelistBean) getIntent().getSerializableExtra("module_bean");
    }

    @OnClick({R.id.back_iv, R.id.share_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.share_iv:
                // The module URL and description are read at tap time from the bean received in
                // onCreate.
                ShareUtil.share(this, null, true,
                        moduleBean.getModuleurl(), "学测网", "http://static.share.example/images/share-icon.png",
                        moduleBean.getModuledescribe());
                break;

        }
    }
}
