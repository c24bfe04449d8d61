/*
 * Wraps one private SharedPreferences file so callers store and read any supported value through
 * Object. put chooses the typed setter from the value's runtime type, and get chooses the typed
 * getter from the default's type. A value must therefore be read back with a default of the type
 * it was stored as; otherwise the platform getter fails on the type mismatch.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的封装，按默认值的类型存取
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，类型为String、Integer、Boolean、Float、Long，其他类型按toString保存
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            // A null value deletes the key rather than storing anything, so a later get returns
            // the caller's default.
            editor.remove(key);
        } else {
            // Any other type, such as a Double 1.5, is stored as the string "1.5" and must be read
            // back with a String default.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据，返回值的类型与默认值相同
     */
    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of a type not listed above, falls back to reading a string with
        // null as the default, which matches how put stores other types.
        return sp.getString(key, null);
    }
}
