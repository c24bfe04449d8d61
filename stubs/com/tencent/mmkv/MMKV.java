/*
 * Stand-in for MMKV (com.tencent.mmkv), whose native library cannot run here: the default
 * key-value store, kept in the app's SharedPreferences file "mmkv.default".
 */
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The store of the running application, which is found without being handed over.
     */
    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            Context app = ActivityThread.currentApplication();
            defaultInstance = new MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    /**
     * The stored value, or null if none.
     */
    public String decodeString(String key) {
        return preferences.getString(key, null);
    }
}
