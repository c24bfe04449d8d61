/*
 * Loads an image URL into an ImageView with Glide's default caching, whereas ImageLoader disables
 * caching and forces bitmap decoding. Every overload ends in the six-argument method, with missing
 * arguments filled in as DEFAULT_RESID for the placeholder or error image and null for the
 * listener.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.selmemex.onlineexam.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * 图片加载工具
 */

public class ImageLoaderGlide {
    public final static int DEFAULT_RESID = R.drawable.refreshing;

    /**
     * When a listener is given it is attached before into(); otherwise the request is the same.
     */
    public static void showImageView(Context context, String urlPath, ImageView imageView, int resIdDefault, int resIdError, RequestListener requestListener) {
        if (requestListener == null) {
            Glide.with(context)
                    .load(urlPath)
                    .placeholder(resIdDefault)
                    .error(resIdError)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(urlPath)
                    .placeholder(resIdDefault)
                    .error(resIdError)
                    .listener(requestListener)
                    .into(imageView);
        }
    }

    public static void showImageView(Context context, String urlPath, ImageView imageView, int resIdDefault, int resIdError) {
        showImageView(context, urlPath, imageView, resIdDefault, resIdError, null);
    }

    /**
     * The error image falls back to DEFAULT_RESID, and the caller's placeholder is kept.
     */
    public static void showImageView(Context context, String urlPath, ImageView imageView, int resDefault, RequestListener requestListener) {
        showImageView(context, urlPath, imageView, resDefault, DEFAULT_RESID, requestListener);
    }

    public static void showImageView(Context context, String urlPath, ImageView imageView, int resIdDefault) {
        showImageView(context, urlPath, imageView, resIdDefault, DEFAULT_RESID);
    }

    /**
     * Uses DEFAULT_RESID for both the placeholder and the error image.
     */
    public static void showImageView(Context context, String urlPath, ImageView imageView) {
        showImageView(context, urlPath, imageView, DEFAULT_RESID);
    }

}
