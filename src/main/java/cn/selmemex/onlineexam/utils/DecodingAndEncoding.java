/*
 * Hashes a string as MD5 over its UTF-8 bytes and renders the 16-byte digest as hex; null input or
 * any exception yields null.
 */
package cn.selmemex.onlineexam.utils;

import java.security.MessageDigest;

/**
 * 加密相关
 */
public class DecodingAndEncoding {

    /**
     * MD5加密，返回32位小写十六进制字符串
     */
    public static String Md5(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives an int in 0..255 and %02x pads it to two digits, e.g. byte 10
                // becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
