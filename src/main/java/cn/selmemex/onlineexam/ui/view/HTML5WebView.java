/*
 * Wraps a WebView in an inflated page shell: a title bar with back, home, share, scan and close
 * icons, loading and error panels, and a fullscreen container for video. init inflates the shell,
 * places the WebView inside it and installs a WebViewClient, WebChromeClient and download
 * listener. The host must attach getLayout(), not the view itself, and the Context must be a
 * BaseActivity. Each navigation passes through shouldOverrideUrlLoading, which tries payment
 * interception first and then acts on query flags such as needPop, needScroll and needClose;
 * onPageFinished reads needshare and title. The field mUrl is shared by setUrl/getUrl, the
 * redirect checks and showAnimation.
 */
package cn.selmemex.onlineexam.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.activity.WebActivity;
import cn.selmemex.onlineexam.utils.AndroidBug5497Workaround;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.PickPhotoUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView wrapped in a layout with a title bar, loading and error views,
 * fullscreen video support and payment URL handling.
 */
public class HTML5WebView extends WebView {
    private static final String TAG = HTML5WebView.class.getSimpleName();

    /**
     * Message code handled by mHandler; it is posted with a delay by showAnimation for video
     * pages.
     */
    private static final int MSG_HIDE_LOADING_VIEW = 1;

    /**
     * Root of the shell returned by getLayout; it holds mBrowserFrameLayout, whose main_content
     * frame holds this WebView, so the view only appears once the host adds this root.
     */
    private RelativeLayout mLayout;

    private Context mContext;

    private MyWebChromeClient mWebChromeClient;

    private FrameLayout mContentView;

    // video fullscreen
    private View mCustomView;

    private FrameLayout mCustomViewContainer;

    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    private AndroidBug5497Workaround androidBug5497Workaround;

    /**
     * Last URL this class loaded itself or was given through setUrl; getUrl returns it instead of
     * the WebView's own URL, and the needPop and checkout branches compare new URLs against it.
     */
    private String mUrl = "";

    /**
     * Read only when leaving fullscreen video, to decide whether the title bar is shown again.
     */
    private boolean needShowTitle = true;

    /**
     * 当前页面加载的第一张图片的URL。
     */
    private String mCacheFirstLoadImageUrl;

    /**
     * Null until onLoadResource sees a .png or .jpg resource, and reset to null at each page
     * start.
     */
    public String getCacheFirstLoadImageUrl() {
        return mCacheFirstLoadImageUrl;
    }

    private TextView mTitleTv;

    private RelativeLayout mErrorRl;

    private RelativeLayout mLoadingRl;

    private ImageView mLoadingIv;

    private ImageView mTitleHomeIv;

    private ImageView mShareIv;

    private ImageView mBackIv;

    private ImageView mScanIv;

    private ImageView mLeftCloseIv;

    private RelativeLayout mTitleRl;

    private FrameLayout mBrowserFrameLayout;

    private AnimationDrawable loadingAnimation = null;

    /**
     * Written by setTitle and by onReceivedTitle when titleFromWeb is set.
     */
    private String mWebTitle;

    /**
     * When true, the page's own title replaces the title bar text; the flag is also passed to any
     * WebActivity this view opens.
     */
    private boolean titleFromWeb;

    /**
     * Appended to /data/data/<package> to form the database and app-cache directory;
     * clearWebViewCache deletes the same path.
     */
    public static final String WEBVIEW_CACHE_DIRNAME = "/app_webview";

    /**
     * No-argument Handler, so messages run on the looper of the thread that constructs the view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_LOADING_VIEW:
                    Logger.d(TAG, "MSG_HIDE_LOADING_VIEW", "");
                    hideLoadingView();
                    break;
            }
        }

    };

    /**
     * Optional listener, called at the end of onPageFinished with the finished URL.
     */
    private OnUrlChanged onUrlChanged;

    /**
     * One shared params instance; it is used to make the browser frame fill the root layout.
     */
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    public HTML5WebView(Context c) {
        super(c);
        init(c);
    }

    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors. The context is cast to Activity here and to BaseActivity
     * for the photo picker, so any other Context fails with ClassCastException. The order is:
     * inflate the shell, look up its children, install the clients, configure settings, and
     * finally insert this view into the content frame.
     */
    private void init(Context context) {
        mContext = context;
        Activity a = (Activity) context;

        // Inflated without a parent, so the browser frame is added below with COVER_SCREEN_PARAMS
        // rather than with params from its XML.
        mLayout = (RelativeLayout) LayoutInflater.from(a).inflate(R.layout.layout_web_parent, null, false);
        mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(a).inflate(
                R.layout.custom_screen, null);

        mBackIv = (ImageView) mBrowserFrameLayout.findViewById(R.id.back_iv);

        mTitleHomeIv = (ImageView) mBrowserFrameLayout.findViewById(R.id.title_home_iv);
        mShareIv = (ImageView) mBrowserFrameLayout.findViewById(R.id.title_share_iv);
        mScanIv = (ImageView) mBrowserFrameLayout.findViewById(R.id.title_scan_iv);
        mLeftCloseIv = (ImageView) mBrowserFrameLayout.findViewById(R.id.title_left_close_iv);

        mContentView = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.main_content);
        mCustomViewContainer = (FrameLayout) mBrowserFrameLayout
                .findViewById(R.id.fullscreen_custom_content);
        mTitleRl = (RelativeLayout) mBrowserFrameLayout.findViewById(R.id.title_layout);
        mTitleTv = (TextView) mBrowserFrameLayout.findViewById(R.id.titlebar_label);
        mErrorRl = (RelativeLayout) mBrowserFrameLayout.findViewById(R.id.error_console_rl);

        mLoadingRl = (RelativeLayout) mBrowserFrameLayout.findViewById(R.id.loading_rl);
        mLoadingIv = (ImageView) mBrowserFrameLayout.findViewById(R.id.loading_iv);

        mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);

        // The PickPhotoUtil is bound to the hosting activity, so file-input requests from pages
        // open that activity's picker.
        mWebChromeClient = new MyWebChromeClient(new PickPhotoUtil((BaseActivity) mContext));
        setWebChromeClient(mWebChromeClient);
        setWebViewClient(new MyWebViewClient());
        setDownloadListener(new MyWebViewDownLoadListener());

        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        // 设置WebView属性，能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);

        settings.setBuiltInZoomControls(false);
        // 优先级Drawing，LayoutAndDraw
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size relative to its current value; for example, a reported 8
        // becomes 16.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setTextZoom(100);

        setVerticalScrollbarOverlay(true);

        // Layer type depends on API level: hardware on KitKat and above, where Lollipop and above
        // also allow mixed content in compatibility mode, and software below KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // 使用localStorage则必须设置
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The directory is created first if missing, so the database and app-cache paths set below
        // point at an existing folder.
        String appCachePath = "/data/data/" + mContext.getPackageName()
                + WEBVIEW_CACHE_DIRNAME;
        File appCacheDir = new File(appCachePath);
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        Logger.i(TAG, "cachePath", "test cachePath="+appCachePath);
        settings.setDatabasePath(appCachePath);

        Logger.i(TAG, "databasepath", "test getDatabasePath=" + settings.getDatabasePath());
        settings.setAppCachePath(appCachePath);
        settings.setAppCacheEnabled(true);
        settings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        Logger.i(TAG, "databasepath", settings.getDatabasePath());

        // The WebView inserts itself into the shell's content frame; it is not meant to be added
        // to another parent by the caller.
        mContentView.addView(this);

        setBackgroundColor(0x00ff0000);
        mContentView.setBackgroundColor(0x0000ff00);
    }

    public RelativeLayout getLayout() {
        return mLayout;
    }

    /**
     * True while a fullscreen video view is attached through onShowCustomView.
     */
    public boolean inCustomView() {
        return (mCustomView != null);
    }

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    /**
     * Priority order: go back in history only when not fullscreen, otherwise leave fullscreen,
     * otherwise finish the activity. For example, in fullscreen with history available, the first
     * test fails because mCustomView is set, so the press only exits fullscreen.
     */
    public void back() {
        if (mCustomView == null && this.canGoBack()) {
            this.goBack();
        } else if (inCustomView()) {
            hideCustomView();
        } else {
            ((Activity)mContext).finish();
        }
    }

    /**
     * Builds a script that replaces the first form's onsubmit. On submit it finds inputs named
     * applyname and pccc_applyname (case-insensitive), joins their values and passes them to
     * window.JSInterface.processFormInputs, then returns true so the submit goes on. Values A and
     * B give "A , B"; with only applyname = B the string is " , B". The page needs at least one
     * form element.
     */
    private String buildInjection() {
        StringBuilder buf = new StringBuilder();
        buf.append("document.getElementsByTagName('form')[0].onsubmit = function () {");
        buf.append("var applyname, pccc_applyname;var str = '';");
        buf.append("var inputs = document.getElementsByTagName('input');");
        buf.append("for (var i = 0; i < inputs.length; i++) {");
        buf.append("if (inputs[i].name.toLowerCase() === 'applyname') {applyname = inputs[i];}");
        buf.append("else if (inputs[i].name.toLowerCase() === 'pccc_applyname') {pccc_applyname= inputs[i];}");
        buf.append("}");
        buf.append("if (pccc_applyname!= null) {str += pccc_applyname.value;}");
        buf.append("if (applyname!= null) { str += ' , ' + applyname.value;}");
        buf.append("window.JSInterface.processFormInputs(str);");
        buf.append("return true;");
        buf.append("};");
        return buf.toString();
    }

    /**
     * Receives page HTML from the showSource script used in onPageFinished and logViewSource, and
     * only logs it.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            Logger.d(TAG, "showSource", "html="+html);
        }
    }

    private void showCenterToast(String tip) {
        Toast t = Toast.makeText(mContext, tip, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view,  String url) {
            Logger.d(TAG, "shouldOverrideUrlLoading", "mUrl="+mUrl);
            Logger.d(TAG, "shouldOverrideUrlLoading", "url="+url);

            //过滤alipay重定向url
            PayTask task = new PayTask((Activity)mContext);
            // payInterceptorWithUrl reports whether the SDK takes over this URL; its callback
            // later supplies a return URL, which is loaded on the UI thread because WebView
            // methods must run there.
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    final String returnUrl = result.getReturnUrl();
                    Logger.d(TAG, "onPayResult", "url="+returnUrl);
                    // An empty return URL leaves the current page unchanged.
                    if (!TextUtils.isEmpty(returnUrl)) {
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(returnUrl);
                            }
                        });
                    }
                }
            });
            Logger.d(TAG, "shouldOverrideUrlLoading", "isIntercepted="+isIntercepted);
            if (isIntercepted) {
                return true;
            }

            // 重定向控制
            if (url.startsWith("weixin://wap/pay?")) {
                // Hands the payment scheme URL to whatever app handles ACTION_VIEW for it;
                // startActivity throws ActivityNotFoundException if no app matches.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                Logger.d(TAG, "shouldOverrideUrlLoading", "start wx activity");
                mContext.startActivity(intent);

                return true;

            } else if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
                // The checkout page is loaded only when mUrl is not already a checkout URL. For
                // example, with mUrl set to an exam page, the first redirect loads with the
                // Referer header and stores itself in mUrl, and a later checkout redirect returns
                // true without loading. If the payment app is missing, only a toast appears.
                if (TextUtils.isEmpty(mUrl) || !mUrl.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")
                        ) {
                    mUrl = url;
                    // 微信支付会校验Referer头
                    if (CustomUtil.isWeixinAvilible(mContext)) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("Referer", "https://portal.example");
                        view.loadUrl(url, map);
                    } else {
                        ToastUtil.show(mContext, "您还没有安装微信，请先安装微信客户端");
                    }
                }

                return true;
            }

            // 处理软键盘
            if (androidBug5497Workaround == null) {
                // The workaround is created lazily on the first ordinary navigation. The
                // needScroll flag is checked on each navigation, so its layout listener is
                // attached only while the current URL carries needScroll=true.
                androidBug5497Workaround = new AndroidBug5497Workaround((Activity)mContext);
            }
            if (!TextUtils.isEmpty(url) && url.contains("needScroll=true")) {
                androidBug5497Workaround.addOnGlobalLayoutListener();
            } else {
                androidBug5497Workaround.removeListenter();
            }

            // A URL with needPop=true opens a new WebActivity instead of loading here, unless it
            // equals mUrl. For example, "...?needPop=true&needClose=true" opens a page that also
            // gets INTENT_NEED_CLOSE, while this page stays as it is. The title comes from the
            // title= parameter, else from the host WebActivity, else the fixed default.
            if (url != null &&  url.contains("needPop=true") &&
                    (mUrl == null || !mUrl.equals(url))) {
                Intent intent = new Intent(mContext, WebActivity.class);

                if (url.contains("needClose=true")) {
                    intent.putExtra("INTENT_NEED_CLOSE", true);
                }

                String finalUrl = CustomUtil.getFinalUrl(url
                        + CustomUtil.getTokenForUrl(url));
                intent.putExtra("webview_url", finalUrl);

                String title = "学测网";
                if(url.contains("title=")) {
                    title = CustomUtil.getTitle(url);
                } else if (mContext instanceof WebActivity){
                    title = ((WebActivity)mContext).getWebTitle();
                }

                intent.putExtra("webview_title", title);
                intent.putExtra("title_from_web", titleFromWeb);
                mContext.startActivity(intent);

                Logger.d(TAG, "shouldOverrideUrlLoading", "mUrl1="+mUrl);
                return true;
            } else {
                // Every other URL becomes mUrl and loads in this view: below API 26 by an explicit
                // loadUrl returning true, from API 26 on by returning false so the WebView loads
                // it.
                mUrl = url;
                Logger.d(TAG, "shouldOverrideUrlLoading", "mUrl2="+mUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;

                }
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared so that onLoadResource records the first image of the new page, not of the
            // previous one.
            mCacheFirstLoadImageUrl = null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.i(TAG, "onPageFinished", "url=" + url + ", originalUrl="+getOriginalUrl() + ", canGoBack=" + canGoBack());
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            super.onPageFinished(view, url);

            hideLoadingView();

            boolean needShare = false;
            if(url != null && url.contains("needshare=true")) {
                needShare = true;
            }

            if (url != null && url.contains("title=")) {
                setTitle(CustomUtil.getTitle(url));
            }

            showShareView(needShare);

            if (onUrlChanged != null) {
                onUrlChanged.onUrlChanged(url);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Reveals the error panel, which isWebLoadError reports; showAnimation hides it again.
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideLoadingView();
            mErrorRl.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any certificate error cancels the request, so such a page is not shown.
            handler.cancel();
            view.getSettings().setJavaScriptEnabled(true);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            // Keeps only the first match after a page start, found by substring: "a.jpg?x=1"
            // matches, while "a.jpeg" and "A.JPG" do not.
            if (mCacheFirstLoadImageUrl == null && !TextUtils.isEmpty(url) && (url.contains(".png") || url.contains(".jpg"))) {
                mCacheFirstLoadImageUrl = url;
            }

        }

    };

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are passed to ACTION_VIEW with the URL only; MIME type, size and user
            // agent are not used.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }

    }

    /**
     * Deletes the two named WebView databases, then deletes the app-cache directory set in init
     * and cacheDir/webviewCache, each only if it exists.
     */
    public void clearWebViewCache(){
        //清理Webview缓存数据库
        try {
            mContext.deleteDatabase("webview.db");
            mContext.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        File appCacheDir = new File("/data/data/"+ mContext.getPackageName() +WEBVIEW_CACHE_DIRNAME);
        Logger.e(TAG, "appCacheDir", "path="+appCacheDir.getAbsolutePath());

        File webviewCacheDir = new File(mContext.getCacheDir().getAbsolutePath()+"/webviewCache");
        Logger.e(TAG, "appCacheDir", "path="+webviewCacheDir.getAbsolutePath());
        Logger.e(TAG, "appCacheDir", "exists="+webviewCacheDir.exists());

        //删除webview 缓存目录
        if(webviewCacheDir.exists()){
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if(appCacheDir.exists()){
            deleteFile(appCacheDir);
        }
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param file
     */
    public void deleteFile(File file) {
        Logger.e(TAG, "deleteFile", "path="+file.getAbsolutePath());

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        }else{
            Logger.e(TAG, "deleteFile", "file no exists " + file.getAbsolutePath());
        }
    }

    /**
     * Handles fullscreen video, file choosers, page titles, the window progress bar and location
     * prompts for the enclosing view.
     */
    private class MyWebChromeClient extends WebChromeClient {

        private View mVideoProgressView;
        private Bitmap mDefaultVideoPoster;

        private PickPhotoUtil pickPhotoUtil;

        public MyWebChromeClient(PickPhotoUtil pickPhotoUtil) {
            this.pickPhotoUtil = pickPhotoUtil;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is stored in a static field of PickPhotoUtil, so only one chooser can
            // be pending, and a new request replaces the earlier one. Returning true tells the
            // WebView that the app will deliver the result through that callback.
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            pickPhotoUtil.promptDialog();
            PickPhotoUtil.mFilePathCallback = filePathCallback;
            Log.d(TAG, "onShowFileChooser: 被调用几次？");
            return true;
        }

        /**
         * Older form of the file chooser that opens the file manager directly, unlike the variants
         * below, which show the picker dialog; all of them store into mFilePathCallback4.
         */
        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            pickPhotoUtil.openFileManager();
            PickPhotoUtil.mFilePathCallback4 = filePathCallback;
            Log.d(TAG, "openFileChooser: 被调用几次？");
        }

        public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
            pickPhotoUtil.promptDialog();
            PickPhotoUtil.mFilePathCallback4 = filePathCallback;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            pickPhotoUtil.promptDialog();
            PickPhotoUtil.mFilePathCallback4 = filePathCallback;
        }



        /**
         * Locks landscape and hides the WebView, then attaches the video view to the fullscreen
         * container and hides the title bar. If a view is already shown, the new one is dismissed
         * through its callback; the orientation lock and hidden WebView have already been applied
         * at that point.
         */
        @Override
        public void onShowCustomView(View view,
                                     WebChromeClient.CustomViewCallback callback) {
            ((Activity) mContext)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            HTML5WebView.this.setVisibility(View.GONE);
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);

            mTitleRl.setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {

            // No-op when not fullscreen. Otherwise it reverses onShowCustomView: portrait, detach
            // and clear the view, notify the player, show the WebView, and restore the title bar
            // only if needShowTitle.
            if (mCustomView == null)
                return;

            ((Activity) mContext)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            mCustomViewCallback.onCustomViewHidden();

            HTML5WebView.this.setVisibility(View.VISIBLE);

            if (needShowTitle) {
                mTitleRl.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded once and kept for later calls.
            if (mDefaultVideoPoster == null) {
                mDefaultVideoPoster = BitmapFactory
                        .decodeResource(getResources(), R.mipmap.default_video_poster);
            }
            return mDefaultVideoPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once and reused for every video.
            if (mVideoProgressView == null) {
                mVideoProgressView = LayoutInflater.from(mContext).inflate(
                        R.layout.video_loading_progress, null);
            }
            return mVideoProgressView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Logger.d(TAG, "onReceivedTitle", "title="+title +", mWebTitle="+mWebTitle);

            // Page titles are ignored unless titleFromWeb is set; a title taken from the URL in
            // onPageFinished still applies.
            if (titleFromWeb) {
                mWebTitle = title;
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Activity and WebView Progress bar is multiplied by 100 since its max value is 10000.
            ((Activity)mContext).getWindow().setFeatureInt(
                    Window.FEATURE_PROGRESS, newProgress * 100);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // 接受地理位置授权
            callback.invoke(origin, true, false);
        }

    }

    /**
     * Hides the error panel before a load. When mUrl contains video=true, it also posts
     * MSG_HIDE_LOADING_VIEW with a 5000 ms delay, so setUrl must be called first for the flag to
     * be seen.
     */
    public void showAnimation() {
        mErrorRl.setVisibility(View.GONE);

        mLoadingRl.getVisibility();
        Logger.d(TAG, "showAnimation", "mUrl=" + mUrl);
        if (mUrl != null && mUrl.contains("video=true")) {
            Logger.d(TAG, "showAnimation", "send MSG_HIDE_LOADING_VIEW");
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_LOADING_VIEW, 5000);
        }
    }

    /**
     * Stops the animation if one is set and hides the loading panel; it is safe to call
     * repeatedly.
     */
    public void hideLoadingView() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }

        if (mLoadingRl.getVisibility() != View.GONE)
            mLoadingRl.setVisibility(View.GONE);
    }

    /**
     * Same pop-up launch as the needPop branch, but it checks the network first and shows a toast
     * when offline. It neither compares the URL with mUrl nor handles needClose, and URLs without
     * needPop=true are ignored.
     */
    public void startNewActivity(String url) {
        Logger.d(TAG, "startNewActivity", "url=" + url);
        if (url != null && url.contains("needPop=true")) {
            if (!NetUtil.checkNet(mContext)) {
                showCenterToast("网络不给力，请检查网络设置");
            } else {
                Intent intent = new Intent(mContext, WebActivity.class);
                String token = CustomUtil.getTokenForUrl(url);
                String finalUrl = CustomUtil.getFinalUrl(url+token);
                intent.putExtra("webview_url", finalUrl);

                String title = "学测网";
                if(url.contains("title=")) {
                    title = CustomUtil.getTitle(url);
                } else if (mContext instanceof WebActivity){
                    title = ((WebActivity)mContext).getWebTitle();
                }
                intent.putExtra("webview_title", title);
                intent.putExtra("title_from_web", titleFromWeb);
                mContext.startActivity(intent);
            }
        }

    }

    public void setUrl(String url) {
        mUrl = url;
        Logger.d(TAG, "setUrl", "url="+url);
    }

    /**
     * Returns mUrl, which can differ from the page actually shown, for example after a redirect
     * the SDK handled.
     */
    @Override
    public String getUrl() {
        return mUrl;
    }

    public void hideTitleHome() {
        mTitleHomeIv.setVisibility(View.GONE);
    }

    public void showTitleHome(boolean need) {
        if (need) {
            mTitleHomeIv.setVisibility(View.VISIBLE);
        } else {
            mTitleHomeIv.setVisibility(View.GONE);
        }
    }

    public void showShareView(boolean need) {
        if (need) {
            mShareIv.setVisibility(View.VISIBLE);
        } else {
            mShareIv.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the scan icon also hides the home icon; hiding it leaves the home icon unchanged.
     */
    public void showScanView(boolean need) {
        if (need) {
            mScanIv.setVisibility(View.VISIBLE);
            mTitleHomeIv.setVisibility(View.GONE);
        } else {
            mScanIv.setVisibility(View.GONE);
        }
    }

    public void showBackView(boolean need) {
        if (need) {
            mBackIv.setVisibility(View.VISIBLE);
        } else {
            mBackIv.setVisibility(View.GONE);
        }
    }

    public void showLeftCloseView(boolean need) {
        if (need) {
            mLeftCloseIv.setVisibility(View.VISIBLE);
        } else {
            mLeftCloseIv.setVisibility(View.GONE);
        }
    }

    public void showTitleLayout(boolean need) {
        if (need) {
            mTitleRl.setVisibility(View.VISIBLE);
        } else {
            mTitleRl.setVisibility(View.GONE);
        }
    }

    /**
     * Updates both the stored title returned by getWebTitle and the label in the title bar.
     */
    public void setTitle(String title) {
        mWebTitle = title;
        mTitleTv.setText(title);
    }

    public String getWebTitle() {
        return mWebTitle;
    }

    /**
     * Sends the page's HTML to InJavaScriptLocalObj.showSource, which logs it.
     */
    public void logViewSource() {
        loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    /**
     * 通过反射调用 WebViewCore 中 BrowserFrame 的方法执行脚本，返回结果字符串
     *
     * @param script
     * @return
     */
    public String stringByEvaluatingJavaScriptFromString(String script) {
        // Reads the private mWebViewCore field from WebView, then its mBrowserFrame, and invokes
        // that frame's evaluation method. Any reflection failure is printed and null is returned;
        // a null result from the invoked method comes back as the string "null".
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field.setAccessible(true);

            Object webViewClassicObj = field.get(this);

            field = webViewClassicObj.getClass().getDeclaredField("mBrowserFrame");
            field.setAccessible(true);
            Object obj = field.get(webViewClassicObj);

            Method method = obj.getClass().getMethod(
                    "stringByEvaluatingJavaScriptFromString", String.class);
            return String.valueOf(method.invoke(obj, script));
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only after onReceivedError has shown the panel and nothing has hidden it since.
     */
    public boolean isWebLoadError() {
        return mErrorRl.getVisibility() == View.VISIBLE;
    }

    /**
     * Takes effect the next time fullscreen video ends.
     */
    public void setNeedShowTitle(boolean b) {
        needShowTitle = b;
    }

    public void hideTitle() {
        mTitleRl.setVisibility(View.GONE);
    }

    /**
     * Callback for each finished page load, given the URL passed to onPageFinished.
     */
    public interface OnUrlChanged {
        void onUrlChanged(String url);
    }

    public void setOnUrlChanged(OnUrlChanged onUrlChanged) {
        this.onUrlChanged = onUrlChanged;
    }

    public void setTitleFromWeb(boolean titleFromWeb) {
        this.titleFromWeb = titleFromWeb;
    }
}
