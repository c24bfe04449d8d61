/*
 * Wraps Android's Base64 with the NO_WRAP flag for both directions.
 */
package cn.selmemex.onlineexam.utils;

/**
 * Base64编解码（保存密码用）
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        // NO_WRAP keeps the encoded text on one line with no line breaks.
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.NO_WRAP);
    }
}
