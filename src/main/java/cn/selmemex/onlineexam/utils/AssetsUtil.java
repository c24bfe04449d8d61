/*
 * Reads a whole asset file into a UTF-8 string.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 读取assets目录下的文件
 */
public class AssetsUtil {

    /**
     * 读取assets下的文本文件，失败返回空字符串
     */
    public static String getFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            // The file is copied in 4096-byte chunks, so files of any size are read whole.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A missing or unreadable file and an empty file both come back as "", so callers cannot
        // tell them apart.
        return "";
    }
}
