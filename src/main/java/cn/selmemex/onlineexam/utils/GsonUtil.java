/*
 * Serializes objects to JSON through one shared Gson instance.
 */
package cn.selmemex.onlineexam.utils;

import com.google.gson.Gson;

/**
 * Gson转换
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
