/*
 * Shows a web page in a full-screen BridgeWebView, taking the URL and the screen orientation from
 * the launching Intent. initData configures the WebView, loads the URL and registers
 * "nativeCloseCurrentWeb" so the page can close this screen. MyWebChromeClient sends the page's
 * file-input requests to pickFile, which opens an image picker; onActivityResult then hands the
 * chosen Uri to whichever callback field is pending. The same client shows full-screen custom
 * views such as video by hiding the content layout and showing the frame, and restores both on
 * hide. Pressing back first asks the page to stop media through "stopMediaPlay".
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.io.File;

/**
 * jsbridge web界面处理的Activity
 */

public class JsBridgeActivityLand extends BaseActivity {

    /**
     * Appended to "/data/data/" plus the package name in initData, giving the one directory used
     * for both database storage and the application cache.
     */
    public static final String WEBVIEW_CACHE_DIRNAME = "/app_webview";
    private static final String TAG = "JsBridgeActivityLand";
    @BindView(R.id.content_parent_ll)
    LinearLayout contentParentLl;
    @BindView(R.id.fullscreen_custom_content)
    FrameLayout fullscreenCustomContent;
    @BindView(R.id.webView)
    BridgeWebView webView;
    private String url;
    /**
     * Request code passed by pickFile; onActivityResult only delivers results that carry this code
     * to the upload callbacks.
     */
    private static final int RESULT_CODE = 0;

    /**
     * The value "portrait" locks the screen to portrait and makes full-screen video rotate to
     * landscape; any other value, including null, locks the screen to landscape.
     */
    private String screenOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//定义全屏参数

        setContentView(R.layout.activity_js_bridge_land);

        // permitAll lifts StrictMode thread checks, so disk or network work on the main thread is
        // not reported as a violation.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Binding must happen before initData, because initData uses webView.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("webview_url");
            screenOrientation = getIntent().getStringExtra("screenOrientation");
        }

        //设置横屏或者竖屏
        if ("portrait".equals(screenOrientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Messages the page sends without a handler name go to DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());

        myWebChromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(myWebChromeClient);

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false
        // ，则该WebView不可缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 设置此属性，可任意比例缩放。
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        // 设置支持javascript脚本
        settings.setJavaScriptEnabled(true);
        // This overrides the earlier setBuiltInZoomControls(true), so the built-in zoom controls
        // end up disabled.
        settings.setBuiltInZoomControls(false);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置最小的字体
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);


        settings.setAllowFileAccess(false); // 设置不可以访问文件

        settings.setTextSize(WebSettings.TextSize.NORMAL);//文字修改
        settings.setTextZoom(100);
        webView.setVerticalScrollbarOverlay(true);
        //硬件加速器的使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < 19) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        settings.setDomStorageEnabled(true); // 开启 DOM storage 功能
        settings.setDatabaseEnabled(true); // 开启 database storage API 功能
        // mkdirs creates any missing parent directories; its result is not checked, so a failure
        // only shows when the WebView writes to this path.
        String cachePath = "/data/data/" + getPackageName() + WEBVIEW_CACHE_DIRNAME;
        File webviewCacheDir = new File(cachePath);
        if (!webviewCacheDir.exists()) {
            webviewCacheDir.mkdirs();
        }
        Logger.i(TAG, "cachePath", "test cachePath=" + cachePath);
        settings.setDatabasePath(cachePath); // 设置 Database Storage API 存储数据的路径

        Logger.i(TAG, "databasepath", "test getDatabasePath=" + settings.getDatabasePath());


        // 启用支持HTML5的本地缓存功能
        settings.setAppCachePath(cachePath); // 设置 Application Caches 缓存目录
        settings.setAppCacheEnabled(true); // 开启 Application Caches 功能

        settings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.loadUrl(url);

        // The page calls this handler to close the screen; the data it sends is ignored and the
        // callback is never invoked.
        webView.registerHandler("nativeCloseCurrentWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
    }


    /**
     * 调用选择
     */
    public void pickFile() {
        // Only image types are offered, and the result comes back to onActivityResult under
        // RESULT_CODE.
        Intent chooserIntent = new Intent(
                Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        startActivityForResult(chooserIntent, RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null mUploadMessage and mFilePathCallback means no chooser is pending, so the result is dropped.
        if (requestCode == RESULT_CODE) {
            // A cancelled pick, a result other than RESULT_OK, or null data all become null, and
            // that null is still delivered so the page's file input is released.
            Uri result = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            if (mFilePathCallback != null) {
                // The newer callback expects an array, so one picked Uri becomes a one-element
                // array and a cancel passes null; clearing the field afterwards means each
                // callback gets exactly one value.
                mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                mFilePathCallback = null;
            }
            if (null == mUploadMessage) {
                return;
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * Single-Uri callback stored by openFileChooser; onActivityResult fills it and clears it.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Array callback stored by onShowFileChooser; onActivityResult fills it and clears it.
     */
    ValueCallback<Uri[]> mFilePathCallback;
    private MyWebChromeClient myWebChromeClient;
    /**
     * Non-null while a full-screen view is shown; onShowCustomView uses it to turn down a second
     * view, and onHideCustomView uses it to know there is a view to remove.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;


    /**
     * 处理文件选择和全屏视频
     */
    public class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String AcceptType, String capture) {
            this.openFileChooser(uploadMsg);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String AcceptType) {

            this.openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            pickFile();
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app will call filePathCallback itself,
            // which onActivityResult does.
            mFilePathCallback = filePathCallback;
            pickFile();
            return true;
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Logger.d(TAG, "onShowCustomView", "mCustomView=" + mCustomView);
            // Pages shown in portrait switch to landscape for full-screen playback;
            // onHideCustomView switches them back.
            if ("portrait".equals(screenOrientation)) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }


            contentParentLl.setVisibility(View.GONE);

            WindowManager.LayoutParams params = getWindow().getAttributes();
            // OR-ing adds the full-screen bit while keeping all other window flags.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


            // A request that arrives while a view is already shown is answered with
            // onCustomViewHidden and is not added.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            fullscreenCustomContent.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            fullscreenCustomContent.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            Logger.d(TAG, "onHideCustomView", "mCustomView=" + mCustomView);
            if (mCustomView == null) {
                return;
            }

            if ("portrait".equals(screenOrientation)) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mCustomView.setVisibility(View.GONE);

            //取消全屏模式
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // AND with the complement clears only the full-screen bit and leaves the other flags
            // as they are.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            //移除全屏视图
            fullscreenCustomContent.removeView(mCustomView);
            mCustomView = null;
            fullscreenCustomContent.setVisibility(View.GONE);
            // Tells the WebView its custom view is gone, but only after the view has been removed
            // from the frame.
            mCustomViewCallback.onCustomViewHidden();
            contentParentLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressedSupport() {

        Logger.d(TAG, "onBackPressedSupport", "");
        // The call to the page is fire-and-forget with empty data and an empty reply handler, so
        // back handling carries on without waiting for media to stop.
        webView.callHandler("stopMediaPlay", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }

        });
        super.onBackPressedSupport();
    }
}
