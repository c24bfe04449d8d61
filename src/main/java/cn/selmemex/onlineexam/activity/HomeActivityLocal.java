/*
 * Home screen that hosts the main tabs as fragments in a non-swiping pager, shows the first-run
 * prompts and checks for an app update. onCreate settles the tab layout first: when homework is
 * unsupported it shrinks the title and icon arrays and moves the personal-center index. It then
 * shows the policy dialog or the bind-phone prompt, builds the fragments and tabs, loads the
 * user's schools and asks the server for the latest version. The school list is shared by the
 * loader, the page listener, the picker and the switch request. The switch-school bar shows only
 * on the personal-center tab when there is more than one school.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.forward.androids.utils.Util;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.AgreementVersionRet;
import cn.selmemex.onlineexam.entity.CheckNewVersionRet;
import cn.selmemex.onlineexam.entity.ConfirmpolicyRet;
import cn.selmemex.onlineexam.entity.ModulelistBean;
import cn.selmemex.onlineexam.entity.MyinfoBean;
import cn.selmemex.onlineexam.entity.MyschoolBean;
import cn.selmemex.onlineexam.entity.MyschoolRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SwitchschoolRet;
import cn.selmemex.onlineexam.entity.UpdataVersionBean;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.service.UpdateService;
import cn.selmemex.onlineexam.ui.adapter.HomePagerAdapterLocal;
import cn.selmemex.onlineexam.ui.dialog.AgreementDialog;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnTwoLineDialog;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnWithTitleDialog;
import cn.selmemex.onlineexam.ui.fragment.BaseFragment;
import cn.selmemex.onlineexam.ui.fragment.HomeworkFragment;
import cn.selmemex.onlineexam.ui.fragment.LearningAnalysisFragment;
import cn.selmemex.onlineexam.ui.fragment.MarkTaskFragment;
import cn.selmemex.onlineexam.ui.fragment.PersonalCenterFragment;
import cn.selmemex.onlineexam.ui.view.NoScrollViewPager;
import cn.selmemex.onlineexam.utils.CommUtil;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.PackageUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.norvavan.zxing.activity.ScanActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivityLocal extends BaseActivity {
    private static final int REQUEST_CODE_SCAN = 1;
    private static final String TAG = "HomeActivityLocal";

    @BindView(R.id.title_back_iv) ImageView titleBackIv;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.user_info_iv) ImageView userInfoIv;
    @BindView(R.id.qrcode_scan_iv) ImageView qrcodeScanIv;
    @BindView(R.id.home_module_tb) TabLayout home_module_tl;
    @BindView(R.id.home_module_vp) NoScrollViewPager home_module_vp;
    @BindView(R.id.switch_school_ll) LinearLayout switch_school_ll;
    @BindView(R.id.search_ll) LinearLayout search_ll;
    @BindView(R.id.tab_alpha_v) View tab_alpha_v;
    private HomePagerAdapterLocal mHomePagerAdapter;
    /**
     * Pager pages in tab order; the index of each fragment here must match the same index in
     * tabTitle and tabImg.
     */
    private List<BaseFragment> mFragmentList=new ArrayList<>();
    private MarkTaskFragment mMarkTaskFragment;
    private PersonalCenterFragment mPersonalCenterFragment;
    private HomeworkFragment mHomeworkFragment;
    private LearningAnalysisFragment mLearningAnalysisFragment;
    private List<ModulelistBean> modulelist = new ArrayList<ModulelistBean>();

    /**
     * Static, so a change made by one instance is seen by every later one. With homework the tabs
     * are 0..3 and personal center is 3; without it there are three tabs and it is 2.
     */
    private static int PERSONALCENTER_POSITION = 3;
    /**
     * Drives both the tab arrays in onCreate and the fragments added in initFragment, so the two
     * stay the same length.
     */
    private boolean isHomeworkSupport = true;
    private String[] tabTitle = {"学情分析", "考试阅卷", "练习批改", "个人中心"};
    private int[] tabImg = {R.drawable.tab_learning_analysis_selector,
            R.drawable.tab_mark_task_selector,
            R.drawable.tab_homework_selector,
            R.drawable.tab_personal_center_selector};
    /**
     * Download link stored by updateVersion and read later by showUpdateDialog when the user taps
     * the update button.
     */
    private String url;
    /**
     * Set just before the dialog in requestNewVersion so the dialog's OK handler can pass it to
     * UpdateService.
     */
    private String versionUrl;
    private String comm;
    /**
     * Filled by getMySchool. Its order defines the picker's indexes, so a picker index maps
     * straight back to an entry here.
     */
    private List<MyschoolBean> schoolList=new ArrayList<>();
    /**
     * Static flag for the two-press exit: true means back was pressed within the last two seconds.
     */
    private static boolean isExit = false;
    private SPUtils mSpUtils;

    // Resets the "press back again to exit" flag after the delay
    Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_local);
        ButterKnife.bind(HomeActivityLocal.this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this,R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);//字体颜色转换为黑色（白色，黑色）
        mSpUtils=new SPUtils(HomeActivityLocal.this);
        // Must run before initFragment, which reads tabTitle, tabImg and PERSONALCENTER_POSITION
        // while it builds the tabs.
        if(!isHomeworkSupport) {
            PERSONALCENTER_POSITION = 2;
            tabTitle = new String[]{"学情分析", "考试阅卷", "个人中心"};
            tabImg = new int[]{R.drawable.tab_learning_analysis_selector,
                    R.drawable.tab_mark_task_selector,
                    R.drawable.tab_personal_center_selector};
        }
        // Shows the policy dialog or, if it is not needed, goes straight to the bind-phone prompt;
        // the two never appear at the same time from here.
        showAgreementDialog();
        initView();
        initFragment();
        getMySchool();
        updateVersion();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        setEyeClose();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is a static constant read through the event. Every back press is consumed
        // and sent to exit, so back never closes the activity in the usual way.
        if(event.KEYCODE_BACK == keyCode)
        {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit(){
        // First press: set the flag, show a hint and post a message that clears the flag after
        // 2000 ms. A second press inside that window closes the activity and ends the process.
        if(!isExit){
            isExit = true;
            Toast.makeText(getApplicationContext(), R.string.press_again_exit,
                    Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        }else{
            setEyeClose();
            this.finish();
            System.exit(0);
        }
    }

    private void initView() {
        // The home title bar has no back or user icon; only the QR scan icon stays visible.
        titleBackIv.setVisibility(View.GONE);
        userInfoIv.setVisibility(View.GONE);
        qrcodeScanIv.setVisibility(View.VISIBLE);
    }

    private void initFragment() {
        // The order of adds sets the tab positions: analysis 0, marking 1, homework 2 when
        // supported, personal center last.
        mLearningAnalysisFragment=LearningAnalysisFragment.newInstance();
        mMarkTaskFragment= MarkTaskFragment.newInstance();
        mPersonalCenterFragment= PersonalCenterFragment.newInstance();
        mFragmentList.add(mLearningAnalysisFragment);
        mFragmentList.add(mMarkTaskFragment);
        if(isHomeworkSupport) {
            mHomeworkFragment = HomeworkFragment.newInstance();
            mFragmentList.add(mHomeworkFragment);
        }
        mFragmentList.add(mPersonalCenterFragment);
        mHomePagerAdapter=new HomePagerAdapterLocal(getSupportFragmentManager(),mFragmentList);
        home_module_vp.setAdapter(mHomePagerAdapter);
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // rebuild their views.
        home_module_vp.setOffscreenPageLimit(mFragmentList.size());
        home_module_tl.setupWithViewPager(home_module_vp);
        int tabCount = mHomePagerAdapter.getCount();
        // Each tab gets a custom view whose text and icon come from tabTitle[i] and tabImg[i]. If
        // those arrays were shorter than the adapter count this loop would index past them.
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab=home_module_tl.getTabAt(i);
            tab.setCustomView(R.layout.item_home_tab);
            TextView tabTv= (TextView) tab.getCustomView().findViewById(R.id.home_tab_tv);
            ImageView tabIv= (ImageView) tab.getCustomView().findViewById(R.id.home_tab_iv);
            // The custom views of the first tab are marked selected by hand so it looks active at
            // start, before any page-change event fires.
            if(i==0){
                tabTv.setSelected(true);
                tabIv.setSelected(true);
                search_ll.setVisibility(View.GONE);
            }
            tabTv.setText(tabTitle[i]);
            tabIv.setImageResource(tabImg[i]);
        }
        // The listener is added after setup, so later tab changes update the title and the
        // switch-school bar. The first title is set on the next line.
        home_module_vp.addOnPageChangeListener(new HomeOnPageChangeListener());
        titleTv.setText(tabTitle[0]);
        home_module_vp.setCurrentItem(0);
        home_module_tl.getTabAt(0).select();
    }

    @OnClick({R.id.switch_school_ll,R.id.search_ll,R.id.qrcode_scan_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrcode_scan_iv:
                Intent intent = new Intent(HomeActivityLocal.this,ScanActivity.class);
                intent.putExtra("msg_scan_target","msg_scan_for_web");
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                break;
            case R.id.switch_school_ll:
                // Picking a school needs the personal-center fragment, because
                // getCurSelSchoolIndex reads the current school from it.
                if(mPersonalCenterFragment==null){
                    return;
                }
                onSchoolChange4Picker();
                break;
        }
    }

    private void requestNewVersion() {
        // OK opens the update screen and starts UpdateService with the stored link. Cancel only
        // closes the dialog.
        OnAlertDialogBtnClickListener listener = new OnAlertDialogBtnClickListener() {
            @Override
            public void onOk() {
                hideAlertDialog();
                Intent listener = new Intent(context, UpdateActivity.class);
                startActivity(listener);
                startService(new Intent(context, UpdateService.class).putExtra("url", versionUrl));
            }

            @Override
            public void onCancle() {
                hideAlertDialog();
            }
        };
        Logic.get().checkNewVersion(new Logic.OnCheckNewVersionResult() {
            @Override
            public void onResDataResult(CheckNewVersionRet result) {
                if (result != null) {
                    // A prompt is shown only when the code is "1", version info exists,
                    // compareVersion returns true for the server version against the installed
                    // one, and an SD card is present. Otherwise nothing happens, and failures are
                    // ignored too.
                    if (result.getCode().equals("1") && result.getVersioninfo() != null) {
                        if (CustomUtil.compareVersion(result.getVersioninfo().getVersion(), PackageUtil.getVersion(HomeActivityLocal.this)) && CommUtil.checkSdCardExist()) {
                            versionUrl = result.getVersioninfo().getUrl();
                            showAlertDialog("检查更新", "当前版本号：V" + PackageUtil.getVersion(context) + "\n最新版本号：V" + result.getVersioninfo().getVersion() +"\n是否下载并安装新版本？", listener);
                        }
                    }

                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void getAgreementVersion() {
        // Both a null result and a failed call pass null on, and showAgreementDialog(String)
        // treats null as "show".
        Logic.get().agreementVersion(new Logic.OnAgreementVersionResult() {
            @Override
            public void onResDataResult(AgreementVersionRet result) {
                if(result!=null) {
                    showAgreementDialog(result.getIsPopout());
                } else {
                    showAgreementDialog(null);
                }
            }

            @Override
            public void onFailed() {
                showAgreementDialog(null);
            }
        });
    }

    private void showAgreementDialog(String isPopout) {
        // Null, empty or "YES" shows the dialog; any other value, such as "NO", skips it. The same
        // dialog instance is used by both overloads.
        if(TextUtils.isEmpty(isPopout)||"YES".equals(isPopout)) {
            if(agreementDialog==null) {
                agreementDialog = new AgreementDialog(HomeActivityLocal.this, R.style.MyDialogStyle, onCancelClick);
            }
            agreementDialog.show();
        }
    }

    private AgreementDialog agreementDialog;
    private void showAgreementDialog() {
        // The policy dialog appears only when the logged-in user data asks for it. Otherwise the
        // bind-phone check runs at once.
        if(App.userData!=null&&App.userData.isShowPolicy()) {
            if (agreementDialog == null) {
                agreementDialog = new AgreementDialog(HomeActivityLocal.this, R.style.MyDialogStyle, this.onCancelClick);
            }
            agreementDialog.show();
        } else {
            showBindMobileDialog();
        }
    }

    /**
     * Runs when the policy dialog reports cancel. It tells the server the policy was viewed, then
     * continues to the bind-phone prompt, so that prompt always follows the policy dialog.
     */
    private AgreementDialog.OnCancelClick onCancelClick=new AgreementDialog.OnCancelClick() {
        @Override
        public void onCancel() {
            lookagreementinfo();
            showBindMobileDialog();
        }
    };

    private void lookagreementinfo() {
        // Fire-and-forget call: success and failure are both ignored, so the flow on screen does
        // not wait for it.
        Logic.get().confirmpolicy(new Logic.OnConfirmpolicyResult() {
            @Override
            public void onResDataResult(ConfirmpolicyRet result) {

            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void getMySchool() {
        showProgressDialog("正在获取学校信息...");
        // Cleared before each request so a repeat load does not append the same schools twice.
        schoolList.clear();
        Logic.get().myschool(new Logic.OnMyschoolResult() {
            @Override
            public void onResDataResult(MyschoolRet result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    if(result!=null&&result.getData()!=null){
                        schoolList.addAll(result.getData());
                    }
                    // Same visibility rule as the page listener: show the bar only on the
                    // personal-center tab and only with two or more schools. One school gives
                    // nothing to switch to.
                    if(home_module_tl.getSelectedTabPosition()==PERSONALCENTER_POSITION){
                        if(schoolList!=null&&schoolList.size()>1) {
                            switch_school_ll.setVisibility(View.VISIBLE);
                        } else {
                            switch_school_ll.setVisibility(View.GONE);
                        }
                    } else {
                        switch_school_ll.setVisibility(View.GONE);
                    }
                } else {
                    // For a failed check, the bar is hidden unless the code is one of the four
                    // listed codes. For those codes the bar's visibility is left as it was.
                    if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        switch_school_ll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                switch_school_ll.setVisibility(View.GONE);
            }
        });
    }

    public void onSchoolChange4Picker() {
        // Names are added in schoolList order, so the wheel index equals the list index that
        // switchschool uses later.
        final List<String> strList = new ArrayList<>();
        for (MyschoolBean o : schoolList) {
            strList.add(o.getName());
        }
        final OptionPicker schoolPicker = new OptionPicker(this, strList);
        int curSelSchoolIndex=getCurSelSchoolIndex();
        // Preselects the user's current school. If it cannot be found, index 0 is used.
        schoolPicker.setSelectedIndex(curSelSchoolIndex);
        schoolPicker.setTextColor(0xFF39393B, 0xFF909399);
        schoolPicker.setDividerColor(0xFFFFFFFF);
        schoolPicker.setHeight(Util.dp2px(this,230));
        Drawable drawable = getResources().getDrawable(R.drawable.hw_stu_pop_bg_shape);
        schoolPicker.setBackgroundDrawble(drawable);
        View headerView= LayoutInflater.from(context).inflate(R.layout.layout_picker_headerview,null);
        TextView titleTv= (TextView) headerView.findViewById(R.id.title_tv);
        titleTv.setText("切换学校");
        ImageView closeIv= (ImageView) headerView.findViewById(R.id.close_iv);
        schoolPicker.setHeaderView(headerView);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolPicker.dismiss();
            }
        });
        View footerView= LayoutInflater.from(context).inflate(R.layout.layout_picker_footerview,null);
        TextView cancelTv= (TextView) footerView.findViewById(R.id.cancel);
        TextView okTv= (TextView) footerView.findViewById(R.id.ok);
        schoolPicker.setFooterView(footerView);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolPicker.dismiss();
            }
        });
        // OK closes the picker and then switches to whichever index the wheel shows. The wheel and
        // pick listeners below only log.
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolPicker.dismiss();
                changeSchool(schoolPicker.getSelectedIndex());
            }
        });
        schoolPicker.setOnWheelListener(new OptionPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                Logger.d(TAG , "onWheeled", "index=" + index);
            }
        });
        schoolPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                Logger.d(TAG , "onOptionPicked", "index=" + index);
            }
        });
        schoolPicker.show();
    }

    private void changeSchool(int index) {
        int newSelSchoolIndex=index;
        switchschool(newSelSchoolIndex);
    }

    /**
     * Returns the first list index whose id equals the school id in the personal-center profile.
     * If the fragment, the profile or a match is missing, it returns 0; for example, with ids [7,
     * 9] and profile school 9 it returns 1.
     */
    private int getCurSelSchoolIndex() {
        if(mPersonalCenterFragment!=null){
            MyinfoBean myinfoBean=mPersonalCenterFragment.getMyinfoBean();
            if(myinfoBean!=null){
                for(int i=0;i<schoolList.size();i++){
                    MyschoolBean schoolBean=schoolList.get(i);
                    if(schoolBean!=null&&schoolBean.getId()==myinfoBean.getSchoolId()){
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    private void switchschool(int newSelSchoolIndex) {
        // Checks the network first so no progress dialog or request starts while offline.
        if (!NetUtil.checkNet(this)) {
            ToastUtil.show(this, R.string.network_isnot_available);
            return;
        }
        MyschoolBean schoolBean=schoolList.get(newSelSchoolIndex);
        showProgressDialog("正在切换学校...");
        Logic.get().switchschool(schoolBean.getId(), new Logic.OnSwitchschoolResult() {
            @Override
            public void onResDataResult(SwitchschoolRet result) {
                hideProgressDialog();
                if (Result.checkResult(HomeActivityLocal.this, result, true)) {
                    // After a switch succeeds, the personal-center data reloads only while that
                    // tab is open. Other tabs are left untouched here.
                    if(mPersonalCenterFragment!=null&&home_module_tl.getSelectedTabPosition()==PERSONALCENTER_POSITION){
                        mPersonalCenterFragment.getAllDataFromServer();
                    }
                } else {
                    // Shows the server message unless the code is one of the four listed codes.
                    if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        ToastUtil.show(HomeActivityLocal.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    private void showBindMobileDialog() {
        // Runs only for a user with no phone number. It keeps a comma-separated list of user ids
        // in preferences so the prompt appears once per user id.
        if(App.user!=null) {
            String phoneNumber=App.user.getPhoneNumber();
            if (TextUtils.isEmpty(phoneNumber)) {
                String allUser=(String)mSpUtils.get(Constants.HAS_LOGINED_USER_ID_LIST_SP_KEY, "defaultValue");
                List<String> allUserIdList= new ArrayList<>();
                // Missing key (read back as "defaultValue") or an empty value: start the list with
                // this user's id and leave the parsed list empty. For example, nothing stored and
                // user 56 saves "56" and shows the dialog.
                if(TextUtils.isEmpty(allUser)||"defaultValue".equals(allUser)){
                    allUser = App.user.getId()+"";
                } else {
                    allUserIdList= Arrays.asList(allUser.split(","));
                }
                // Stored "12,34" with user 56 gives the list [12, 34]. 56 is not in it, so
                // "12,34,56" is saved and the dialog is shown. A user already in the list gets no
                // prompt and nothing is written.
                if(allUserIdList==null||allUserIdList.size()==0||!allUserIdList.contains(App.user.getId()+"")){
                    // The comma is added only when there were earlier ids; for a first entry
                    // allUser already holds just this id.
                    if(allUserIdList!=null&&allUserIdList.size()>0) {
                        allUser=allUser+","+App.user.getId();
                    }
                    Logger.d(TAG,"showBindMobileDialog","allUser2="+allUser);
                    mSpUtils.put(Constants.HAS_LOGINED_USER_ID_LIST_SP_KEY,allUser);//每登录一个记录一个用户ID，
                    new TwoBtnTwoLineDialog(HomeActivityLocal.this.context, "为了保护您的账号安全，建议您绑定\n手机号", "去绑定", "下次再说", R.style.MyDialogStyle, new TwoBtnDialog.OnDialogClickListener() {
                        @Override
                        public void onOkClick() {
                            Intent intent=new Intent(HomeActivityLocal.this.context,BindPhoneActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }).show();
                }
            }
        }
    }

    /**
     * true shows the tab_alpha_v overlay and false hides it.
     */
    public void setTabAlpha(boolean flag){
        if (flag) {
            tab_alpha_v.setVisibility(View.VISIBLE);
        } else {
            tab_alpha_v.setVisibility(View.GONE);
        }
    }


    public void updateVersion() {
        // On a successful check with a newer server version, this either warns that no SD card is
        // present or stores the link and notes and shows the update dialog.
        Logic.get().latest(new Logic.OnLatestResult() {
            @Override
            public void onResDataResult(UpdataVersionBean result) {
                if (Result.checkResult(HomeActivityLocal.this, result, true)) {
                    if (CustomUtil.compareVersion(result.getData().getVersion(), PackageUtil.getVersion(getApplicationContext()))) {
                        if (!CommUtil.checkSdCardExist()) {
                            ToastUtil.show(context, "sd卡无法使用或不存在！请插入sd卡。");
                        } else {
                            url = result.getData().getUrl();
                            comm = result.getData().getComm();
                            showUpdateDialog();
                        }
                    }

                } else {
                    // On a failed check, the server message is shown unless the code is one of the
                    // three listed codes; for those, a generic network-error toast is shown
                    // instead. Failures reported through onFailed stay silent.
                    if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        ToastUtil.show(context, result.getMsg());
                    } else {
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void showUpdateDialog() {
        // Reads the comm and url fields set by updateVersion, so it must be called after they are
        // assigned. Only the OK button does anything.
        new TwoBtnWithTitleDialog(this, "发现新版本", comm, "前往更新", " ", true, R.style.MyDialogStyle, new TwoBtnWithTitleDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                startActivity(new Intent(getApplicationContext(),UpdateActivityNew.class).putExtra("url",url));
            }

            @Override
            public void onCancelClick() {

            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult->requestCode="+requestCode+", resultCode="+resultCode+", SDKINT="+Build.VERSION.SDK_INT);
        // Only a successful scan launched from the scan icon is handled. Any other request code or
        // a cancelled scan is ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            if(result!=null) {
                // A result containing "CLIENT" or "BROWSER" is treated as a login key and passed
                // to the scan-login screen. Any other non-null text gets a toast that the QR code
                // is not valid.
                if (result.contains("CLIENT") || result.contains("BROWSER")) {
                    Intent intent=new Intent(HomeActivityLocal.this,ScanLoginSuccessActivity.class);
                    intent.putExtra("login_key",result);
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(this, "二维码不正确");
                }
            }
        }


    }

    /**
     * Keeps the title and the switch-school bar in step with the current page. Only onPageSelected
     * does any work.
     */
    private class HomeOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Logger.d(TAG,"onPageSelected","position="+position);
            // Uses the page position as an index into tabTitle, which relies on the arrays and the
            // pages lining up as built in initFragment.
            titleTv.setText(tabTitle[position]);
            // Same rule as in getMySchool, applied again on every tab change because the school
            // list may have loaded while another tab was open.
            if(position==PERSONALCENTER_POSITION){
                if(schoolList!=null&&schoolList.size()>1) {
                        switch_school_ll.setVisibility(View.VISIBLE);
                } else {
                    switch_school_ll.setVisibility(View.GONE);
                }
            } else {
                switch_school_ll.setVisibility(View.GONE);
            }
            // The search bar is hidden on every page, both page 0 and all others.
            if (position == 0) {
                search_ll.setVisibility(View.GONE);
            }else{
                search_ll.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
