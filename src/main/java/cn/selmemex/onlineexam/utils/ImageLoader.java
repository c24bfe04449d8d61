/*
 * Loads an image URL into an ImageView with Glide, decoding it as a bitmap and bypassing both the
 * memory and disk caches, so each call fetches from the source again. The shorter overloads all
 * lead into the six-argument method and fill in the placeholder and error drawables and a null
 * listener.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.selmemex.onlineexam.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

/**
 * 图片加载工具
 */

public class ImageLoader {
    public final static int DEFAULT_RESID = R.drawable.refreshing;
    private static final String TAG = "ImageLoader";


    /**
     * Both branches build the same request, and the listener is attached only when it is non-null.
     */
    public static void showImageView(Context context, String urlPath, ImageView imageView, int resIdDefault, int resIdError, RequestListener requestListener) {
        if (requestListener == null) {
            Glide.with(context)
                    .load(urlPath)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(resIdDefault)
                    .error(resIdError)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(urlPath)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(resIdDefault)
                    .error(resIdError)
                    .listener(requestListener)
                    .into(imageView);
        }
    }

    /**
     * Uses one resource for both the loading placeholder and the error image.
     */
    public static void showImageView(Context context, String urlPath, ImageView imageView, int defImgResId) {
        showImageView(context, urlPath, imageView, defImgResId, defImgResId, null);
    }

    public static void showImageView(Context context, String urlPath, ImageView imageView) {
        showImageView(context, urlPath, imageView, DEFAULT_RESID);
    }

    /**
     * Passes -1 as both the placeholder and error resource, instead of the DEFAULT_RESID that
     * showImageView falls back to.
     */
    public static void showCateImageView(Context context, String urlPath, ImageView imageView) {
        showImageView(context, urlPath, imageView, -1);
    }

}
