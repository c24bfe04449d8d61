/*
 * Stand-in for OkGo 3.x's Callback (com.lzy.okgo.callback), which is not served: what a request
 * reports to. onStart runs on the calling thread, convertResponse on OkHttp's thread, the rest on
 * the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);

    /**
     * Turns the HTTP response into the result handed to onSuccess.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
