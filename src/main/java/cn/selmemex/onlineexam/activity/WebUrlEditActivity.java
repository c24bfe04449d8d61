/*
 * Screen where the user types a web address and opens it in WebActivity. Tapping the confirm
 * button passes the text as the "webview_url" extra and a fixed title as "webview_title"; the back
 * icon just finishes.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.utils.AndroidBug5497Workaround;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

public class WebUrlEditActivity extends BaseActivity {

    @BindView(R.id.url_input_et)
    EditText urlInputEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_edit);
        // Must run after setContentView so that urlInputEt can be found in the inflated layout.
        ButterKnife.bind(this);

        new AndroidBug5497Workaround(this).addOnGlobalLayoutListener();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

    }

    @OnClick({R.id.back_iv, R.id.ensure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ensure_btn:
                String url = urlInputEt.getText().toString();
                // TextUtils.isEmpty does not trim, so only a completely empty field is rejected;
                // spaces get through.
                if(TextUtils.isEmpty(url)) {
                    ToastUtil.show(this, "请输入网页地址");
                    return;
                }
                // This screen stays on the back stack, so returning from WebActivity lands here
                // again.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("webview_url", url);
                intent.putExtra("webview_title", "测试");
                context.startActivity(intent);
                break;

        }
    }
}
