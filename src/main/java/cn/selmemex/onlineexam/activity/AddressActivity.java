/*
 * Read-only view of a shipping address passed in as the "user_address_info" extra. initData copies
 * the bean's fields into text views, joining province, city, area and street with spaces. The edit
 * button hands the same bean to AddAddressActivity under the same key and then closes this screen.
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
import cn.selmemex.onlineexam.entity.UseraddressinfoBean;
import cn.selmemex.onlineexam.utils.StatusBarUtil;

/**
 * 查看收货地址Activity
 *
 */

public class AddressActivity extends BaseActivity {

    private static final String TAG = AddressActivity.class.getSimpleName();
    @BindView(R.id.receiver_name_tv)
    TextView receiverNameTv;
    @BindView(R.id.receiver_area_address_tv)
    TextView receiverAreaAddressTv;
    @BindView(R.id.receiver_address_tv)
    TextView receiverAddressTv;
    @BindView(R.id.receiver_mobile_tv)
    TextView receiverMobileTv;
    @BindView(R.id.receiver_postalcode_tv)
    TextView receiverPostalcodeTv;

    private UseraddressinfoBean useraddressinfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Views must be bound before initData writes into them.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The bean arrives by serialization, so the text views show the values as sent by the
            // caller.
            useraddressinfoBean = (UseraddressinfoBean) intent.getSerializableExtra("user_address_info");
            receiverNameTv.setText(useraddressinfoBean.getReceiveuname());
            // Joins the four region parts with single spaces, matching the format
            // AddAddressActivity uses for its area line.
            receiverAreaAddressTv.setText(useraddressinfoBean.getReceiveprovince() + " " + useraddressinfoBean.getReceivecity() + " " + useraddressinfoBean.getReceivearea() + " " + useraddressinfoBean.getReceivestreet());
            receiverAddressTv.setText(useraddressinfoBean.getReceiveaddress());
            receiverMobileTv.setText(useraddressinfoBean.getReceivemobile());
            receiverPostalcodeTv.setText(useraddressinfoBean.getPostalcode());
        }
    }

    @OnClick({R.id.back_iv, R.id.edit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                //返回
                onBackPressed();
                break;
            case R.id.edit_btn:
                //编辑
                startActivity(new Intent(context, AddAddressActivity.class).putExtra("user_address_info", useraddressinfoBean));
                // Finishing here means returning from the editor goes past this screen, rather
                // than back to the values shown before editing.
                finish();
                break;
        }
    }
}
