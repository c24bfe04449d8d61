/*
 * Downloads a URL to a local file through one shared OkHttp client and reports progress, success
 * or failure to an OnDownloadListener. get() lazily builds the single instance, and its
 * constructor sets up the client's hostname check, TLS socket factory and timeouts. download()
 * enqueues the request, so the network read and file write run on an OkHttp worker thread. Every
 * listener call is posted through mHandler to the thread whose Looper the instance was created on.
 * Each download ends with one of onDownloadSuccess or onDownloadFailed, unless the isCancel check
 * ends the copy loop early.
 */
package cn.selmemex.onlineexam.utils;

import android.os.Handler;

import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static final String TAG = "DownloadUtil";
    /**
     * Created lazily by get(); later calls return this same object.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Checked after each chunk is written; when true, the loop returns, the flag is reset to false
     * and no final callback is posted.
     */
    private boolean isCancel = false;
    /**
     * Handler() binds to the Looper of the thread running the constructor, which is the thread of
     * the first get() call, so listener callbacks run there; that thread must have a Looper or
     * construction throws.
     */
    private  Handler mHandler=new Handler();

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {

        // The builder is derived from a fresh default client, so any option not set below keeps
        // OkHttp's default.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        okHttpClientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                //使用默认主机名验证
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        //忽略https证书
        final TrustManager[] trustAllCerts = new TrustManager[] {
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(
                            java.security.cert.X509Certificate[] chain,
                            String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(
                            java.security.cert.X509Certificate[] chain,
                            String authType) throws CertificateException {
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return new java.security.cert.X509Certificate[]{};
                    }
                }
        };

        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null key and trust managers makes JSSE install its default managers for this
            // context.
            sslContext.init(null, null, new java.security.SecureRandom());
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            // If building the context fails, the builder keeps OkHttp's default socket factory.
            e.printStackTrace();
        }

        // Connect, write and read each get 100000 seconds, about 27.8 hours.
        okHttpClient = okHttpClientBuilder
                .connectTimeout(100000, TimeUnit.SECONDS)
                .writeTimeout(100000,TimeUnit.SECONDS)
                .readTimeout(100000,TimeUnit.SECONDS).build();

    }

    /**
     * @param url      下载连接
     * @param destFile 下载文件的保存路径
     * @param listener 下载监听
     */
    public void download( final String url,  final String destFile, final OnDownloadListener listener) {

        // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP(S) URL,
        // and it does so on the caller's thread before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        //异步调用,并设置回调函数
        Logger.d(TAG,"download","url="+url+", destFile="+destFile+", request="+request);
        // enqueue returns at once, and the callbacks below run on an OkHttp dispatcher thread, so
        // every listener call is posted to mHandler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Connection-level errors such as DNS, connect or timeout failures arrive here;
                // the IOException itself is not passed to the listener.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG,"download-onDownloadFailed","url="+url+", destFile="+destFile+", request="+request);
                        listener.onDownloadFailed();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) {
                Logger.d(TAG,"download->onResponse","url="+url+", destFile="+destFile);
                InputStream inputStream = null;
                // With a 1 KiB buffer, each read yields at most 1024 bytes and triggers one
                // progress post.
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                // 下载文件的保存路径
                String savePath = destFile;
                try {
                    // Status codes outside 200-299 become an IOException so the catch below
                    // reports failure; the response is closed first because its body is never read
                    // on this path.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and the progress
                    // formula below maps that to 0.
                    final long total = response.body().contentLength();
                    File file = new File(savePath);
                    // Creates or truncates the file at destFile; if the parent directory is
                    // missing this throws FileNotFoundException, which is reported as a failure.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes read so far: for example, 512 of 2048 bytes gives
                        // (int)(0.25 * 100) = 25.
                        final int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // progress and total are finals captured in this iteration, so
                                // each posted Runnable reports its own snapshot even though the
                                // loop runs ahead of the handler.
                                listener.onDownloading(progress,total);
                            }
                        });
                        // 取消下载时不再上报结果
                        if (isCancel) {
                            isCancel = false;
                            return;
                        }
                    }
                    fos.flush();
                    // 下载完成
                    Logger.d(TAG,"download->onResponse","\u4e0b\u8f7d\u5b8c\u6210url="+url+", destFile="+destFile+", file="+file.getAbsolutePath());
                    // Success is posted only after the whole body has been copied, and the File
                    // passed on is the one just written.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d(TAG,"download->onResponse","\u4e0b\u8f7dhandle\u4e0a\u629burl="+url+", destFile="+destFile+", file="+file.getAbsolutePath());
                            listener.onDownloadSuccess(file);
                        }
                    });

                } catch (final Exception e) {
                    // Any exception in the try block, including the HTTP status IOException and
                    // file errors, posts onDownloadFailed.
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed();
                        }
                    });
                } finally {
                    // Both streams are closed on every path, including the early cancel return,
                    // and close errors are ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 确保下载目录存在
     * @param saveDir 下载目录
     * @return 下载目录的绝对路径
     * @throws IOException
     */
    private  String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * 从下载连接中解析出文件名
     * @param url 下载连接
     * @return 文件名
     */
    private  String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Methods are invoked on mHandler's thread; onDownloading receives a 0-100 percentage as
     * progress and the byte length, or -1 when unknown, as total.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         * @param total    文件总大小
         */
        void onDownloading(long progress,long total);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
