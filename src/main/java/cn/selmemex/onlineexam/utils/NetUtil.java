/*
 * Thin wrappers that answer connectivity questions by delegating to NetworkUtil.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;

/**
 * 网络状态判断（由NetworkUtil实现）
 */
public class NetUtil {

    /**
     * 是否有网络连接
     */
    public static boolean checkNet(Context context) {
        return NetworkUtil.isOnline(context);
    }

    /**
     * 当前是否为手机数据网络
     */
    public static boolean isMOBILEConnected(Context context) {
        // True only when NetworkUtil reports the MOBILE status.
        return NetworkUtil.getStatus(context) == NetworkUtil.MOBILE;
    }
}
