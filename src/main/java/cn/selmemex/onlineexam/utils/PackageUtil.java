/*
 * Reads the app's own version name from the package manager, returning an empty string when it is
 * missing or the lookup throws, so callers never get null.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用包信息
 */
public class PackageUtil {

    /**
     * 当前版本名，获取失败返回空字符串
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
