/*
 * Static checks on storage state, number text and whether an activity is in front.
 */
package cn.selmemex.onlineexam.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.util.List;

/**
 * 通用的判断方法
 */
public class CommUtil {

    /**
     * SD卡是否可用
     */
    public static boolean checkSdCardExist() {
        // Only the read-write mounted state counts; a read-only card returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 是否为数字（整数或小数）
     * InputScorePop checks the text while it is typed, so a trailing dot ("1.") counts, as
     * Float.valueOf accepts it.
     */
    public static boolean isDoubleOrFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts "-3", "+2.", "1.25"; rejects ".5", "1e3" and spaces.
        return str.matches("^[-+]?\\d+(\\.\\d*)?$");
    }

    /**
     * 该Activity是否在最前面
     */
    public static boolean isTopActivity(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is asked for, and its top activity is compared by class name
        // with the caller's.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && tasks.size() > 0) {
            ComponentName top = tasks.get(0).topActivity;
            return top != null && activity.getClass().getName().equals(top.getClassName());
        }
        return false;
    }
}
