/*
 * Stand-in for Aliyun VOD upload's VODUploadClientImpl (com.alibaba.sdk.android.vod.upload), which
 * is not served. start() uploads the queued files one after another: for each it reports
 * onUploadStarted (where the app gives the upload auth and address), then sends the file with an
 * HTTP PUT to the address, the auth in the Authorization header, through OkHttp, and reports the
 * progress and the outcome to the callback on the main thread (401/403: onUploadTokenExpired).
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Files are sent one at a time in the order they were added: start() takes the next unsent file,
 * and each outcome's finish() calls start() again, so one start() call works through the whole
 * queue. Each file's auth and address are looked up by its UploadFileInfo object, which the app
 * sets from onUploadStarted.
 */
public class VODUploadClientImpl {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Map<UploadFileInfo, String[]> authAndAddress = new HashMap<>();
    private VODUploadCallback callback;
    private int next;

    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * This stub ignores vodInfo, so no title or other video details travel with the upload, unlike
     * the Aliyun SDK, which sends them.
     */
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        authAndAddress.put(info, new String[]{uploadAuth, uploadAddress});
    }

    public void start() {
        if (next < files.size()) {
            upload(files.get(next++));
        }
    }

    private void upload(final UploadFileInfo info) {
        callback.onUploadStarted(info);
        String[] auth = authAndAddress.get(info);
        HttpUrl url = auth == null || auth[1] == null ? null : HttpUrl.parse(auth[1]);
        if (url == null) {
            finish(() -> callback.onUploadFailed(info, "InvalidAddress", "no http address to upload to"));
            return;
        }
        final File file = new File(String.valueOf(info.getFilePath()));
        if (!file.isFile()) {
            finish(() -> callback.onUploadFailed(info, "FileNotExist", "no file at " + info.getFilePath()));
            return;
        }
        Request.Builder request = new Request.Builder().url(url).put(new FileBody(info, file));
        if (auth[0] != null) {
            request.header("Authorization", auth[0]);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String message = String.valueOf(e.getMessage());
                mainHandler.post(() -> finish(() -> callback.onUploadFailed(info, "UploadFailed", message)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String message = String.valueOf(response.message());
                response.close();
                mainHandler.post(() -> finish(() -> {
                    if (code >= 200 && code < 300) {
                        callback.onUploadSucceed(info, new VodUploadResult());
                    } else if (code == 401 || code == 403) {
                        callback.onUploadTokenExpired();
                    } else {
                        callback.onUploadFailed(info, String.valueOf(code), message);
                    }
                }));
            }
        });
    }

    /**
     * Reports the outcome of one file, then goes on with the next.
     */
    private void finish(Runnable report) {
        report.run();
        start();
    }

    /**
     * The file as the request body, reporting the bytes sent so far.
     */
    private class FileBody extends RequestBody {
        private final UploadFileInfo info;
        private final File file;

        FileBody(UploadFileInfo info, File file) {
            this.info = info;
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            long sent = 0;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    sent += read;
                    final long uploaded = sent;
                    mainHandler.post(() -> callback.onUploadProgress(info, uploaded, total));
                }
            }
        }
    }
}
