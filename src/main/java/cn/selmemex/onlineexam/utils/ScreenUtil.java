/*
 * Converts dp to pixels, reads the screen's pixel size and orientation, and requests a new
 * orientation. dip2px reads the system-wide display metrics, while getPx reads the given context's
 * resources, so the two can differ when a context carries its own configuration.
 */
package cn.selmemex.onlineexam.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 屏幕相关
 */
public class ScreenUtil {

    /**
     * dp转px（按系统屏幕密度）
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp转px（按context的屏幕密度）
     */
    public static int getPx(Context context, int dpValue) {
        // Same rounding as dip2px, but the density comes from this context rather than from the
        // system resources.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 当前屏幕方向：Configuration.ORIENTATION_PORTRAIT(1) 或 ORIENTATION_LANDSCAPE(2)
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * 设置屏幕方向，1竖屏，其他横屏
     */
    public static void setScreenOrientation(Activity activity, int orientation) {
        // Any value other than portrait requests landscape, including ORIENTATION_UNDEFINED (0).
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
