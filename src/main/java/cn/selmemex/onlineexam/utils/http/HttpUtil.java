/*
 * Provides one shared HTTP client for the app. getInstance lazily creates an OkHttpUtil and keeps
 * it in s_HttpUtil, so every later call returns that same object. Subclasses supply the GET and
 * POST requests, each in a callback form that reports through OnJsonResponse and a blocking form
 * that returns the body text. The download methods here delegate to a Downloader that only this
 * class's own download creates. Until it exists, pause and resume return false, getDownloadOptions
 * returns null and setDownloadOptions does nothing.
 */
package cn.selmemex.onlineexam.utils.http;

import java.util.Map;

import org.json.JSONArray;

public abstract class HttpUtil {
    private static final String TAG = "HttpUtil";
    /**
     * Passed as errno to OnJsonResponse.onJsonReceived: 0 when a reply with a 2xx status was read,
     * -1 otherwise.
     */
    public static final int HTTP_SUCCESS = 0;
    public static final int HTTP_FAIL = -1;

    private static HttpUtil s_HttpUtil = null;
    public  static HttpUtil getInstance() {
        if (s_HttpUtil == null) {
            s_HttpUtil = newOkHttpUtil();
        }

        return s_HttpUtil;
    }

    /**
     * Despite its name, this returns the existing shared instance when one is set, and creates an
     * OkHttpUtil only the first time.
     */
    public static HttpUtil newOkHttpUtil() {
        if (s_HttpUtil == null) s_HttpUtil = new OkHttpUtil();
        return s_HttpUtil;
    }

    public abstract void get(String url, Map<String, String> params, OnJsonResponse onJsonResponse);
    public abstract void get(String url, Map<String, String> params, OnJsonResponse onJsonResponse, String encode);
    public abstract String get(String url, Map<String, String> params);

    public abstract void post(String url, Map<String, Object> params, OnJsonResponse onJsonResponse);
    public abstract void post(String urlPath, JSONArray jsonArray, OnJsonResponse onJsonResponse);
    public abstract String post(String url, Map<String, Object> params);

    public abstract void test();
    public abstract void stop();// 停止网络请求

    //>>>------------------------------下载------------------------------
    private Downloader mDownloader = null;//初始化为null，用于下面检测

    /**
     * The downloader is made on the first call and reused afterwards, so options applied through
     * setDownloadOptions only stick once this has run. A subclass that overrides download without
     * calling this leaves mDownloader null.
     */
    public int download(String url, String dir, Downloader.OnFileResponse onFileResponse) {
        if (mDownloader == null) {
            mDownloader = new HttpDownloader();//Downloader是抽象基类，需要实例化子类！
        }
        return mDownloader.download(url, dir, onFileResponse);
    }
    public boolean pauseDownload(int downloadId) {
        Downloader downloader = mDownloader;
        if (downloader != null) {
            return downloader.pauseDownload(downloadId);
        }
        return false;
    }
    public boolean resumeDownload(int downloadId) {
        Downloader downloader = mDownloader;
        if (downloader != null) {
            return downloader.resumeDownload(downloadId);
        }
        return false;
    }
    /**
     * Callers must handle null here until a download has gone through the base download method
     * above.
     */
    public DownloadOptions getDownloadOptions() {
        Downloader downloader = mDownloader;
        if (downloader != null) {
            return downloader.getDownloadOptions();
        }
        return null;
    }
    public void setDownloadOptions(DownloadOptions options) {
        Downloader downloader = mDownloader;
        if (downloader != null) {
            downloader.setDownloadOptions(options);
        }
    }
    //<<<------------------------------下载结束----------------------

    public interface OnJsonResponse {
        /**
         * 业务接口状态回调接口
         */
        int onJsonReceived(String url, int errno, String data);//errno=HTTP_SUCCESS或HTTP_FAIL
    }
}
