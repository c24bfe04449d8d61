/*
 * Logging front end that stays silent until open() installs a CLogImpl. v, w and e forward to the
 * matching abstract method only when an instance is installed, and drop the message otherwise.
 */
package cn.selmemex.onlineexam.utils.log;

/**
 * 日志，open()之后才输出，输出方式由CLogImpl实现
 */
public abstract class CLog {

    // 日志tag的前缀
    protected static final String CLTAG = "CLog_";

    private static CLog sLog = null;

    /**
     * 打开日志输出
     */
    public static void open() {
        // Repeated open() calls keep the first instance.
        if (sLog == null) {
            sLog = new CLogImpl();
        }
    }

    public static void v(String tag, String msg) {
        if (sLog != null) {
            sLog.verbose(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLog != null) {
            sLog.warning(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sLog != null) {
            sLog.error(tag, msg);
        }
    }

    /**
     * Subclasses return an int from each output call; the static forwarders discard it.
     */
    protected abstract int verbose(String tag, String msg);

    protected abstract int debug(String tag, String msg);

    protected abstract int info(String tag, String msg);

    protected abstract int warning(String tag, String msg);

    protected abstract int error(String tag, String msg);
}
