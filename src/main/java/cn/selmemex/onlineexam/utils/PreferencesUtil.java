/*
 * Stores long values by key in a private SharedPreferences file separate from the one SPUtils
 * uses, so keys in the two files never collide.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下载文件长度的记录
 */
public class PreferencesUtil {

    private static final String PREFERENCES_NAME = "download_preferences";

    /**
     * 没有记录时返回-1
     */
    public static long getLong(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getLong(key, -1);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getLong right after already returns the new value.
        sp.edit().putLong(key, value).apply();
    }
}
