/*
 * Hosts a web page inside a fragment and lets the page drive native behaviour through a JavaScript
 * bridge. onCreateView builds an HTML5WebView, reads the title and URL arguments, adds the token
 * to the URL and loads it once the fragment is visible; onSupportVisible loads or reloads it on
 * each later showing. Calls from the page are posted to the WebView's UI thread and either act at
 * once or are sent as MSG_ codes to mHandler, which updates the title bar, shows the token dialog,
 * logs out or posts EventBus events. Every instance receives ReloadWebEvent through disposeEvent,
 * which depends on the EventBus registration made in onCreateView and dropped in onDestroyView.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.event.RefreshNotifyEvent;
import cn.selmemex.onlineexam.event.ReloadWebEvent;
import cn.selmemex.onlineexam.event.VideoPlayEvent;
import cn.selmemex.onlineexam.ui.view.HTML5WebView;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebFragment extends BaseFragment {

    /**
     * Argument key for the title; written by newInstance and read back in initData.
     */
    public static final String WEBFRAGMENT_TITLE = "WEBFRAGMENT_TITLE";

    /**
     * Argument key for the page URL; written by newInstance and read back in initData.
     */
    public static final String WEBFRAGMENT_URL = "WEBFRAGMENT_URL";

    private static final String TAG = "WebFragment";

    /**
     * Message codes for mHandler; each bridge method that defers its work to the handler sends one
     * of these.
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

    private HTML5WebView mWebView;

    private View rootView;

    /**
     * Set to true after a switch to portrait and false after landscape; any other orientation
     * value leaves it unchanged.
     */
    private Boolean islandport = true;

    /**
     * Starts as the argument URL; setView replaces it with the final URL carrying the token, and
     * later loads and isTrustedPage compare against that value.
     */
    private String url = "";

    /**
     * Default shown when no arguments were given; if arguments exist but lack the key, initData
     * stores null instead.
     */
    private String title = "学测网";

    /**
     * Host context from onAttach; used for dialogs, activity starts and file paths, and cast to
     * Activity in the bridge's closeCurrentWeb.
     */
    private Context context;

    /**
     * Whether loadUrl has run; setView sets it only when the fragment is already visible,
     * otherwise the first onSupportVisible does the load.
     */
    private boolean firstLoad = false;

    private boolean needShare = true;

    private boolean needScan = true;

    /**
     * needBack, needClose and needTitle hold the last state the page asked for through the bridge;
     * their initial values are not applied, because setView hides all three controls.
     */
    private boolean needBack = true;

    private boolean needClose = false;

    private boolean needTitle = true;

    /**
     * Packs title and URL into the arguments so they survive re-creation; a null URL is kept as
     * null, and setView then skips the token step.
     */
    public static WebFragment newInstance(String title, String args) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEBFRAGMENT_TITLE, title);
        bundle.putString( WEBFRAGMENT_URL, args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered before the views are built so ReloadWebEvent posts reach disposeEvent;
        // EventBus rejects a second registration of the same subscriber, so each call here must be
        // matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // init View
        initView();

        // init Data
        initData();

        // 添加View到Activity
        setView();

        // rootView is only assigned inside setView, which needs both mWebView from initView and
        // the fields from initData, so the three steps must run in this order.
        return rootView;
    }

    private void initView() {
        // Built in code from the activity rather than inflated; the fragment's content is the
        // layout this WebView supplies in setView.
        mWebView = new HTML5WebView(getActivity());
        mWebView.showAnimation();
    }

    private void initData() {

        // Without arguments the defaults stay: the fixed title and an empty URL.
        if (getArguments() != null) {
            title = getArguments().getString(WEBFRAGMENT_TITLE);
            url =getArguments().getString(WEBFRAGMENT_URL);
        }
    }

    /**
     * Starts with every title-bar control hidden; the page can turn them back on through
     * nativeHiddenTitle, nativeShowBack and nativeShowClose.
     */
    private void setView() {

        mWebView.setTitle(title);

        mWebView.hideTitleHome();

        mWebView.showBackView(false);

        mWebView.showShareView(false);

        mWebView.showScanView(false);

        mWebView.showLeftCloseView(false);

        mWebView.showTitleLayout(false);

        // view放到Activity
        rootView = mWebView.getLayout();

        // 添加JS调用
        mWebView.addJavascriptInterface(new Contact(), "contact");

        // The token suffix is computed from the bare URL, then getFinalUrl adjusts the combined
        // string; the result overwrites the field so every later load uses it.
        if (url != null) {
            url = url + CustomUtil.getTokenForUrl(url);
            url = CustomUtil.getFinalUrl(url);
        }

        mWebView.setUrl(url);

        // A fragment not yet visible leaves firstLoad false, so onSupportVisible performs the
        // first load instead.
        if (isSupportVisible()) {
            mWebView.loadUrl(url);
            firstLoad = true;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger.d(TAG, "onSupportVisible", "");
        if (mWebView.isWebLoadError() || !firstLoad) {
            mWebView.showAnimation();
            mWebView.loadUrl(url);
            firstLoad = true;
        } else {
            resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls the WebView's public onResume by reflection, then reloads; any exception, including a
     * missing method, is printed and the reload is then skipped.
     */
    public void resume() {
        Log.d(TAG, "resume->mWebView=" + mWebView);
        try {
            if (mWebView != null) {
                mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);

                mWebView.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads without the onResume step; does nothing before initView has created the WebView.
     */
    public void reloadWeb() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    protected void goBack() {
    }

    private void closeCurrentWeb() {
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the fragment, so these
     * cases run there. Each case serves one MSG_ code, and unknown codes are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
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
                    // The new title is kept in the field as well as shown.
                    title = (String) msg.obj;
                    mWebView.setTitle(title);
                    break;
                case MSG_nativeHiddenTitle:
                    Logger.d(TAG, "MSG_nativeHiddenTitle", "");
                    String flag = (String) msg.obj;
                    // Only the string "1" hides the title bar; null, empty or any other value
                    // shows it. For example "1" sets needTitle to false and "0" sets it to true.
                    if (!TextUtils.isEmpty(flag) && "1".equals(flag)) {
                        needTitle = false;
                    } else {
                        needTitle = true;
                    }
                    mWebView.showTitleLayout(needTitle);
                    break;
                case MSG_nativeShowBack:
                    Logger.d(TAG, "MSG_nativeShowBack", "");
                    String flagback = (String) msg.obj;
                    // The sense is reversed here: only "0" hides the back button, and every other
                    // value, null included, shows it.
                    if (!TextUtils.isEmpty(flagback) && "0".equals(flagback)) {
                        needBack = false;
                    } else {
                        needBack = true;
                    }
                    mWebView.showBackView(needBack);
                    break;
                case MSG_nativeShowClose:
                    Logger.d(TAG, "MSG_nativeShowClose", "");
                    String flagClose = (String) msg.obj;
                    // Only "1" shows the close button; any other value hides it.
                    if (!TextUtils.isEmpty(flagClose) && "1".equals(flagClose)) {
                        needClose = true;
                    } else {
                        needClose = false;
                    }
                    mWebView.showLeftCloseView(needClose);
                    break;
                case MSG_checkTokenFail:
                    Logger.d(TAG, "MSG_checkTokenFail", "");
                    Bundle data = msg.getData();
                    String errorflag = data.getString("errorflag");
                    String errormsg = data.getString("errormsg");
                    // Result.isShowConflictDialog is a shared static, so while it stays true,
                    // token failures from any page open no second dialog; it is set before the
                    // dialog is shown.
                    if (!Result.isShowConflictDialog) {
                        Result.isShowConflictDialog = true;
                        Result.showConflictDialog(context, null, errormsg);
                    }
                    break;
                case MSG_nativeLogout:
                    logout();
                    break;
                case MSG_nativeRefreshLastWeb:
                    // Broadcasts the URL text supplied by the page; every registered WebFragment,
                    // this one included, tests it in disposeEvent.
                    EventBus.getDefault().post( new ReloadWebEvent((String) msg.obj));
                    break;
                case MSG_nativeRefreshNotify:
                    Logger.d(TAG, "MSG_nativeRefreshNotify", "");
                    Bundle bundle = msg.getData();
                    String refreshtype = bundle.getString("refreshtype");
                    String param = bundle.getString("param");
                    // The type and parameter go to subscribers unchanged.
                    EventBus.getDefault().post(new RefreshNotifyEvent(refreshtype,param));
                    break;
                case MSG_nativeVideoplayControl:
                    Logger.d(TAG, "MSG_nativeVideoplayControl", "");
                    EventBus.getDefault().post(new VideoPlayEvent((String) msg.obj));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Exposed to page script under the name "contact". WebView calls these methods on a background
     * thread of its own, not the main thread, so each one wraps its work in mWebView.post to run
     * on the UI thread before it touches views or starts activities.
     */
    private final class Contact {
        @JavascriptInterface
        public void nativeDownload(final String businesstype, final String businessvalue) {
            mWebView.post(new Runnable() {
                public void run() {
                    Logger.d(TAG, "nativeDownload",
                            "businesstype=" + businesstype + ", businessvalue=" + businessvalue);
                    CustomUtil.skip2DocDownloadActivity(context, businesstype, businessvalue, null, false);
                }
            });
        }

        @JavascriptInterface
        public void nativeGoBack() {
            mWebView.post(new Runnable() {
                public void run() {
                    mHandler.sendEmptyMessage(MSG_nativeGoBack);
                }
            });
        }

        @JavascriptInterface
        public void nativeCloseCurrentWeb() {
            mWebView.post(new Runnable() {
                public void run() {
                    mHandler.sendEmptyMessage(MSG_nativeCloseCurrentWeb);
                }
            });
        }

        @JavascriptInterface
        public void nativeEditTitle(final String title) {
            mWebView.post(new Runnable() {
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
                public void run() {
                    Logger.d(TAG, "nativePopVC", "URL=" + URL);
                    // Opens the given URL in a separate web activity instead of this WebView.
                    CustomUtil.skip2WebActivity(context, URL);
                }
            });
        }

        @JavascriptInterface
        public void nativeHiddenTitle(final String needTitle) {
            mWebView.post(new Runnable() {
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
                public void run() {
                    // Answers by calling the page's setSessionUser function with the logged-in
                    // user id as a single-quoted string; transUserid sends the same call.
                    mWebView.loadUrl("javascript:setSessionUser('" + App.user.getId() + "')");
                }
            });
        }

        @JavascriptInterface
        public void nativeCheckTokenFail(final String errorflag, final String errormsg) {
            mWebView.post(new Runnable() {
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_checkTokenFail;
                    // Both values go into a Bundle because a Message's obj field holds only one
                    // object.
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
                public void run() {
                    mHandler.sendEmptyMessage(MSG_nativeLogout);
                }
            });
        }

        @JavascriptInterface
        public void nativeRefreshLastWeb(final String matchviewurl) {
            mWebView.post(new Runnable() {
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
                public void run() {
                    // Calls the page's videouserview with the id from the page followed by the
                    // user id, each placed inside single quotes.
                    mWebView.loadUrl(
                            "javascript:videouserview('" + homeeduid + "','" + App.user.getId() + "')");
                }
            });
        }

        @JavascriptInterface
        public void newsdetail(final String newid) {
            mWebView.post(new Runnable() {
                public void run() {
                    // Same pattern as videodetail, calling newsuserview with the news id and user
                    // id.
                    mWebView.loadUrl(
                            "javascript:newsuserview('" + newid + "','" + App.user.getId() + "')");
                }
            });
        }

        @JavascriptInterface
        public void transUserid() {
            mWebView.post(new Runnable() {
                public void run() {
                    mWebView.loadUrl("javascript:setSessionUser('" + App.user.getId() + "')");
                }
            });
        }

        @JavascriptInterface
        public void nativeCurrentToken(final String setmethod) {
            mWebView.post(new Runnable() {
                public void run() {
                    // The token is sent only when isTrustedPage passes and the name is a plain or
                    // dotted identifier. For example "app.setToken" passes and runs
                    // app.setToken('<token>'), while "f()" or "a b" fail the pattern and nothing
                    // is sent.
                    if (!isTrustedPage() || setmethod == null || !setmethod.matches("[A-Za-z_$][\\w$.]*")) {
                        return;
                    }
                    mWebView.loadUrl("javascript:" + setmethod + "('" + App.token.getToken() + "')");
                }
            });
        }

        @JavascriptInterface
        public void startOtherActivity(final String activityName) {
            mWebView.post(new Runnable() {
                public void run() {
                    // Expects a fully qualified class name and starts it with an explicit Intent;
                    // nothing happens unless isTrustedPage passes, and an unknown name is only
                    // logged.
                    if (!isTrustedPage()) {
                        return;
                    }
                    try {
                        Class c = Class.forName(activityName);
                        startActivity(new Intent(context, c));
                    } catch (ClassNotFoundException e) {
                        Log.d(TAG, "startOtherActivity->class not found" + activityName);
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void call(final String phonenum) {
            Log.d(TAG, "call->phonenum=" + phonenum);
            mWebView.post(new Runnable() {
                public void run() {
                    Log.d(TAG, "call->phonenum1=" + phonenum);
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still places the call; with no dialer present the exception is printed and
                    // nothing else happens.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phonenum));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @JavascriptInterface
        public void closeCurrentWeb() {
            Log.d(TAG, "closeCurrentWeb");
            mWebView.post(new Runnable() {
                // Finishes the whole host activity, not just this fragment; the cast requires the
                // attached context to be an Activity.
                public void run() {
                    ((Activity) context).finish();
                }
            });
        }

        @JavascriptInterface
        public void hideLoadingView() {
            mWebView.post(new Runnable() {
                public void run() {
                    mWebView.hideLoadingView();
                }
            });
        }

    }

    /**
     * Compares the page now shown with the URL this fragment was opened with. It returns true only
     * when both are non-null, the base host exists and equals the page host ignoring case, and the
     * schemes match exactly; path and query are not compared. For example hosts "Exam.Host" and
     * "exam.host" over the same scheme give true, while the same host over http and https gives
     * false.
     */
    private boolean isTrustedPage() {
        String current = mWebView.getUrl();
        if (current == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(current);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && TextUtils.equals(base.getScheme(), page.getScheme());
    }

    /**
     * Deletes the stored user files and keeps the last account with its password blanked. It then
     * starts LoginActivity with NEW_TASK and CLEAR_TASK, which clears the existing task so Back
     * cannot return to this page.
     */
    private void logout() {
        FileUtil.deleteFile(context.getFilesDir() + "/user");
        FileUtil.deleteFile(context.getFilesDir() + "/user_data");
        Account acount = (Account) FileUtil.getObjFromFile(context, "last_login_acount");
        // With no saved account the password reset is skipped, and the login screen still opens.
        if (acount != null) {
            acount.setPassword("");
            App.account = acount;
            FileUtil.saveObjectToFile(context, "last_login_acount", acount);
        }

        Intent it = new Intent(context, LoginActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
    }


    @Override
    public void onPause() {
        Log.i("testwebview", "=====<<<  onPause  >>>=====");
        super.onPause();
        try {
            // Pauses the WebView through its public onPause, found by reflection; the fragment's
            // own pause has already run, and any reflective failure is printed and ignored.
            mWebView.getClass().getMethod("onPause")
                    .invoke(mWebView, (Object[]) null);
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
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 从竖屏切换到横屏
            Log.i("webview", "   现在是横屏1");
            islandport = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 从横屏切换到竖屏
            Log.i("webview", "   现在是竖屏1");
            islandport = true;
        }

    }

    @Subscribe
    public void disposeEvent(ReloadWebEvent reloadWebEvent) {
        Logger.d(TAG, "disposeEvent-ReloadWebEvent", "reloadWebEvent=" + reloadWebEvent);
        // The event string only has to appear somewhere in the current URL, so a short value such
        // as a single path segment can match several pages at once.
        if (mWebView.getUrl().contains(reloadWebEvent.getUrl())) {
            mWebView.reload();
        }
    }
}
