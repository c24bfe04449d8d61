/*
 * Reports the device's connectivity through static ConnectivityManager queries and holds the
 * server address and request-path fragments for product URLs. getStatus classifies the active
 * network as one of the int constants, and valueOf turns those constants back into names. The
 * singleton holds no state; getInstance(Context) creates it, and the no-argument getInstance
 * returns null until that has run.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @file NetworkUtil.java
 * @brief 对网络操作进行简单的封装
 */
public class NetworkUtil {
    private static final String TAG   = "NetworkUtil";

    public final static int NONE 		= 0;		// 没有网络连接
    public final static int WIFI 		= 1;		// wifi连接
    public final static int MOBILE		= 2;		// 手机网络数据连接类型
    public final static int ETHERNET	= 3;		// 以太网

    private static NetworkUtil s_NetworkUtil		= null;


    public final static String SERVER_ADDRESS            		    = "http://app.shop.example";

    public static final String PRODUCT_ACTION						= "/webapi/productAction.do";

    /**
     * The query fragments below start with ? or &, so they can follow PRODUCT_ACTION and each
     * other in that order.
     */
    public static final String PRODUCT_TYPE_METHOD					= "?method=findProductSortPageList";
    public static final String PRODUCT_PARAM						= "?method=findProductInfoPageList&rows=-1";
    public static final String PRODUCT_BUY_METHOD					= "?method=buy";

    public static final String PRODUCT_TYPE_RED						= "&productSortId=4";
    public static final String PRODUCT_TYPE_WHITE					= "&productSortId=5";
    public static final String PRODUCT_TYPE_OCEAN					= "&productSortId=6";
    public static final String PRODUCT_TYPE_GLASS					= "&productSortId=7";
    public static final String PRODUCT_TYPE_BEER					= "&productSortId=3";
    public static final String PRODUCT_TYPE_OTHER					= "&productSortId=8";
    public static final String PRODUCT_TYPE_YELLOW					= "&productSortId=9";

    /**
     * The context argument is ignored.
     */
    private NetworkUtil(Context context) {
        return;
    }

    public static NetworkUtil getInstance(Context context) {
        if (s_NetworkUtil == null) {
            s_NetworkUtil = new NetworkUtil(context);
        }
        return s_NetworkUtil;
    }

    public static NetworkUtil getInstance() {
        return s_NetworkUtil;
    }


    /**
    * 获取当前连接的网络类型
    * @param context 上下文
    * @return NONE、WIFI、MOBILE 或 ETHERNET
     */
    public static int getStatus(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, and that case falls through to NONE.
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        if (null != info)
        {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return MOBILE;
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {

                return ETHERNET;
            }
        }
        // Any other active network type, such as Bluetooth or VPN, also gives NONE.
        return NONE;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queries the active network twice and returns true while it is connected or still
        // connecting.
        if(cm.getActiveNetworkInfo() != null) {

            return cm.getActiveNetworkInfo().isConnectedOrConnecting();
        }
        else {
            return false;
        }
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager conMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Returns the type name the platform reports, such as WIFI or MOBILE; with no active
            // network the NullPointerException is caught and an empty string is returned.
            return conMan.getActiveNetworkInfo().getTypeName();
        }
        catch (Exception e) {
            return "";
        }
    }

    public static String valueOf(int intNetworkType) {
        switch (intNetworkType) {
            case WIFI:		return "WIFI";
            case MOBILE:	return "MOBILE";
            case ETHERNET:	return "ETHERNET";
            case NONE:		return "NONE";
        }

        // Unknown values also map to NONE.
        return "NONE";
    }

}
