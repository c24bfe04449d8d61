/*
 * initAll only opens the CLog logger and ignores its Activity argument; stopAll does nothing.
 */
package cn.selmemex.onlineexam.utils;

import android.app.Activity;

import cn.selmemex.onlineexam.utils.log.CLog;

public class InstanceManager {
    private static final String TAG = "IntanceManager";

    public static void initAll(Activity activity) {
        CLog.open();
        return;
    }

    public static void stopAll() {
    }

}
