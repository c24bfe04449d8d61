package cn.selmemex.onlineexam.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片选择的计数与图片旋转
 */
public class Bimp {

    // 已选择的图片数量
    public static int max = 0;

    /**
     * 旋转图片
     *
     * @param degrees 旋转角度，负数为逆时针
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Any multiple of 360, including 0 and -360, returns the same bitmap object unchanged.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A new bitmap comes back and the input is not recycled; at 90 degrees an 800x600 image
        // becomes 600x800.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
