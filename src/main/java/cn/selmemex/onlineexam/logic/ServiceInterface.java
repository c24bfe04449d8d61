/*
 * Picks the server base address, with a JVM system property overriding the bundled string
 * resource.
 */
package cn.selmemex.onlineexam.logic;

import android.content.Context;
import android.text.TextUtils;

import cn.selmemex.onlineexam.R;

/**
 * 服务器地址的获取
 */
public class ServiceInterface {

    /**
     * 服务器地址：系统属性onlineexam.server优先，否则取res/values/config.xml中的server_url
     */
    public static String getBaseUrl(Context context) throws Exception {
        String url = System.getProperty("onlineexam.server");
        // TextUtils.isEmpty treats both a missing property (null) and an empty one as unset, so
        // either falls back to the resource.
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.server_url);
        }
        return url;
    }
}
