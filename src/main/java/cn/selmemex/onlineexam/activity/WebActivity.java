/*
 * Shows a web page inside an HTML5WebView, loading either a URL or inline HTML. It also drives the
 * title-bar buttons, screen orientation and keep-screen-on from flags written into that URL, and
 * re-reads those flags each time the page URL changes. Pages talk back through a JavaScript object
 * registered as "contact". Each of its methods posts to the view's thread and then either acts
 * directly or sends a message to mHandler, which updates the title bar, navigates, logs out or
 * posts EventBus events. Between onCreate and onDestroy the activity also listens for refresh and
 * reload events on the bus. It hands camera and file-picker results to the callbacks held in
 * PickPhotoUtil. onCreate must read the extras first, then initView builds the view, then
 * saveInstanceState loads content and sets the content view.
 */
package cn.selmemex.onlineexam.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.event.RefreshNotifyEvent;
import cn.selmemex.onlineexam.event.RefreshWebEvent;
import cn.selmemex.onlineexam.event.ReloadWebEvent;
import cn.selmemex.onlineexam.event.VideoPlayEvent;
import cn.selmemex.onlineexam.ui.view.HTML5WebView;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.GetPathFromUri4kitkat;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.PickPhotoUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebActivity extends BaseActivity {

    /**
     * The single web view, created in initView. Every handler case, bridge method, bus subscriber
     * and lifecycle hook below dereferences it, so none of them may run before initView.
     */
    private HTML5WebView mWebView;
    /**
     * Default title. onCreate overwrites it with the "webview_title" extra, which is null when
     * that extra is absent. MSG_nativeEditTitle replaces it with page-supplied text, and
     * getWebTitle returns whichever value was set last.
     */
    private String title = "学测网";
    /**
     * "-1" means no index. setActiveIndex stores a page-supplied value. goBack and onKeyDown, on
     * news screens only, send it once to the page's golast function and then reset it to "-1".
     */
    private String mActiveIndex = "-1";
    /**
     * Value of the INTENT_FROM_ACTIVITY extra, or null when none was passed; every comparison
     * below checks for null or compares from the constant side.
     */
    private String mFromActivity = "";
    /**
     * When true, initView leaves the title to the view and does not push the title field into it.
     */
    private boolean titleFromWeb;
    //头部标题显示控制
    private boolean needShare = true;
    private boolean needScan = true;
    private boolean needBack = true;
    private boolean needClose = false;
    private boolean needTitle = true;
    private boolean needHome = true;
    /**
     * When true, back, close and home are not handled natively. They are handed to the page's
     * appUnloadurlCheck, and the page decides whether to call nativeGoBack or
     * nativeCloseCurrentWeb.
     */
    private boolean needUnloadCheck = false;
    /**
     * Only read in onCreate, so keep-screen-on is decided by the first URL and never turned off by
     * later navigation.
     */
    private boolean needBanLockScreen = false;
    private boolean needRefresh = false;
    /**
     * True when the "is_load_data" extra asks for inline HTML from "web_content_data"; in that
     * case no URL flags are parsed and no bridge object is added.
     */
    private boolean isLoadData;
    private String webContentData;
    private String mImgUrl = "";
    private String mContentBrief = "";
    private LinearLayout mParentLl;
    //true为竖屏
    private Boolean islandport = true;
    /**
     * Message codes for mHandler; each bridge method that changes UI or navigates sends exactly
     * one of these after posting to the view.
     */
    private static final int MSG_HIDE_LOADING_VIEW = 1;
    private static final int MSG_nativeGoBack = 2;
    private static final int MSG_nativeCloseCurrentWeb = 3;
    private static final int MSG_nativeEditTitle = 4;
    private static final int MSG_nativeHiddenTitle = 5;
    private static final int MSG_nativeShowBack = 6;
    private static final int MSG_nativeShowClose = 7;
    private static final int MSG_checkTokenFail = 8;
    private static final int MSG_nativeLogout = 9;
    private static final int MSG_nativeRefreshLastWeb = 10;
    private static final int MSG_nativeRefreshNotify = 11;
    private static final int MSG_nativeVideoplayControl = 12;

    /**
     * Built with the no-argument Handler constructor while the activity is being created, so it is
     * bound to the main thread's Looper and every case below runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {
                case MSG_HIDE_LOADING_VIEW:
                    Logger.d(TAG, "MSG_HIDE_LOADING_VIEW", "");
                    mWebView.hideLoadingView();
                    break;
                case MSG_nativeGoBack:
                    Logger.d(TAG, "MSG_nativeGoBack", "");
                    goBack();
                    break;
                case MSG_nativeCloseCurrentWeb:
                    Logger.d(TAG, "MSG_nativeCloseCurrentWeb", "");
                    closeCurrentWeb();
                    break;
                case MSG_nativeEditTitle:
                    Logger.d(TAG, "MSG_nativeEditTitle", "");
                    // Assigns the field, not the local declared in the next case, so getWebTitle
                    // reflects the page-set title.
                    title = (String) msg.obj;
                    mWebView.setTitle(title);
                    break;
                case MSG_nativeHiddenTitle:
                    Logger.d(TAG, "MSG_nativeHiddenTitle", "");
                    String title = (String) msg.obj;
                    // Only the exact string "1" hides the title: "1" hides it, while null, "", "0"
                    // or "true" all show it.
                    if (TextUtils.isEmpty(title) || !"1".equals(title)) {
                        //显示
                        needTitle = true;
                    } else {
                        //隐藏
                        needTitle = false;
                    }
                    mWebView.showTitleLayout(needTitle);
                    break;
                case MSG_nativeShowBack:
                    Logger.d(TAG, "MSG_nativeShowBack", "");
                    String needBackStr = (String) msg.obj;
                    // Only the exact string "0" hides the back button; null or any other value
                    // shows it. nativeShowClose works the other way round, where only "1" shows
                    // the button.
                    if (!TextUtils.isEmpty(needBackStr) && "0".equals(needBackStr)) {
                        //隐藏
                        needBack = false;
                    } else {
                        //显示
                        needBack = true;
                    }
                    mWebView.showBackView(needBack);
                    break;
                case MSG_nativeShowClose:
                    Logger.d(TAG, "MSG_nativeShowClose", "");
                    String needCloseStr = (String) msg.obj;
                    // Only the exact string "1" shows the close button; null, "", "0" or "true"
                    // all hide it.
                    if (!TextUtils.isEmpty(needCloseStr) && "1".equals(needCloseStr)) {
                        //显示
                        needClose = true;
                    } else {
                        //隐藏
                        needClose = false;
                    }
                    mWebView.showLeftCloseView(needClose);
                    break;
                case MSG_checkTokenFail:
                    Logger.d(TAG, "MSG_checkTokenFail", "");
                    bundle = msg.getData();
                    String errorflag = bundle.getString("errorflag");
                    String errormsg = bundle.getString("errormsg");
                    // isShowConflictDialog is a static flag in Result shared by all screens. It is
                    // set before the dialog is shown so that a second token-failure message
                    // arriving while it is up does not open another; only errormsg is handed to
                    // the dialog.
                    if (!Result.isShowConflictDialog) {
                        Result.isShowConflictDialog = true;
                        Result.showConflictDialog(context, null, errormsg);
                    }
                    break;
                case MSG_nativeLogout:
                    logout();
                    break;
                case MSG_nativeRefreshLastWeb:
                    String matchviewurl = (String) msg.obj;
                    // Broadcasts the page-supplied URL fragment. Every registered WebActivity,
                    // this one included, receives ReloadWebEvent and reloads if its current URL
                    // contains the fragment.
                    EventBus.getDefault().post(new ReloadWebEvent(matchviewurl));
                    break;
                case MSG_nativeRefreshNotify:
                    Logger.d(TAG, "MSG_nativeRefreshNotify", "");
                    bundle = msg.getData();
                    String refreshtype = bundle.getString("refreshtype");
                    String param = bundle.getString("param");
                    // Both strings come from the bundle built in nativeRefreshNotify and may be
                    // null; other subscribers decide what to do with them.
                    EventBus.getDefault().post(new RefreshNotifyEvent(refreshtype, param));
                    break;
                case MSG_nativeVideoplayControl:
                    Logger.d(TAG, "MSG_nativeVideoplayControl", "");
                    String type = (String) msg.obj;
                    EventBus.getDefault().post(new VideoPlayEvent(type));
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Values for the INTENT_FROM_ACTIVITY extra. HELP and COLLECT hide the title home button, NEWS
     * switches back handling to the page's golast index, and MORE_CHANNEL makes the final finish
     * set result -1.
     */
    public static final String INTENT_HELP = "INTENT_HELP";

    public static final String INTENT_NEWS = "INTENT_NEWS";

    public static final String INTENT_COLLECT = "INTENT_COLLECT";

    public static final String INTENT_FROM_ACTIVITY = "INTENT_FROM_ACTIVITY";

    public static final String INTENT_NEED_SHARE = "INTENT_NEED_SHARE";

    public static final String INTENT_NEED_BACK = "INTENT_NEED_BACK";

    /**
     * Boolean extra OR-ed with "needClose=true" in the URL: the extra can turn close on, but the
     * URL can never turn it off.
     */
    public static final String INTENT_NEED_CLOSE = "INTENT_NEED_CLOSE";

    public static final String INTENT_MORE_CHANNEL = "MORE_CHANNEL";

    private static final String TAG = "WebActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first and unregistered in onDestroy; the disposeEvent subscribers read
        // mWebView, which initView creates later in this method.
        EventBus.getDefault().register(this);

        String url = getIntent().getStringExtra("webview_url");
        isLoadData = getIntent().getBooleanExtra("is_load_data", false);
        Logger.d(TAG, "onCreate", "url=" + url + ", isLoadData=" + isLoadData);
        title = getIntent().getStringExtra("webview_title");
        titleFromWeb = getIntent().getBooleanExtra("title_from_web", false);

        mFromActivity = getIntent().getStringExtra(INTENT_FROM_ACTIVITY);
        // Inline data skips all flag parsing and orientation locking, so the field defaults stand:
        // share, scan, back, title and home shown, close hidden, no unload check.
        if (isLoadData) {
            webContentData = getIntent().getStringExtra("web_content_data");
        } else {
            // Each flag is a case-sensitive substring match on the whole URL, not a parsed query
            // parameter. "needshare=true" anywhere turns sharing on, while "needShare=true" does
            // not. Share, scan, home, close, unload check, keep-screen-on and refresh default to
            // off; back and title default to on and turn off only on "=false".
            if (null != url && url.contains("needshare=true")) {
                needShare = true;
            } else {
                needShare = false;
            }
            if (null != url && url.contains("qrcode=true")) {
                needScan = true;
            } else {
                needScan = false;
            }
            if (null != url && url.contains("needBack=false")) {
                needBack = false;
            } else {
                needBack = true;
            }
            if (null != url && url.contains("needTitle=false")) {
                needTitle = false;
            } else {
                needTitle = true;
            }
            if (null != url && url.contains("needHome=true")) {
                needHome = true;
            } else {
                needHome = false;
            }
            needClose = getIntent().getBooleanExtra(INTENT_NEED_CLOSE, false);
            if (needClose || (null != url && url.contains("needClose=true"))) {
                needClose = true;
            } else {
                needClose = false;
            }
            if (null != url && url.contains("needUnloadCheck=true")) {
                needUnloadCheck = true;
            } else {
                needUnloadCheck = false;
            }
            if (null != url && url.contains("needBanLockScreen=true")) {
                needBanLockScreen = true;
            } else {
                needBanLockScreen = false;
            }
            if (null != url && url.contains("needRefresh=true")) {
                needRefresh = true;
            } else {
                needRefresh = false;
            }

            // "screenOrientation=h" locks landscape, and as a substring it also matches, for
            // example, "screenOrientation=horizontal". "screenOrientation=auto" leaves orientation
            // as it is, and anything else, including no URL, locks portrait.
            if (null != url && url.contains("screenOrientation=h")) {
                //设置为横竖屏，一直为横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (null != url && url.contains("screenOrientation=auto")) {
                //动态屏幕
            } else {
                //设置为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (needBanLockScreen) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        // Must precede saveInstanceState, which loads into mWebView and takes its layout for the
        // content view.
        initView();

        saveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != mWebView) {
            String url = mWebView.getUrl();
            Logger.d(TAG, "onRestart", "url=" + url);
            // Reloads on return only when the current page URL carries "needreload=true" and
            // NetUtil.checkNet reports a connection.
            if (null != url && url.contains("needreload=true") && NetUtil.checkNet(context)) {
                mWebView.reload();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume", "mWebView=" + mWebView);
        if (null != mWebView) {
            mWebView.logViewSource();
        }
        try {
            if (mWebView != null && NetUtil.checkNet(context)) {
                // Calls the view's public onResume by reflection, and only when online. Any
                // exception, including one thrown inside onResume, is printed and swallowed so
                // resuming the activity never fails here.
                mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the view, applies the flags read in onCreate, and installs a listener that
     * recomputes most of them from every new URL.
     */
    protected void initView() {
        mWebView = new HTML5WebView(WebActivity.this);
        mWebView.setTitleFromWeb(titleFromWeb);
        if (!isLoadData) {
            // Reads the URL from the extra again rather than from onCreate's local, giving the
            // same value.
            mWebView.setUrl(getIntent().getStringExtra("webview_url"));
        }
        mWebView.showAnimation();
        if (!titleFromWeb) {
            mWebView.setTitle(title);
        }
        if (null != mFromActivity && (INTENT_HELP.equals(mFromActivity)
                || INTENT_COLLECT.equals(mFromActivity))) {
            mWebView.hideTitleHome();
        }
        mWebView.showShareView(needShare);
        mWebView.showScanView(needScan);
        mWebView.showLeftCloseView(needClose);
        mWebView.showBackView(needBack);
        mWebView.showTitleLayout(needTitle);
        mWebView.showTitleHome(needHome);
        // Repeats onCreate's parsing for each new page URL, except that keep-screen-on and
        // needRefresh are not recomputed. Any button state a page set through nativeShowBack,
        // nativeShowClose or nativeHiddenTitle is overwritten on the next URL change. needClose
        // re-reads the intent extra each time, so a true extra keeps close shown on every page.
        mWebView.setOnUrlChanged(new HTML5WebView.OnUrlChanged() {
            @Override
            public void onUrlChanged(String url) {
                if (null != url && url.contains("needshare=true")) {
                    needShare = true;
                } else {
                    needShare = false;
                }
                if (null != url && url.contains("qrcode=true")) {
                    needScan = true;
                } else {
                    needScan = false;
                }
                if (null != url && url.contains("needBack=false")) {
                    needBack = false;
                } else {
                    needBack = true;
                }
                if (null != url && url.contains("needTitle=false")) {
                    needTitle = false;
                } else {
                    needTitle = true;
                }
                if (null != url && url.contains("needHome=true")) {
                    needHome = true;
                } else {
                    needHome = false;
                }
                needClose = getIntent().getBooleanExtra(INTENT_NEED_CLOSE, false);
                if (needClose || (null != url && url.contains("needClose=true"))) {
                    needClose = true;
                } else {
                    needClose = false;
                }
                if (null != url && url.contains("needUnloadCheck=true")) {
                    needUnloadCheck = true;
                } else {
                    needUnloadCheck = false;
                }
                if (null != url && url.contains("screenOrientation=h")) {
                    //设置为横竖屏，一直为横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (null != url && url.contains("screenOrientation=auto")) {
                    //动态屏幕
                } else {
                    //设置为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                mWebView.showShareView(needShare);
                mWebView.showScanView(needScan);
                mWebView.showLeftCloseView(needClose);
                mWebView.showBackView(needBack);
                mWebView.showTitleLayout(needTitle);
                mWebView.showTitleHome(needHome);
            }
        });
    }

    /**
     * Despite the name, this restores or loads content. With a saved state the view restores its
     * history. Otherwise it loads inline HTML or the URL; the "contact" bridge is added only in
     * the URL branch.
     */
    protected void saveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            if (isLoadData) {
                mWebView.loadDataWithBaseURL(null, webContentData, "text/html", "UTF-8", null);
            } else {
                mWebView.loadUrl(mWebView.getUrl());
                mWebView.addJavascriptInterface(new Contact(), "contact");
            }
        }
        // The content view is the view's own layout, set after loading starts, so the status-bar
        // styling below applies to that layout's window.
        setContentView(mWebView.getLayout());
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * Deletes the stored user files, keeps the last login account with an empty password in both
     * memory and file, then starts LoginActivity. NEW_TASK with CLEAR_TASK removes this activity
     * and the rest of its task.
     */
    private void logout() {
        //清除用户信息
        FileUtil.deleteFile(context.getFilesDir() + "/user");
        FileUtil.deleteFile(context.getFilesDir() + "/user_data");
        Account account = (Account) FileUtil.getObjFromFile(context, "last_login_acount");
        if (null != account) {
            account.setPassword("");
            App.account = account;
            FileUtil.saveObjectToFile(context, "last_login_acount", account);
        }
        //跳出当前页面
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 检查是否卸载掉当前页面
     */
    private void appUnloadurlCheck(final String unloadtype) {
        // Posted to the view so the JavaScript call runs on the UI thread. unloadtype is "back",
        // "close" or "home" from the callers here and is inserted between single quotes as it
        // stands.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:appUnloadurlCheck('" + unloadtype + "')");
            }
        });
    }

    @Override
    public void onPause() {
        Logger.i(TAG, "onPause", "");
        super.onPause();
        try {
            // Mirrors the reflective onResume call. Unlike onResume, there is no null check and no
            // network check, and only the four listed exception types are caught.
            mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.i(TAG, "onConfigurationChanged", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            Logger.i(TAG, "onConfigurationChanged", "   现在是横屏1");
            islandport = false;
            StatusBarUtil.setStatusBarColor(this, R.color.plugin_camera_black);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            Logger.i(TAG, "onConfigurationChanged", "现在是竖屏1");
            islandport = true;
            StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
            if (!needTitle) {
                mWebView.showTitleLayout(false);
            }
        }
    }

    /**
     * Click entry with a View argument; v is ignored. When the page asked for an unload check, the
     * page decides; otherwise goBack runs.
     */
    public void back(View v) {
        if (needUnloadCheck) {
            appUnloadurlCheck("back");
        } else {
            goBack();
        }
    }

    /**
     * Uses the same logic as the back key branch in onKeyDown, so changes must be made in both.
     * News screens step back inside the page by golast index once, then finish. Other screens go
     * back in web history unless a custom view is showing, which is hidden first. Otherwise the
     * activity finishes, setting result -1 (the value of RESULT_OK) when opened from MORE_CHANNEL.
     */
    private void goBack() {
        if (null != mFromActivity && INTENT_NEWS.equals(mFromActivity)) {
            if (null != mActiveIndex && !"-1".equals(mActiveIndex)) {
                mWebView.loadUrl("javascript:golast('" + mActiveIndex + "')");
                mActiveIndex = "-1";
            } else {
                //返回之点击新闻页面的返回才可以back
                finish();
            }
        } else {
            //back
            if (!mWebView.inCustomView() && mWebView.canGoBack()) {
                //网页中的上一个页面
                mWebView.goBack();
            } else if (mWebView.inCustomView()) {
                mWebView.hideCustomView();
            } else {
                //如果是从更多栏目跳转跳转
                if (null != mFromActivity && INTENT_MORE_CHANNEL.equals(mFromActivity)) {
                    setResult(-1);
                }

                finish();
            }
        }
    }

    /**
     * The title home icon sends "home" to the page check; any other view, or a null one, sends
     * "close".
     */
    public void close(View v) {
        if (needUnloadCheck) {
            if (null != v && v.getId() == R.id.title_home_iv) {
                appUnloadurlCheck("home");
            } else {
                appUnloadurlCheck("close");
            }
        } else {
            closeCurrentWeb();
        }
    }

    /**
     * With needClose the activity simply finishes, and MORE_CHANNEL finishes with result -1.
     * Otherwise HomeActivityLocal is started with CLEAR_TOP and "from_webview", which closes this
     * activity if Home is already below it in the task.
     */
    private void closeCurrentWeb() {
        if (needClose) {
            finish();
        } else {
            if (null != mFromActivity && INTENT_MORE_CHANNEL.equals(mFromActivity)) {
                setResult(-1);
                finish();
            } else {
                startActivity(new Intent(context, HomeActivityLocal.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("from_webview", true));
            }
        }
    }

    public void share(View v) {
        String webTitle = mWebView.getTitle();
        Logger.d(TAG, "share", "webTitle=" + webTitle);

    }

    @Subscribe
    public void disposeEvent(RefreshWebEvent refreshWebEvent) {
        Logger.d(TAG, "disposeEvent-RefreshWebEvent", "eventUrl=" + refreshWebEvent.getUrl());
        Logger.d(TAG, "disposeEvent-RefreshWebEvent", "webrl=" + mWebView.getUrl());
        if (mWebView.getUrl().contains(refreshWebEvent.getUrl())) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:appRefresh()");
                }
            });
        }
    }

    @Subscribe
    public void disposeEvent(ReloadWebEvent reloadWebEvent) {
        Logger.d(TAG, "disposeEvent-ReloadWebEvent", "reloadWebEvent=" + reloadWebEvent.getUrl());
        if (mWebView.getUrl().contains(reloadWebEvent.getUrl())) {
            mWebView.reload();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (needUnloadCheck) {
                appUnloadurlCheck("back");
                return true;
            }
            if (null != mFromActivity && INTENT_NEWS.equals(mFromActivity)) {
                if (null != mActiveIndex && !"-1".equals(mActiveIndex)) {
                    mWebView.loadUrl("javascript:golast('" + mActiveIndex + "')");
                    mActiveIndex = "-1";
                } else {
                    //返回之点击新闻页面的返回才可以back
                    finish();
                }
            } else {
                //back
                if (!mWebView.inCustomView() && mWebView.canGoBack()) {
                    //网页中的上一个页面
                    mWebView.goBack();
                } else if (mWebView.inCustomView()) {
                    mWebView.hideCustomView();
                } else {
                    //如果是从更多栏目跳转跳转
                    if (null != mFromActivity && INTENT_MORE_CHANNEL.equals(mFromActivity)) {
                        setResult(-1);
                    }

                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取网页title
     * @return
     */
    public String getWebTitle() {
        return title;
    }

    /**
     * 当前页面是否与启动页面同一主机
     */
    private boolean isStartHostPage() {
        String startUrl = getIntent().getStringExtra("webview_url");
        String currentUrl = mWebView.getUrl();
        if (null == startUrl || null == currentUrl) {
            return false;
        }
        String startHost = Uri.parse(startUrl).getHost();
        return null != startHost && startHost.equalsIgnoreCase(Uri.parse(currentUrl).getHost());
    }

    /**
     * Registered as "contact" in saveInstanceState. WebView calls these methods on its own
     * background thread, so each one posts to the view before touching the UI or activity fields.
     */
    private final class Contact {
        @JavascriptInterface
        public void nativePlayLivevideoPlanListening(final String nativePlayLivevideoPlanListening) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "nativePlayLivevideoPlanListening", "nativePlayLivevideoPlanListening=" + nativePlayLivevideoPlanListening);
                    CustomUtil.skip2ListeningActivity(WebActivity.this, nativePlayLivevideoPlanListening);
                }
            });
        }

        @JavascriptInterface
        public void nativeDownload(final String businesstype, final String businessvalue) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "nativeDownload", "businesstype=" + businesstype + ", businessvalue=" + businessvalue);
                    CustomUtil.skip2DocDownloadActivity(WebActivity.this, businesstype, businessvalue, null, false);
                }
            });
        }

        @JavascriptInterface
        public void nativeGoBack() {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_nativeGoBack);
                }
            });
        }

        @JavascriptInterface
        public void nativeCloseCurrentWeb() {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_nativeCloseCurrentWeb);
                }
            });
        }

        @JavascriptInterface
        public void nativeEditTitle(final String title) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_nativeEditTitle;
                    msg.obj = title;
                    mHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void nativePopVC(final String URL) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "nativePopVC", "URL=" + URL);
                    CustomUtil.skip2WebActivity(WebActivity.this, URL);
                }
            });
        }

        @JavascriptInterface
        public void nativeHiddenTitle(final String needTitle) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_nativeHiddenTitle;
                    msg.obj = needTitle;
                    mHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void nativeShowBack(final String needBack) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_nativeShowBack;
                    msg.obj = needBack;
                    mHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void nativeShowClose(final String needClose) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_nativeShowClose;
                    msg.obj = needClose;
                    mHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void nativeGetUserId() {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:setSessionUser('" + App.user.getId() + "')");
                }
            });
        }

        @JavascriptInterface
        public void nativeCheckTokenFail(final String errorflag, final String errormsg) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_checkTokenFail;
                    Bundle bundle = new Bundle();
                    bundle.putString("errorflag", errorflag);
                    bundle.putString("errormsg", errormsg);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void nativeLogout() {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_nativeLogout);
                }
            });
        }

        @JavascriptInterface
        public void nativeRefreshLastWeb(final String matchviewurl) {
            Logger.d(TAG, "nativeRefreshLastWeb", "matchviewurl=" + matchviewurl);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_nativeRefreshLastWeb;
                    msg.obj = matchviewurl;
                    mHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void nativeRefreshNotify(final String refreshtype, final String param) {
            Logger.d(TAG, "nativeRefreshNotify", "refreshtype=" + refreshtype + ", param=" + param);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_nativeRefreshNotify;
                    Bundle bundle = new Bundle();
                    bundle.putString("refreshtype", refreshtype);
                    bundle.putString("param", param);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void nativeVideoplayControl(final String type) {
            Logger.d(TAG, "nativeVideoplayControl", "type=" + type);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_nativeVideoplayControl;
                    msg.obj = type;
                    mHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void videodetail(final String homeeduid) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:videouserview('" + homeeduid + "','" + App.user.getId() + "')");
                }
            });
        }

        @JavascriptInterface
        public void newsdetail(final String newid) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:newsuserview('" + newid + "','" + App.user.getId() + "')");
                }
            });
        }

        @JavascriptInterface
        public void setActiveIndex(final String activeIndex) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mActiveIndex = activeIndex;
                }
            });
        }

        @JavascriptInterface
        public void transUserid() {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:setSessionUser('" + App.user.getId() + "')");
                }
            });
        }

        @JavascriptInterface
        public void nativeCurrentToken(final String setmethod) {
            Logger.d(TAG, "nativeCurrentToken", "setmethod=" + setmethod);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (!isStartHostPage() || null == setmethod || !setmethod.matches("[A-Za-z_$][\\w$.]*")) {
                        Logger.d(TAG, "nativeCurrentToken", "rejected");
                        return;
                    }
                    mWebView.loadUrl("javascript:" + setmethod + "('" + App.token.getToken() + "')");
                }
            });
        }

        @JavascriptInterface
        public void getParamsFromServer(final String imgUrl, final String contentBrief) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "getParamsFromServer", "contentBrief=" + contentBrief + ", imgUrl=" + imgUrl);
                    mImgUrl = imgUrl;
                    mContentBrief = contentBrief;
                }
            });
        }

        @JavascriptInterface
        public void startOtherActivity(final String activityName) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (!isStartHostPage()) {
                        return;
                    }
                    Class<?> clazz = null;
                    try {
                        clazz = Class.forName(activityName);
                        startActivity(new Intent(WebActivity.this, clazz));
                    } catch (ClassNotFoundException e) {
                        Logger.d(TAG, "startOtherActivity", "class not found" + activityName);
                        e.printStackTrace();
                    }

                }
            });
        }

        @JavascriptInterface
        public void closeCurrentActivity() {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "closeCurrentActivity", "");
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void nativeHome(){
            Logger.d(TAG, "nativeHome", "");
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, HomeActivityLocal.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    private static final int REQUEST_CODE_PERMISSION = 0x110;

    //初始化拍照权限
    private void initPermissionForCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 部分权限未授予
        if (REQUEST_CODE_PERMISSION == requestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
            } else {
                ToastUtil.show(this, "拍照权限被禁用，请在权限管理修改");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult->requestCode=" + requestCode + ", resultCode=" + resultCode + ", SDKINT=" + Build.VERSION.SDK_INT);
        // Request code 272 goes to takePhotoResult, 273 and 274 both go to pickPhotoResult, and
        // 275 answers any pending callback with null; other codes are ignored.
        switch (requestCode) {
            case 272:
                takePhotoResult(resultCode);
                break;
            case 273:
                pickPhotoResult(resultCode, data);
                break;
            case 274:
                pickPhotoResult(resultCode, data);
                break;
            case 275:
                cancelFilePathCallback();
                break;
            default:
                break;
        }
    }

    /**
     * The array callback is checked before the single-Uri callback, so only one is answered per
     * result. A picked content Uri is turned into a file path by GetPathFromUri4kitkat and
     * returned as a file Uri. A cancel or empty result answers null and clears the callback.
     */
    private void pickPhotoResult(int resultCode, Intent data) {
        if (null != PickPhotoUtil.mFilePathCallback) {
            Uri result = null;
            // A result counts only when the intent is present and the result code is RESULT_OK;
            // any other case falls to the null answer below.
            if (null != data && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            if (result != null) {
                String path = GetPathFromUri4kitkat.getPath(this, result);
                result = Uri.fromFile(new File(path));
                PickPhotoUtil.mFilePathCallback.onReceiveValue(new Uri[]{result});
                PickPhotoUtil.photoPath = path;
                Log.d(TAG, "onActivityResult: " + path);
            } else {
                PickPhotoUtil.mFilePathCallback.onReceiveValue(null);
                PickPhotoUtil.mFilePathCallback = null;
            }
        } else if (null != PickPhotoUtil.mFilePathCallback4) {
            Uri result = null;
            if (null != data && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            if (result != null) {
                String path = GetPathFromUri4kitkat.getPath(this, result);
                result = Uri.fromFile(new File(path));
                PickPhotoUtil.mFilePathCallback4.onReceiveValue(result);
                Log.d(TAG, "onActivityResult: " + path);
            } else {
                PickPhotoUtil.mFilePathCallback4.onReceiveValue(null);
                PickPhotoUtil.mFilePathCallback4 = null;
            }
        }
    }

    /**
     * The result intent is not read. The photo's location is the path already stored in
     * PickPhotoUtil.photoPath. Both callback forms are answered and cleared, with null when the
     * result is not RESULT_OK.
     */
    private void takePhotoResult(int resultCode) {
        if (null != PickPhotoUtil.mFilePathCallback) {
            if (resultCode == RESULT_OK) {
                String path = PickPhotoUtil.photoPath;
                Uri result = Uri.fromFile(new File(path));
                PickPhotoUtil.mFilePathCallback.onReceiveValue(new Uri[]{result});
                PickPhotoUtil.mFilePathCallback = null;
                Log.d(TAG, "onActivityResult: " + path);
            } else {
                PickPhotoUtil.mFilePathCallback.onReceiveValue(null);
                PickPhotoUtil.mFilePathCallback = null;
            }
        } else if (null != PickPhotoUtil.mFilePathCallback4) {
            if (resultCode == RESULT_OK) {
                String path = PickPhotoUtil.photoPath;
                Uri result = Uri.fromFile(new File(path));
                PickPhotoUtil.mFilePathCallback4.onReceiveValue(result);
                PickPhotoUtil.mFilePathCallback4 = null;
                Log.d(TAG, "onActivityResult: " + path);
            } else {
                PickPhotoUtil.mFilePathCallback4.onReceiveValue(null);
                PickPhotoUtil.mFilePathCallback4 = null;
            }
        }
    }

    /**
     * Checks the single-Uri callback first, the reverse of the two methods above. The pending
     * callback is answered with null and cleared so a later chooser can start fresh.
     */
    private void cancelFilePathCallback() {
        if (null != PickPhotoUtil.mFilePathCallback4) {
            PickPhotoUtil.mFilePathCallback4.onReceiveValue(null);
            PickPhotoUtil.mFilePathCallback4 = null;
        } else if (null != PickPhotoUtil.mFilePathCallback) {
            PickPhotoUtil.mFilePathCallback.onReceiveValue(null);
            PickPhotoUtil.mFilePathCallback = null;
        }
    }

    /**
     * Only ".png" is compared case-insensitively. "a.PnG" and "a.jpg" pass, but "a.Jpg" fails
     * because jpg and jpeg are accepted only in all-lower or all-upper case. Null or empty paths
     * return false before any suffix check.
     */
    private boolean isPhotoValid(String path) {
        return (!TextUtils.isEmpty(path)) &&
                (path.endsWith(".jpg") || path.endsWith(".jpeg")
                        || path.toLowerCase().endsWith(".png")
                        || path.endsWith(".JPEG") || path.endsWith(".JPG"));
    }
}
