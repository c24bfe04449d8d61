package cn.selmemex.onlineexam.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 分享链接
 */
public class ShareUtil {

    /**
     * 用系统分享发送链接
     * No share SDK is in the app, so the link goes out through the system share sheet, which can
     * carry text only; the icon address is therefore not sent.
     *
     * @param packageName 指定分享到的应用包名，null由用户选择
     * @param showChooser 是否每次弹出选择框
     */
    public static void share(Activity activity, String packageName, boolean showChooser, String url,
                             String title, String iconUrl, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        String text = TextUtils.isEmpty(description) ? url : description + "\n" + url;
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (showChooser) {
            activity.startActivity(Intent.createChooser(intent, title));
        } else {
            activity.startActivity(intent);
        }
    }
}
