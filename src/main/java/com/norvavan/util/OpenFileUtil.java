/*
 * Builds a view intent that lets another app open a local file through a content URI, and checks
 * whether any activity can take such an intent.
 */
package com.norvavan.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.selmemex.onlineexam.R;

import java.io.File;
import java.util.Locale;

/**
 * 用其他应用打开文件
 */
public class OpenFileUtil {

    /**
     * 查看文件的Intent：文件经应用的FileProvider（清单中的install_apk_path）共享，类型按扩展名。
     */
    public static Intent getOpenFileIntent(Context context, String filePath) {
        File file = new File(filePath);
        // getUriForFile throws IllegalArgumentException for a file outside the paths set up for
        // that provider authority, which comes from the string resource.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.install_apk_path), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the intent. The read grant lets the receiving
        // app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        return intent;
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String extension = fileName.substring(dot + 1).toLowerCase(Locale.US);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "*/*" : type;
    }

    /**
     * 是否有应用能处理该Intent
     */
    public static boolean isIntentExist(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones startActivity can choose for an implicit intent.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
