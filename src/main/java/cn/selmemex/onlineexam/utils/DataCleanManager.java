/*
 * Clears and measures the app's cache: the internal cache directory always, the external one only
 * while external storage is mounted, plus the WebView databases and the private webview directory.
 * All deletion goes through cleanDirectory, which deletes each child through FileUtil.deleteFile
 * but keeps the directory itself, so later cache writes still find it.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.os.Environment;

import cn.selmemex.onlineexam.utils.file.FileUtil;

import java.io.File;

/**
 * 缓存的计算与清理
 */
public class DataCleanManager {

    /**
     * 清除应用缓存（内部和外部缓存目录），登录信息等文件不受影响
     */
    public static void cleanApplicationData(Context context) {
        cleanDirectory(context.getCacheDir());
        // The mount check keeps the external cache out while its volume is unavailable, and
        // getTotalCacheSize uses the same check so the reported size covers the same directories
        // that get cleaned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cleanDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除WebView缓存
     */
    public static void clearWebViewCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        // HTML5WebView and JsBridgeActivityLand keep their web cache in app_webview.
        cleanDirectory(context.getDir("webview", Context.MODE_PRIVATE));
    }

    /**
     * 缓存大小，如"1.5MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileUtil.getFileSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += FileUtil.getFileSize(context.getExternalCacheDir());
        }
        return FileUtil.formatSize(size);
    }

    /**
     * 删除目录下的内容，保留目录本身
     */
    private static void cleanDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    FileUtil.deleteFile(file.getAbsolutePath());
                }
            }
        }
    }
}
