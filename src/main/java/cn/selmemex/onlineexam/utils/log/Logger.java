/*
 * Sends tagged messages to android.util.Log as method->msg while isDebug is set. d also builds a
 * timestamped line and passes it to LogFile.d with the tag as the file name.
 */
package cn.selmemex.onlineexam.utils.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger
{

    /**
     * Only read here, so console output stays on.
     */
    private static boolean isDebug = true;

    /**
     * @param tag 类的标识
     * @param msg 输出的内容
     */
    public static void d(String tag, String method, String msg)
    {
        if (isDebug)
        {
            Log.d(tag, method+"->"+msg);
        }

        // A new formatter is built on each call, giving month-day and time down to milliseconds.
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        LogFile.d(tag, format.format(now) + "  " + tag + " -> " + method + " -> " + msg);
    }

    public static void i(String tag, String method, String msg)
    {
        if (isDebug)
            Log.i(tag, method+"->"+msg);
    }

    public static void e(String tag, String method, String msg)
    {
        if (isDebug)
            Log.e(tag, method+"->"+msg);
    }
}
