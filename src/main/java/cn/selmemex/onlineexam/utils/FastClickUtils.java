package cn.selmemex.onlineexam.utils;

/**
 * 防止快速点击
 */
public class FastClickUtils {

    // 两次点击的最小间隔
    private static final int MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    /**
     * 距上次点击不足500毫秒返回true
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean isFast = (curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME;
        // Only an accepted click restarts the interval, so holding a fast tapping rhythm still
        // lets a click through every 500 ms.
        if (!isFast) {
            lastClickTime = curClickTime;
        }
        return isFast;
    }
}
