/*
 * Returns wall-clock milliseconds since the epoch, which jump if the system clock is reset.
 */
package cn.selmemex.onlineexam.utils.log;

/**
 * 时间
 */
public class TimeUtil {

    /**
     * 当前时间的毫秒数（HttpDownloader用作随机数种子）
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
