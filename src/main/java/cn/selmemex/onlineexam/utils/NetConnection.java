/*
 * Downloads an image over HTTP into memory and decodes it as a Bitmap, downsampled by a power of
 * two so its width fits a limit; any failure returns null.
 */
package cn.selmemex.onlineexam.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片的获取
 */
public class NetConnection {

    /**
     * 下载图片并按宽度缩小（不超过width），失败返回null
     */
    public static Bitmap getHttpBitmap(String url, int width) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 10 seconds, so a stalled server ends in the catch and the method
            // returns null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            byte[] data = out.toByteArray();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first decode reads only the dimensions into options, so the sample size can be
            // chosen before any pixels are decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // The sample size halves until the image is no wider than width; 0 or less keeps it.
            int sampleSize = 1;
            if (width > 0) {
                // The ceiling division gives the sampled width: with outWidth 1000 and width 300
                // the loop sees 1000, then 500, then 250, so sampleSize ends at 4.
                while ((options.outWidth + sampleSize - 1) / sampleSize > width) {
                    sampleSize *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
