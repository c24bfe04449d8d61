/*
 * Stand-in for OkGo 3.x's base Request (com.lzy.okgo.request.base), which is not served. It holds
 * the url and tag of a request. execute() tells the callback it starts, runs the call on OkHttp's
 * threads, lets the callback turn the response into its result there, and reports onSuccess or
 * onError on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    private final String url;
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder newRequestBuilder();

    /**
     * Marks the request, so that OkGo.cancelTag(tag) can cancel it.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = newRequestBuilder().url(url).tag(tag).build();
        } catch (RuntimeException e) {
            callback.onError(Response.<T>error(e));
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final T body = callback.convertResponse(response);
                    mainHandler.post(() -> callback.onSuccess(Response.success(body)));
                } catch (final Throwable e) {
                    mainHandler.post(() -> callback.onError(Response.<T>error(e)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
