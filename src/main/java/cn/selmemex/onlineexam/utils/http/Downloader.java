/*
 * Defines the contract for file downloaders. download starts a transfer and returns an int, and
 * pauseDownload and resumeDownload act on an int id. Progress and outcome arrive through
 * OnFileResponse. Each instance carries a DownloadOptions object that callers can read or replace.
 * FileRequestParam bundles a target folder, a file, a callback and an optional save-as name for
 * subclasses to use.
 */
package cn.selmemex.onlineexam.utils.http;

import java.io.File;

/**
 * 文件下载管理器
 */
public abstract class Downloader {
    private static final String TAG = "Downloader";

    /**
     * Status values for OnFileResponse.onFileDownloadEnd. 0 and -1 equal HttpUtil's HTTP_SUCCESS
     * and HTTP_FAIL, and OkHttpUtil passes HTTP_SUCCESS as this status.
     */
    public static final int DOWNLOAD_SUCESS = 0;
    public static final int DOWNLOAD_FAIL = -1;
    public static final int DOWNLOAD_EXIST = 1;    //已经下载文件存在

    protected static final String DOWNLOADING_EXT = ".temp";//正在下载时的临时文件扩展名
    protected static final String DOWNLOADED_EXT = ".dl";//下载完毕后的最终文件的扩展名
    /**
     * Each downloader starts with its own default options. setDownloadOptions stores the passed
     * reference itself, so later changes made through that object are seen here.
     */
    protected DownloadOptions mDownloadOptions = new DownloadOptions();

    //抽象接口回调
    public interface OnFileResponse {
        void onFileDownloadStart(String url);
        void onProgressChanged(String url, long percentDone, long totalSize);
        void onFileDownloadEnd(String url, int status, File file);//status = 0成功，1存在，-1失败
        void onError(int errno, String error);
    }

    //下载请求参数
    protected class FileRequestParam {
        /**
         * Stays null until setSaveAsFileName is called; the constructor does not set file either.
         */
        private String m_SaveAsFileName = null;
        public String dir;
        public File file;
        public OnFileResponse onFileResponse;

        public FileRequestParam(String dir, OnFileResponse onFileResponse) {
            this.dir = dir;
            this.onFileResponse = onFileResponse;
        }

        public void setSaveAsFileName(String fileName) {
            m_SaveAsFileName = fileName;
        }
        public String getSaveAsFileName() {
            return m_SaveAsFileName;
        }

    }

    public DownloadOptions getDownloadOptions() {
        return mDownloadOptions;
    }

    public void setDownloadOptions(DownloadOptions opt) {
        mDownloadOptions = opt;
    }

    //辅助函数
    public static String getFileNameFromUrl(String url) {
        int n = url.lastIndexOf('/');
        return url.substring(n + 1);
    }

    /*
     * 最核心的下载功能函数
     */
    public abstract int download(String url, String dir, OnFileResponse onFileResponse);
    public abstract boolean pauseDownload(int downloadId);
    public abstract boolean resumeDownload(int downloadId);

}
