/*
 * Sends one or more files plus string form fields as a multipart POST on the calling thread. It
 * returns the response body as text, or null on a non-2xx status or any exception. newBuilder adds
 * the fields, addFile attaches each file as application/octet-stream, and execute posts through
 * one shared OkHttpClient. The single instance is created on the first getInstance call.
 */
package cn.selmemex.onlineexam.utils.http;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传（multipart/form-data），在调用线程同步执行
 */
public class UploadUtil {

    private static UploadUtil uploadUtil;

    /**
     * Shared by all uploads so connections are pooled; a per-call timeout builds a derived client
     * instead of changing this one.
     */
    private final OkHttpClient client = new OkHttpClient();

    private UploadUtil() {
    }

    public static UploadUtil getInstance() {
        if (uploadUtil == null) {
            uploadUtil = new UploadUtil();
        }
        return uploadUtil;
    }

    /**
     * 上传单个文件
     *
     * @param fileKey 文件的表单字段名
     * @param params  其他表单字段
     * @param timeout 读取超时（毫秒），不大于0用默认值
     * @return 服务器返回的内容，失败返回null
     */
    public String uploadFile(File file, String fileKey, String url, Map<String, Object> params, int timeout) {
        MultipartBody.Builder builder = newBuilder(params);
        addFile(builder, fileKey, file);
        return execute(url, builder, timeout);
    }

    /**
     * 上传多个文件，都使用同一个字段名
     */
    public String uploadBatchFile(List<File> files, String fileKey, String url, Map<String, Object> params, int timeout) {
        MultipartBody.Builder builder = newBuilder(params);
        // A null list sends only the form fields; several files under the same fileKey become
        // repeated parts.
        if (files != null) {
            for (File file : files) {
                addFile(builder, fileKey, file);
            }
        }
        return execute(url, builder, timeout);
    }

    private MultipartBody.Builder newBuilder(Map<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Null values are left out, and every other value is sent as String.valueOf, so
                // Integer 3 becomes "3".
                if (param.getValue() != null) {
                    builder.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
        }
        return builder;
    }

    private void addFile(MultipartBody.Builder builder, String fileKey, File file) {
        // The file is read only while the request is being written, so a missing or unreadable
        // file fails inside execute and yields null.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part's filename is the file's own name, not its full path.
        builder.addFormDataPart(fileKey, file.getName(), body);
    }

    private String execute(String url, MultipartBody.Builder builder, int timeout) {
        // The callers pass -1 or 0 for "no particular timeout"; a positive value is taken in
        // milliseconds, as HttpURLConnection.setReadTimeout does.
        OkHttpClient httpClient = client;
        if (timeout > 0) {
            // newBuilder keeps the pool and every other setting and changes only the read timeout;
            // a timeout of 60000 waits up to 60 seconds between reads of the response.
            httpClient = client.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        try {
            Response response = httpClient.newCall(request).execute();
            // string() reads the whole body and closes the response.
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            // Unsuccessful responses are closed here so their connection is released.
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
