/*
 * Stand-in for bither's NativeUtil (net.bither.util), a libjpeg JNI source that was never
 * published: compresses an image file to a JPEG file with the platform's Bitmap.compress.
 */
package net.bither.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NativeUtil {

    /** JPEG quality of the compressed file, 0-100. */
    private static final int QUALITY = 60;

    /**
     * Writes the image at srcPath as a JPEG to destPath (its folder is made if missing).
     *
     * @return false if the image cannot be read or the file cannot be written
     */
    public static boolean compressImgFileWithoutNative(String srcPath, String destPath) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        File destFile = new File(destPath);
        File dir = destFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(destFile)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
