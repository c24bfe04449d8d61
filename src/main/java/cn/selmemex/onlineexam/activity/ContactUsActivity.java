/*
 * Shows a contact screen with three tap targets: one closes the screen, one opens an email app
 * addressed to the service mailbox, and one opens the phone dialer with the service number.
 */
package cn.selmemex.onlineexam.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.utils.StatusBarUtil;

public class ContactUsActivity extends BaseActivity {
    // 服务电话
    private static final String CONNECT_NUM = "4000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @OnClick({R.id.back_iv, R.id.ll_email, R.id.ll_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_email:
                writeEmail();
                break;
            case R.id.ll_tel:
                try {
                    // ACTION_DIAL only fills the number into the dialer and places no call, so no
                    // call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CONNECT_NUM)));
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles dialing; the tap then only logs the
                    // exception.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }



    private void writeEmail() {
        try {
            // 服务邮箱
            Uri uri = Uri.parse(
                    "mailto:service@mail.example");
            String[] email = {"service@mail.example"};
            // SENDTO with a mailto URI limits the choices to apps that handle email.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            // The same service address is also added as CC.
            intent.putExtra(Intent.EXTRA_CC, email); // 抄送人
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""); // 主题
            intent.putExtra(android.content.Intent.EXTRA_TEXT, ""); // 正文
            // The chooser lists the matching apps under a prompt asking the user to pick a mail
            // app.
            startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
        } catch (Exception e) {
            // Any failure while building or starting the intent is logged, and the screen stays as
            // it is.
            e.printStackTrace();
        }
    }
}
