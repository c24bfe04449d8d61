/*
 * Stand-in for OkGo 3.x's FileCallback (com.lzy.okgo.callback), which is not served. It saves the
 * downloaded body as destFileName in destFileDir (made if missing), reports downloadProgress on the
 * main thread as it goes, and hands the saved file to onSuccess.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback implements Callback<File> {

    /** At most one progress report in this many ms, besides the last one. */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
    }

    @Override
    public void onError(Response<File> response) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make the folder " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long totalSize = body.contentLength();
        long currentSize = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                currentSize += read;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(currentSize, totalSize);
                }
            }
        }
        postProgress(currentSize, totalSize < 0 ? currentSize : totalSize);
        return file;
    }

    private void postProgress(long currentSize, long totalSize) {
        final Progress progress = new Progress(currentSize, totalSize);
        mainHandler.post(() -> downloadProgress(progress));
    }
}
