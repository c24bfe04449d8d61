package cn.selmemex.onlineexam.logic;

import cn.selmemex.onlineexam.application.App;

/**
 * 服务器地址，SplashActivity.GetBaseUrlTask可以替换
 */
public class Server {

    // 接口地址
    public static String URL_BASE_SERVER = getDefaultUrl();

    // 网页（学情报告）地址
    public static String URL_BASE_SERVER_WEB = getDefaultUrl();

    /**
     * Both bases come from the one setting, as GetBaseUrlTask also sets both to the same value.
     */
    private static String getDefaultUrl() {
        try {
            return ServiceInterface.getBaseUrl(App.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
