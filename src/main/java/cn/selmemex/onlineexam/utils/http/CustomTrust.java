package cn.selmemex.onlineexam.utils.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttpUtil使用的OkHttpClient
 * No certificate of its own ships with the app, so https goes through the platform's trust store.
 */
public class CustomTrust {

    public final OkHttpClient client;

    public CustomTrust(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
