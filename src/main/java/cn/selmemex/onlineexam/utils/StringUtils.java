/*
 * Parses the text as milliseconds and formats whole seconds, so "90500" becomes 90 seconds;
 * non-numeric text comes back unchanged.
 */
package cn.selmemex.onlineexam.utils;

/**
 * 字符串转换
 */
public class StringUtils {

    /**
     * 毫秒数字符串转成时分秒（由DateUtil.secondToTime实现），不是数字时原样返回
     */
    public static String strToTime(String ms) {
        try {
            return DateUtil.secondToTime(Long.parseLong(ms) / 1000);
        } catch (NumberFormatException e) {
            return ms;
        }
    }
}
