/*
 * Decodes base64 text, plain or as a data URI, into a Bitmap, returning null for null input or any
 * failure to decode.
 */
package cn.selmemex.onlineexam.utils.base64tobitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.selmemex.onlineexam.utils.Base64;

/**
 * Base64字符串转图片
 */
public class Base64Util {

    /**
     * 可以带"data:image/png;base64,"前缀，解码失败返回null
     */
    public static Bitmap Base64ToBitMap(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        // Only text starting with "data:" loses everything up to the first comma, so
        // "data:image/png;base64,ABCD" keeps "ABCD".
        int comma = base64Data.indexOf(",");
        if (base64Data.startsWith("data:") && comma >= 0) {
            base64Data = base64Data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64Data);
            // decodeByteArray also returns null when the bytes decode as base64 but are not an
            // image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
