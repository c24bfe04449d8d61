package cn.selmemex.onlineexam.utils;

/**
 * 记录应用状态，用于判断应用是否被系统回收后重建
 */
public class AppStatusManager {

    private static AppStatusManager sInstance;

    // A new process starts as recycled until SplashActivity marks it normal.
    private int appStatus = AppStatus.STATUS_RECYCLE;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppStatusManager();
        }
        return sInstance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
