/*
 * Callback type that receives a decoded bitmap along with its URL.
 */
package cn.selmemex.onlineexam.utils;

import android.graphics.Bitmap;

public interface ImageCallback {
    public void imageLoaded(Bitmap imageDrawable, String imageUrl);
}
