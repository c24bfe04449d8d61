/*
 * Form for adding or editing a shipping address. When started with a "user_address_info" extra,
 * initData fills the fields from that bean. Tapping the area line loads the province tree through
 * Logic.getCities and opens a four-level picker. Picking writes the four selected* fields, which
 * the area text, the picker's next starting selection and the save request all share. Save checks
 * the inputs in order, copies them into fields, then sends them through Logic.receiveaddressSet
 * and closes the screen on success.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.entity.Street;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UseraddressinfoBean;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;

/**
 * 添加收货地址Activity
 *
 */

public class AddAddressActivity extends BaseActivity {
    private static final String TAG = AddAddressActivity.class.getSimpleName();
    @BindView(R.id.receiver_name_et)
    EditText receiverNameEt;
    @BindView(R.id.receiver_area_address_tv)
    TextView receiverAreaAddressTv;
    @BindView(R.id.receiver_address_et)
    EditText receiverAddressEt;
    @BindView(R.id.receiver_mobile_et)
    EditText receiverMobileEt;
    @BindView(R.id.receiver_postalcode_et)
    EditText receiverPostalcodeEt;
    /**
     * Region names from the picker or the passed-in address. They feed the area text view, the
     * picker's starting selection and the save request.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea;
    private String selectedStreet;
    /**
     * The save branch of onClick copies these from the form just before calling receiveaddressSet,
     * which reads them, so they hold values from the last save attempt.
     */
    private String name;
    private String address;
    private String mobile;
    private String postalcode;
    private UseraddressinfoBean useraddressinfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        // Must run after ButterKnife.bind, because it writes into the bound views.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // Without the extra the form starts empty and selectedProvince stays null, which
        // onAddress4Picker uses to choose its default selection.
        if (intent != null) {
            useraddressinfoBean = (UseraddressinfoBean) intent.getSerializableExtra("user_address_info");
            if (useraddressinfoBean != null) {
                receiverNameEt.setText(useraddressinfoBean.getReceiveuname());
                selectedProvince = useraddressinfoBean.getReceiveprovince();
                selectedCity = useraddressinfoBean.getReceivecity();
                selectedArea = useraddressinfoBean.getReceivearea();
                selectedStreet = useraddressinfoBean.getReceivestreet();
                receiverAreaAddressTv.setText(selectedProvince + " " + selectedCity + " " + selectedArea + " " + selectedStreet);

                receiverAddressEt.setText(useraddressinfoBean.getReceiveaddress());
                receiverMobileEt.setText(useraddressinfoBean.getReceivemobile());
                receiverPostalcodeEt.setText(useraddressinfoBean.getPostalcode());
                if (!TextUtils.isEmpty(useraddressinfoBean.getReceiveuname())) {
                    // Moves the cursor after the prefilled name; a three-character name puts it at
                    // offset 3, so typing continues at the end.
                    Selection.setSelection(receiverNameEt.getText(), useraddressinfoBean.getReceiveuname().length());
                }

            }
        }
    }

    /**
     * A single handler for the back icon, the save button and the area line, dispatched by view
     * id.
     */
    @OnClick({R.id.back_iv, R.id.save_btn, R.id.receiver_area_address_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                //返回
                onBackPressed();
                break;
            case R.id.receiver_area_address_tv:
                onAddress4Picker();
                break;
            case R.id.save_btn:
                //保存

                name = receiverNameEt.getText().toString();
                // Checks run top to bottom; each failure shows a toast and returns before any
                // request. Only the province is tested for the region, since prefill and the
                // picker both set all four names together.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(context, "请输入收件人姓名");
                    return;
                }

                if (TextUtils.isEmpty(selectedProvince)) {
                    ToastUtil.show(context, "请选择所在地区");
                    return;
                }

                address = receiverAddressEt.getText().toString();
                if (TextUtils.isEmpty(address)){
                    ToastUtil.show(context, "请输入收件地址");
                    return;
                }
                // Length counts characters, so a four-character address such as "abcd" is refused
                // and five characters pass.
                if (address.length()<5){
                    ToastUtil.show(context, "收件地址不得少于5字");
                    return;
                }

                mobile = receiverMobileEt.getText().toString();
                // Only length is checked: any 11-character entry passes, while empty, 10 or 12
                // characters are refused.
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    ToastUtil.show(context, "请输入正确的联系电话");
                    return;
                }

                // The postal code is not validated; an empty string is sent as it is.
                postalcode = receiverPostalcodeEt.getText().toString();

                receiveaddressSet();

                break;
        }
    }

    /**
     * Sends the fields filled in by onClick, with a progress dialog open while the request runs.
     */
    private void receiveaddressSet() {
        showProgressDialog("正在保存信息...");
        Logic.get().receiveaddressSet(name, mobile, address, selectedProvince, selectedCity, selectedArea, selectedStreet, postalcode, new Logic.OnReceiveaddressSetResult() {
            @Override
            public void onResDataResult(Result result) {

                // The dialog is closed at the start of both callbacks, whatever the outcome.
                hideProgressDialog();

                if (Result.checkResult(context,result,true)){
                    ToastUtil.show(AddAddressActivity.this, "信息保存成功");
                    AddAddressActivity.this.finish();
                }else if ((result.getCode() != null && !"600".equals(result.getCode()))
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())){
                    // Falls back to a generic failure text when the result has no message.
                    ToastUtil.show(AddAddressActivity.this, result.getMsg()==null?"信息保存失败":result.getMsg());
                }

            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(AddAddressActivity.this, "信息保存失败，请重试");
            }
        });
    }

    /**
     * 选择省市区街道4级地址
     */
    public void onAddress4Picker() {

        // The province tree is requested on every tap. The picker is built only after the list
        // arrives, and on failure it does not open.
        Logic.get().getCities(this, new Logic.OnGetCitiesResult() {
            @Override
            public void onResDataResult(ArrayList<Province> provinceList) {

                final AddressPicker picker = new AddressPicker(AddAddressActivity.this, provinceList);
                // With no region chosen yet, the picker starts at a fixed default; otherwise it
                // starts at the current selection.
                if (TextUtils.isEmpty(selectedProvince)) {
                    picker.setSelectedItem("江苏省","无锡市","江阴市","澄江街道");
                    picker.setTitleText("江苏省 无锡市 江阴市 澄江街道");
                }else {
                    picker.setSelectedItem(selectedProvince, selectedCity,selectedArea,selectedStreet);
                    picker.setTitleText(selectedProvince +" "+selectedCity +" "+selectedArea+" "+selectedStreet);
                }
                picker.setTextColor(0xFF000000, 0xFFBBBBBB);
                picker.setDividerColor(0xFFD9D9D9);

                picker.setOnWheelListener(new AddressPicker.OnWheelListener() {
                    @Override
                    public void onProvinceWheeled(int index, Province province) {

                    }

                    @Override
                    public void onCityWheeled(int index, City city) {

                    }

                    @Override
                    public void onCountyWheeled(int index, County county) {

                    }

                    @Override
                    public void onStreetWheeled(int index, Street street) {

                    }

                    @Override
                    public void onWheeled(int provinceIndex, Province province, int cityIndex, City city, int countyIndex, County county, int streetIndex, Street street) {
                        Logger.d(TAG,"onWheeled", "province=" + province + ", city=" + city + ", country=" + county + ", street=" + street);
                        // Keeps the title in step with the wheels while scrolling, before anything
                        // is confirmed.
                        picker.setTitleText(province.getName()+ " "+ city.getName() +" " +county.getName()+" "+street.getName());
                    }
                });

                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county, Street street) {
                        // Confirming overwrites all four selected names at once, which the save
                        // check and the next picker opening rely on.
                        selectedProvince = province.getName();
                        selectedCity = city.getName();
                        selectedArea = county.getName();
                        selectedStreet = street.getName();
                        receiverAreaAddressTv.setText(selectedProvince + " " + selectedCity + " " + selectedArea + " " + selectedStreet);
                    }
                });
                picker.show();
            }

            @Override
            public void onFailed() {
                ToastUtil.show(AddAddressActivity.this, "数据初始化失败");
            }
        });

    }

}
