/*
 * Runs the launch screen: on creation it walks a chain of first-launch gates and then picks the
 * next screen. The chain is the privacy agreement dialog, a permission intro dialog, then a
 * storage permission request, each shown only while its SharedPreferences flag is still true.
 * initAfterPermission then checks the stored login JSON. With a saved user and password it logs in
 * again through Logic; otherwise it goes straight to startNextActivity. startNextActivity sets
 * nextActivity on a worker thread and posts MSG_SHOW_ENTER_VIEW to the main-thread handler, which
 * either opens that screen at once or shows a countdown or enter button over the cover-image
 * pager. The callbacks share nextActivity, canGoNextActiviy, mCurTime, mCurPager, mCoverImgList
 * and updateTimeTimer.
 */
package cn.selmemex.onlineexam.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.entity.CovingInfo;
import cn.selmemex.onlineexam.entity.GetCovingRet;
import cn.selmemex.onlineexam.entity.ModuleListRet;
import cn.selmemex.onlineexam.entity.ModulelistBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UserLoginRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.logic.Server;
import cn.selmemex.onlineexam.logic.ServiceInterface;
import cn.selmemex.onlineexam.ui.adapter.CoverImgAdapter;
import cn.selmemex.onlineexam.ui.dialog.AgreementDialog;
import cn.selmemex.onlineexam.ui.dialog.PermissionSettingDialog;
import cn.selmemex.onlineexam.ui.popupwindow.RxPermissionIntroDialog;
import cn.selmemex.onlineexam.ui.view.AutoScrollViewPager;
import cn.selmemex.onlineexam.utils.AppStatusManager;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.SettingExecutor;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.target.AppActivityTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Handler message codes: MSG_UPDATE_TIME is one countdown tick, and MSG_SHOW_ENTER_VIEW means
     * nextActivity has been chosen.
     */
    private static final int MSG_UPDATE_TIME = 1;
    private static final int MSG_SHOW_ENTER_VIEW = 2;

    /**
     * Fully qualified class name of the screen to open, set only in startNextActivity. Every
     * navigation path resolves it with Class.forName, so it must be set before any of them runs.
     */
    private String nextActivity;
    /**
     * Auto-scroll interval for the cover pager, in milliseconds.
     */
    private static final int SLEEP_TIME = 3000;
    @BindView(R.id.splash_enter_btn)
    Button splashEnterBtn;
    @BindView(R.id.splash_vp)
    AutoScrollViewPager splashVp;
    @BindView(R.id.splash_rl)
    RelativeLayout splashRl;
    @BindView(R.id.splash_time_ll)
    LinearLayout splashTimeLl;
    @BindView(R.id.splash_time_tv)
    TextView splashTimeTv;
    @BindView(R.id.splash_dot_ll)
    LinearLayout splashDotLl;

    /**
     * One indicator dot per cover image, kept in page order so onPageSelected can index it by
     * pager position.
     */
    private List<View> dotViewsList = new ArrayList<>();
    private List<CovingInfo> mCoverImgList;
    /**
     * Becomes true once startNextActivity has chosen a target; it gates the pager's enter button
     * and is handed to the adapter.
     */
    private boolean canGoNextActiviy = false;
    private CoverImgAdapter mAdapter;
    /**
     * Seconds left on the countdown. It starts at 0, and the handler opens the next screen at once
     * whenever it is 0 or below.
     */
    private int mCurTime = 0;
    /**
     * Index of the page the pager currently shows, updated by MyOnPageChangeListener and read when
     * deciding whether to show the enter button.
     */
    private int mCurPager = 0;

    private SPUtils mSpUtils;
    private com.google.gson.Gson mGson;
    private AgreementDialog agreementDialog;

    /**
     * Adapter callbacks for countdown end, enter and close. All three do the same thing: open the
     * class named by nextActivity and finish the splash.
     */
    private CoverImgAdapter.ViewClickListener mViewClickListener
            = new CoverImgAdapter.ViewClickListener() {
        @Override
        public void onTimeEndListener() {
            try {
                Class clazz = Class.forName(nextActivity);
                Intent intent = new Intent(SplashActivity.this, clazz);
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEnterListener() {
            try {
                Class clazz = Class.forName(nextActivity);
                Intent intent = new Intent(SplashActivity.this, clazz);
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCloseListener() {
            try {
                Class clazz = Class.forName(nextActivity);
                Intent intent = new Intent(SplashActivity.this, clazz);
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * No-argument Handler bound to the thread that creates the activity, so timer ticks and
     * worker-thread messages end up touching views on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_TIME:
                    // Each tick removes one second. For example, from 3 it shows "2秒" and then
                    // "1秒", and the tick that reaches 0 cancels the timer and navigates instead of
                    // updating the label.
                    mCurTime--;
                    if (mCurTime > 0) {
                        splashTimeTv.setText(mCurTime + "秒");
                    } else {
                        try {
                            if (updateTimeTimer != null) {
                                updateTimeTimer.cancel();
                            }
                            Class clazz = Class.forName(nextActivity);
                            Intent intent = new Intent(SplashActivity.this, clazz);
                            startActivity(intent);
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_SHOW_ENTER_VIEW:
                    // The countdown is already used up, so navigate without showing anything. The
                    // timer is cancelled first so that no further ticks arrive after finish().
                    if (mCurTime <= 0) {
                        try {
                            if (updateTimeTimer != null) {
                                updateTimeTimer.cancel();
                            }
                            Class clazz = Class.forName(nextActivity);
                            Intent intent = new Intent(SplashActivity.this, clazz);
                            startActivity(intent);
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {

                        // With zero or one cover image, show the countdown label and start the
                        // ticks. With several images, hide the label and show the enter button
                        // only while the last page is displayed.
                        if (mCoverImgList.size() <= 1) {
                            splashTimeLl.setVisibility(View.VISIBLE);
                            splashTimeTv.setText(mCurTime + "秒");
                            splashEnterBtn.setVisibility(View.GONE);
                            updateTime();
                        } else {
                            splashTimeLl.setVisibility(View.GONE);
                            if (mCurPager == mCoverImgList.size() - 1) {
                                splashEnterBtn.setVisibility(View.VISIBLE);
                            } else {
                                splashEnterBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Repeating countdown task. It is created lazily in updateTime and cancelled on navigation and
     * in onStop.
     */
    TimerTask updateTimeTimer;

    /**
     * Starts the once-per-second countdown, first tick after one second. The null check keeps
     * repeated calls from scheduling a second task that would double the tick rate. The task only
     * posts MSG_UPDATE_TIME; the handler does the view work.
     */
    public void updateTime() {
        if (updateTimeTimer == null) {
            updateTimeTimer = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = MSG_UPDATE_TIME;
                    handler.sendMessage(message);
                }
            };
            new Timer().schedule(updateTimeTimer, 1000, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run after setContentView, or the @BindView fields have no views
        // to attach to.
        AppStatusManager.getInstance().setAppStatus(1);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this); //透明状态栏
        StatusBarUtil.StatusBarLightMode(this);
        mSpUtils = new SPUtils(this);
        mGson = new com.google.gson.Gson();

        // Starts the gate chain. Each following step is started from the previous step's dialog or
        // permission callback, not from here.
        showAgreementDialog();
    }

    private void showAgreementDialog() {
        //第一次启动app时提示隐私协议 后面启动则不需要隐私协议
        Boolean isFirst = (Boolean) mSpUtils.get(Constants.IS_FIRST_POLICY_SP_KEY, true);
        // Default true means a fresh install shows the agreement. The flag is cleared only in
        // onCancelClick, so a launch where that callback never fires shows the agreement again
        // next time.
        if(isFirst) {
            if (agreementDialog == null) {
                agreementDialog = new AgreementDialog(this, R.style.MyDialogStyle, onCancelClick);
            }
            agreementDialog.show();
        }else {
            // Agreement already handled on an earlier launch, so go directly to the permission
            // step.
            showPermissionDialog();
        }
    }


    //调用系统权限申请的弹窗
    private void RxPermissionIntroDialogRequest(){
        // Shows the intro dialog. Its next button dismisses it and continues to
        // showPermissionDialog, so the system request appears only after the user reads the intro.
        final RxPermissionIntroDialog instance = RxPermissionIntroDialog.getInstance();
        instance.showRxDialog(this);
        instance.setOnButtonClickerListener(new RxPermissionIntroDialog.OnButtonClickerListener() {
            @Override
            public void onNextClick(AlertDialog rxDialog) {
                rxDialog.dismiss();
                showPermissionDialog();
            }
        });
    }

    /**
     * Runs from the agreement dialog. It clears the first-launch policy flag before continuing to
     * the permission intro, so the agreement is not shown on later launches.
     */
    private AgreementDialog.OnCancelClick onCancelClick = new AgreementDialog.OnCancelClick() {
        @Override
        public void onCancel() {
            mSpUtils.put(Constants.IS_FIRST_POLICY_SP_KEY, false);
            RxPermissionIntroDialogRequest();
        }
    };

    private void showPermissionDialog(){
        // A separate first-launch flag from the policy one. It is cleared before the request
        // starts, so later launches skip the request and go directly to initAfterPermission
        // whatever the user chose.
        Boolean isFirst = (Boolean) mSpUtils.get(Constants.IS_FIRST_SP_KEY, true);
        if(isFirst) {
            mSpUtils.put(Constants.IS_FIRST_SP_KEY, false);
            // 存储权限组
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                    .permission(Permission.STORAGE)
                    .callback(permissionListener)
                    // 如果申请权限已经被禁止了，系统不会弹窗，所以我们要帮用户弹出一个对话框，再次让用户选择要不要继续授权
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // 自定义对话框
                            android.app.Dialog dialog = new PermissionSettingDialog(SplashActivity.this, R.style.MyDialogStyle, new PermissionSettingDialog.OnDialogClickListener() {
                                @Override
                                public void onOkClick() {
                                }

                                @Override
                                public void onCancelClick() {
                                    // Declining the settings dialog closes the splash. Only
                                    // onCancelClick finishes; onOkClick does nothing here.
                                    finish();
                                }
                            }, new SettingExecutor(new AppActivityTarget(SplashActivity.this), REQUEST_CODE_SETTING_STORAGE));
                            dialog.show();
                        }
                    })
                    .start();
        }else{
            initAfterPermission();
        }
    }


    private void initAfterPermission() {
        // "defaultValue" is the fallback returned when nothing is stored under LOGIN_SP_KEY, and
        // it is treated the same as empty: no saved login.
        String userLoginStr = (String) mSpUtils.get("LOGIN_SP_KEY", "defaultValue");
        Logger.d(TAG, "onCreate", "hasUserLogin=" + !TextUtils.isEmpty(userLoginStr));
        if (TextUtils.isEmpty(userLoginStr) || "defaultValue".equals(userLoginStr)) {
            //第一次登陆
            startNextActivity("");
        } else {
            UserLoginRet userLoginRet = mGson.fromJson(userLoginStr.trim(), UserLoginRet.class);
            // A saved login counts only with data, a user and a non-empty auth token; any missing
            // piece routes through startNextActivity("") to the login screen.
            if (userLoginRet == null || userLoginRet.getData() == null
                    || userLoginRet.getData().getUser() == null || TextUtils.isEmpty(userLoginRet.getData().getAuthtoken())) {
                //数据错误
                startNextActivity("");

            } else {
                // Auto-login also needs the in-memory App.user and App.account with a stored
                // password, because login() reads the username and password from them.
                if (App.user == null || App.account == null || App.account.getPasswords() == null) {
                    //没有存储过登陆密码
                    startNextActivity("");

                } else {
                    login(userLoginRet);
                }
            }
        }
    }

    /**
     * Both success and denial continue with initAfterPermission, so launch goes on even without
     * storage access. Other request codes are ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == REQUEST_CODE_PERMISSION_STORAGE) {
                initAfterPermission();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == REQUEST_CODE_PERMISSION_STORAGE) {
                initAfterPermission();
            }
        }
    };

    /**
     * Request codes used to tell the storage permission callback and the settings-screen result
     * apart.
     */
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 3;
    private static final int REQUEST_CODE_SETTING_STORAGE = 4;

    @Override
    protected void onStop() {
        super.onStop();
        // Stops paging and the countdown while the screen is hidden, so ticks do not keep posting
        // navigation messages.
        splashVp.stopAutoScroll();

        try {
            if (updateTimeTimer != null) {
                updateTimeTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pager from mCoverImgList and one indicator dot per entry. An empty list becomes a
     * single default entry built with the adapter's third argument set to true.
     */
    private void initViewPager() {
        if (mCoverImgList == null || mCoverImgList.size() == 0) {
            CovingInfo ci = new CovingInfo();
            ci.setImgurl("2131493099");
            mCoverImgList.add(ci);
            mAdapter = new CoverImgAdapter(context, mCoverImgList, true,
                    mViewClickListener, canGoNextActiviy);
        } else {
            mAdapter = new CoverImgAdapter(context, mCoverImgList, false,
                    mViewClickListener, canGoNextActiviy);
        }

        //先添加指示点
        splashDotLl.removeAllViews();
        // Clearing the layout and the list together keeps the dot views and the pager positions
        // one-to-one if this runs more than once.
        dotViewsList.clear();
        for (int i = 0; i < mCoverImgList.size(); i++) {
            ImageView inView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 4;
            layoutParams.rightMargin = 4;
            splashDotLl.addView(inView, layoutParams);

            dotViewsList.add(inView);

        }

        // The first dot starts checked to match page 0, which is where a newly set adapter starts.
        for (int i = 0; i < dotViewsList.size(); i++) {
            if (i == 0) {
                dotViewsList.get(0).setBackgroundResource(R.mipmap.banner_check);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.mipmap.banner_uncheck);
            }
        }
        // A lone dot says nothing, so the row is hidden for zero or one images.
        if (dotViewsList.size() <= 1) {
            splashDotLl.setVisibility(View.GONE);
        } else {
            splashDotLl.setVisibility(View.VISIBLE);
        }

        mAdapter.setInfiniteLoop(false);
        splashVp.setAdapter(mAdapter);

        //绑定监听
        splashVp.addOnPageChangeListener(new MyOnPageChangeListener());
        splashVp.setInterval(SLEEP_TIME);
        Logger.d(TAG, "initViewPager", "mCoverImgList.size=" + mCoverImgList.size());
        // Auto-scroll runs only with more than one page. MyOnPageChangeListener stops it on the
        // last page, so paging does not wrap around.
        if (mCoverImgList != null && mCoverImgList.size() > 1) {
            splashVp.startAutoScroll();
        }
    }


    /**
     * Fetches the server base URL off the main thread, then on the main thread applies it and
     * makes the same saved-login decision as initAfterPermission.
     */
    private class GetBaseUrlTask extends AsyncTask<Void, Void, String> {

        public GetBaseUrlTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            String baseUrl = null;
            try {
                // Any exception from the lookup leaves baseUrl null, and onPostExecute then keeps
                // the existing server URLs.
                baseUrl = ServiceInterface.getBaseUrl(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return baseUrl;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Logger.d(TAG, "GetBaseUrlTask", "result=" + result);
            if (!TextUtils.isEmpty(result)) {
                // A non-empty result replaces both the API and web base URLs before the cover
                // request below uses them.
                Server.URL_BASE_SERVER = result;
                Server.URL_BASE_SERVER_WEB = result;
            }
            requestGetCoving();
            String userLoginStr = (String) mSpUtils.get("LOGIN_SP_KEY", "defaultValue");
            if (TextUtils.isEmpty(userLoginStr) || "defaultValue".equals(userLoginStr)) {
                //第一次登陆
                startNextActivity("");
            } else {
                UserLoginRet userLoginRet = mGson.fromJson(userLoginStr.trim(), UserLoginRet.class);
                if (userLoginRet == null || userLoginRet.getData() == null
                        || userLoginRet.getData().getUser() == null || TextUtils.isEmpty(userLoginRet.getData().getAuthtoken())) {
                    //数据错误
                    startNextActivity("");
                } else {
                    if (App.user == null || App.account == null || App.account.getPasswords() == null) {
                        //没有存储过登陆密码
                        startNextActivity("");
                    } else {
                        login(userLoginRet);
                    }
                }
            }

        }

    }

    /**
     * Saves the account and stored login data through CustomUtil first, then logs in again online.
     * With no network it passes code "1", which is neither "2" nor "SUCCESS", so the next screen
     * is LoginActivity.
     */
    private void login(UserLoginRet userLoginRet) {
        final String account = App.user.getUsername();//登录账号
        String password = App.account.getPasswords();//登录密码
        Logger.d(TAG, "login", "account=" + account);

        CustomUtil.save(this, new Account(account, password), userLoginRet.getData(), true);
        if (!NetUtil.checkNet(this)) {
            startNextActivity("1");

        } else {
            //强制登录
            requestLogin(account, password);
        }
    }

    /**
     * Token-based login: a non-empty result code is passed on as-is to startNextActivity; a
     * missing code or a failure shows a network error and goes to the login screen.
     */
    private void forceloginbytoken(final String userpwd, final UserLoginRet userLoginRet) {
        Logic.get().forceloginbytoken(userpwd, new Logic.OnForceloginbytokenResult() {
            @Override
            public void onResDataResult(Result result) {
                if (result != null && !TextUtils.isEmpty(result.getCode())) {
                    startNextActivity(result.getCode());
                } else {
                    startNextActivity("");
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.show(SplashActivity.this, R.string.net_connect_error);
                startNextActivity("");
            }
        });
    }

    /**
     * Online login with the stored credentials. After a passing Result.checkResult it stores the
     * user type code in MMKV, saves the account and returned data again, and forwards the server
     * code, so "SUCCESS" leads to HomeActivityLocal.
     */
    private void requestLogin(final String username, final String userpwd) {
        Logic.get().userLogin(username, userpwd,
                true, new Logic.OnUserLoginResult() {
                    @Override
                    public void onResDataResult(UserLoginRet userLoginRet) {
                        if (Result.checkResult(SplashActivity.this, userLoginRet, true)) {
                            //存储考生编号
                            MMKV.defaultMMKV().encode("usertypeCode", userLoginRet.getData().getUser().getUsertypeCode());
                            Account account = new Account(username, userpwd);
                            CustomUtil.save(SplashActivity.this, account, userLoginRet.getData(), true);
                            startNextActivity(userLoginRet.getCode());
                        } else {
                            startNextActivity("");
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.show(SplashActivity.this, R.string.net_connect_error);
                        startNextActivity("");
                    }
                });

            }


    /**
     * Requests the cover image list and builds a Glide request for each returned URL while the
     * activity is still alive. A failure only shows a toast, so navigation does not wait on this
     * call.
     */
    private void requestGetCoving() {
        Logic.get().getcoverimg(new Logic.OnGetCoverimgResult() {
            @Override
            public void onResDataResult(GetCovingRet getCovingRet) {
                if (Result.checkResult(context, getCovingRet, true)) {
                    List<CovingInfo> imgInfoList = getCovingRet.getImginfolist();
                    if (imgInfoList != null && imgInfoList.size() > 0) {
                        for (CovingInfo covingInfo: imgInfoList) {
                            if(!isFinishing()){
                                Glide.with(SplashActivity.this.context).load(covingInfo.getImgurl());
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.show(SplashActivity.this, R.string.net_connect_error);
            }
        });
    }


    private void startNextActivity(final String code) {
        // Code "2" means the stored password was changed on the server. The password of the
        // last-login account saved to file is blanked, both in memory and on disk, before
        // continuing to the login screen.
        if (code != null && "2".equals(code)) {
            ToastUtil.show(this, "您的密码已被修改，请重新登录");
            Account lastLoginAccount = (Account) FileUtil.getObjFromFile(this, "last_login_acount");
            if (lastLoginAccount != null) {
                lastLoginAccount.setPassword("");
                App.account = lastLoginAccount;
                FileUtil.saveObjectToFile(this, "last_login_acount", lastLoginAccount);
            }
        }

        // The target is chosen on a worker thread and reported via handler.sendEmptyMessage, so
        // the view changes in MSG_SHOW_ENTER_VIEW still run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //判断是否需要更新
                if (code != null && "SUCCESS".equals(code)) {
                    // With "SUCCESS" while Result.isShowUpdateDialog is true, nothing is set and
                    // no message is sent, so the splash stays open.
                    if (!Result.isShowUpdateDialog) {
                        canGoNextActiviy = true;
                        nextActivity = HomeActivityLocal.class.getName();
                        handler.sendEmptyMessage(MSG_SHOW_ENTER_VIEW);
                    }

                } else {
                    // Any other code, including "", "1" and "2", goes to LoginActivity.
                    canGoNextActiviy = true;
                    nextActivity = LoginActivity.class.getName();
                    handler.sendEmptyMessage(MSG_SHOW_ENTER_VIEW);
                }
            }
        }).start();
    }


    /**
     * Fills mCoverImgList from the cover JSON cached under GET_COVERIMG_SP_KEY, clearing it first
     * so that repeated calls do not add duplicates. It stays empty when nothing is cached.
     */
    private void setImages() {
        if (mCoverImgList == null) {
            mCoverImgList = new ArrayList<>();
        }
        mCoverImgList.clear();

        mSpUtils = new SPUtils(this);
        String userLoginStr = (String) mSpUtils.get("GET_COVERIMG_SP_KEY", "defaultValue");
        if (!userLoginStr.equals("defaultValue")) {
            GetCovingRet getCovingRet = mGson.fromJson(userLoginStr, GetCovingRet.class);
            List<CovingInfo> covingInfos = getCovingRet.getImginfolist();
            if (covingInfos != null) {
                mCoverImgList.addAll(covingInfos);
            }
        }
    }

    /**
     * Both the enter button and the countdown area open nextActivity at once. The countdown path
     * cancels the timer first so that no later tick navigates a second time.
     */
    @OnClick({R.id.splash_enter_btn, R.id.splash_time_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_enter_btn:
                Logger.d(TAG,"onClick","nextActivity="+nextActivity);
                try {
                    Class clazz = Class.forName(nextActivity);
                    Intent intent = new Intent(SplashActivity.this, clazz);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.splash_time_ll:
                Logger.d(TAG,"onClick","nextActivity="+nextActivity);
                try {
                    if (updateTimeTimer != null) {
                        updateTimeTimer.cancel();
                    }

                    Class clazz = Class.forName(nextActivity);
                    Intent intent = new Intent(SplashActivity.this, clazz);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /***
     * 页面变化监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Tracks the page, stops auto-scroll on the last page and moves the checked dot. For
         * example, with 3 images, position 2 is last, and the enter button appears only if
         * canGoNextActiviy is already true.
         */
        @Override
        public void onPageSelected(int position) {
            mCurPager = position;
            if (position == mCoverImgList.size() - 1) {
                Log.d(TAG, "onPageSelected->stopAutoScroll");
                splashVp.stopAutoScroll();
            }
            if (canGoNextActiviy && mCoverImgList.size() > 1
                    && mCurPager == mCoverImgList.size() - 1) {
                splashEnterBtn.setVisibility(View.VISIBLE);
            } else {
                splashEnterBtn.setVisibility(View.GONE);
            }

            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i == position) {
                    dotViewsList.get(position).setBackgroundResource(R.mipmap.banner_check);
                } else {
                    dotViewsList.get(i).setBackgroundResource(R.mipmap.banner_uncheck);
                }
            }
            Log.d(TAG, "onPageSelected->position=" + position + ", size=" + mCoverImgList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Shows a progress dialog and loads the module list. Status "NEEDBIND" opens the
     * DIGITUSER_BIND module URL and "NEEDSELECTSCHOOL" opens USER_SELECTSCHOOL. The first match
     * opens the web page, finishes the splash and returns from the loop; with no match the splash
     * stays after the dialog closes.
     */
    private void getModuleUrl(final String status) {
        showProgressDialog("正在加载绑定页面...");
        Logic.get().moduleList(new Logic.OnModuleListResult() {
            @Override
            public void onResDataResult(ModuleListRet result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    List<ModulelistBean> moduleList = result.getModulelist();
                    Logger.d(TAG, "getModuleUrl", "modulelist=" + moduleList);
                    for (ModulelistBean moduleListBean : moduleList) {
                        if (!TextUtils.isEmpty(moduleListBean.getModulecode())) {
                            if (("NEEDBIND".equals(status) && "DIGITUSER_BIND".equals(moduleListBean.getModulecode()))
                                    || ("NEEDSELECTSCHOOL".equals(status) && "USER_SELECTSCHOOL".equals(moduleListBean.getModulecode()))) {
                                CustomUtil.skip2WebActivity(SplashActivity.this, moduleListBean.getModuleurl());
                                finish();
                                return;
                            }
                        }
                    }
                } else {
                    // A null result gets the generic network error; otherwise the server's own
                    // message is shown.
                    if (result == null) {
                        ToastUtil.show(context, R.string.net_connect_error);
                    } else {
                        ToastUtil.show(context, result.getMsg());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "onActivityResult", "requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // On return from the settings screen, launch continues through initAfterPermission whether
        // or not read/write access was granted.
        if (requestCode == REQUEST_CODE_SETTING_STORAGE) {
            if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
                initAfterPermission();
            } else {
                initAfterPermission();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the splash finishes it and ends the whole process with System.exit(0), rather
        // than returning to any earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
        }
        // Returning false leaves every other key to its default handling.
        return false;
    }
}
