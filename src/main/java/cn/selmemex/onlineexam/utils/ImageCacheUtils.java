/*
 * Maps a network file URL to a local cache path: the MD5 of the full URL as the file name plus the
 * URL's extension, inside an image_cache folder under the external cache directory, or the
 * internal one when external is unavailable.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;

import cn.selmemex.onlineexam.application.App;

import java.io.File;

/**
 * 网络文件（图片、音频）的本地缓存路径
 */
public class ImageCacheUtils {

    private static final String CACHE_DIR = "image_cache";

    /**
     * 网络地址对应的本地缓存路径：缓存目录/地址的MD5 + 原文件后缀
     */
    public static String getLocalPath(String url) {
        return getCacheDir() + File.separator + DecodingAndEncoding.Md5(url) + getExtension(url);
    }

    private static String getCacheDir() {
        Context context = App.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Only the path is built here; the folder is not created.
        return dir.getAbsolutePath() + File.separator + CACHE_DIR;
    }

    /**
     * 地址最后一段的后缀（含"."），不含查询参数；没有后缀返回空字符串
     */
    private static String getExtension(String url) {
        String name = CustomUtil.getFileNameHasExtension(url);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }
}
