/*
 * Implements HttpUtil on top of an OkHttpClient taken from CustomTrust, sending POST bodies as
 * JSON and GET parameters as a query string. Each public request method first builds a Request
 * through the private getGetRequest or getPostRequest helpers, which also attach an AuthToken
 * header when the app's user data holds a non-empty token. Callback variants queue the call and
 * report through OnJsonResponse: HTTP_SUCCESS with the body text, or HTTP_FAIL with an error text.
 * Blocking variants return the body or null. download streams a response straight into a local
 * file and reports progress through Downloader.OnFileResponse.
 */
package cn.selmemex.onlineexam.utils.http;

import android.text.TextUtils;
import android.util.Log;

import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.utils.log.CLog;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpUtil extends HttpUtil {
    private static final String TAG = OkHttpUtil.class.getSimpleName();
    /**
     * Shared by every request of this instance. It is set once in the constructor and never
     * replaced, so all calls use the same connection pool and the configuration CustomTrust built.
     */
    private final OkHttpClient client;
    /**
     * Content type of every POST body sent here, for both the map form and the JSONArray form,
     * with the charset declared as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * App.getContext() is read at construction time, so the first HttpUtil.getInstance call
     * decides which context CustomTrust receives.
     */
    public OkHttpUtil() {
        CustomTrust ssl= new CustomTrust(App.getContext());
        client = ssl.client;
    }

    /**
     * Returns as soon as the call is queued. The callback later runs on an OkHttp worker thread,
     * not the caller's thread, so a receiver that touches UI has to switch threads itself.
     */
    @Override
    public void post(String url, JSONArray jsonArray, final OnJsonResponse onJsonResponse) {
        Request request = getPostRequest(url, jsonArray);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The URL is read back from the call's request, so it is the parsed form held by
                // OkHttp rather than the raw argument.
                String url = call.request().url().toString();
                CLog.e(TAG, url + " ## " + e.toString());
                onJsonResponse.onJsonReceived(url, HTTP_FAIL, e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A reply that arrives with a status outside 200–299 counts as failure. The body
                // is closed unread, and the error text carries the response summary (protocol,
                // code, message, URL).
                if (!response.isSuccessful()) {
                    CLog.w(TAG, "Unexpected code " + response);
                    response.close();
                    onJsonResponse.onJsonReceived(call.request().url().toString(), HTTP_FAIL, "Unexpected code " + response);
                } else {
                    String url = call.request().url().toString();
                    CLog.e(TAG, url + " ## return success");
                    response.headers();
                    // string() reads the whole body into memory and closes it, so this path needs
                    // no separate close.
                    onJsonResponse.onJsonReceived(url, HTTP_SUCCESS, response.body().string());
                }
            }
        });
    }

    @Override
    public void post(String url, Map<String, Object> params, final OnJsonResponse onJsonResponse) {
        Request request = getPostRequest(url, params);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String url = call.request().url().toString();
                CLog.e(TAG, url + " ## " + e.toString());
                onJsonResponse.onJsonReceived(url, HTTP_FAIL, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    CLog.w(TAG, "Unexpected code " + response);
                    response.close();
                    onJsonResponse.onJsonReceived(call.request().url().toString(), HTTP_FAIL, "Unexpected code " + response);
                } else {
                    String url = call.request().url().toString();
                    CLog.e(TAG, url + " ## return success");
                    response.headers();
                    onJsonResponse.onJsonReceived(url, HTTP_SUCCESS, response.body().string());
                }
            }
        });
    }

    /**
     * Blocking form, which must not run on Android's main thread, where network calls raise
     * NetworkOnMainThreadException. It returns the body for a 2xx reply and null for any other
     * status or an I/O error, so callers cannot tell those cases apart.
     */
    @Override
    public String post(String url, Map<String, Object> params) {
        Request request = getPostRequest(url, params);
        Response response = null;
        try {
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
            CLog.e(TAG, "Unexpected code " + response);
        }

        return null;
    }

    /**
     * Parameters are appended to the URL rather than sent in a body. string() decodes the reply
     * with the charset from the Content-Type header, or UTF-8 when none is given.
     */
    @Override
    public void get(String url, Map<String, String> params, final OnJsonResponse onJsonResponse) {
        Request request = getGetRequest(url, params);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String url = call.request().url().toString();
                CLog.e(TAG, url + " ##" + e.toString());
                onJsonResponse.onJsonReceived(url, HTTP_FAIL, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    CLog.w(TAG, "Unexpected code " + response);
                    response.close();
                    onJsonResponse.onJsonReceived(call.request().url().toString(), HTTP_FAIL, "Unexpected code " + response);
                } else {
                    String url = call.request().url().toString();
                    CLog.e(TAG, url + " ## return success");
                    response.headers();
                    onJsonResponse.onJsonReceived(url, HTTP_SUCCESS, response.body().string());
                }
            }
        });
    }

    /**
     * Same as the three-argument get, except that a non-empty encode names the charset used to
     * decode the raw body bytes, overriding what the server declared. A null or empty encode falls
     * back to string().
     */
    @Override
    public void get(String url, Map<String, String> params, final OnJsonResponse onJsonResponse, final String encode) {
        Request request = getGetRequest(url, params);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String url = call.request().url().toString();
                CLog.e(TAG, url + " ##" + e.toString());
                onJsonResponse.onJsonReceived(url, HTTP_FAIL, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    CLog.w(TAG, "Unexpected code " + response);
                    response.close();
                    onJsonResponse.onJsonReceived(call.request().url().toString(), HTTP_FAIL, "Unexpected code " + response);
                } else {
                    String url = call.request().url().toString();
                    CLog.e(TAG, url + " ## return success");
                    response.headers();
                    if (!TextUtils.isEmpty(encode)) {
                        // An unknown charset name makes new String throw
                        // UnsupportedEncodingException out of onResponse, and onJsonReceived is
                        // then not called.
                        onJsonResponse.onJsonReceived(url, HTTP_SUCCESS, new String(response.body().bytes(), encode));
                    } else {
                        onJsonResponse.onJsonReceived(url, HTTP_SUCCESS, response.body().string());
                    }
                }
            }
        });
    }

    /**
     * Blocking GET that returns the body for a 2xx reply and null otherwise, with the same
     * main-thread rule as the blocking post.
     */
    @Override
    public String get(String url, Map<String, String> params) {
        Request request = getGetRequest(url, params);
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void test() {
    }
    @Override
    public void stop() {

    }

    /**
     * Overrides HttpUtil.download, so HttpUtil's lazily made Downloader is never created through
     * this path. The dir argument is opened as the output file itself, so it must be a full file
     * path, not a folder.
     */
    @Override
    public int download(final String url, final String dir, final Downloader.OnFileResponse onFileResponse) {
        // Start time for the totalTime entry logged after success.
        final long start = System.currentTimeMillis();
        // Fired on the caller's thread before the request is queued, so it precedes every other
        // callback for this URL.
        onFileResponse.onFileDownloadStart(url);
        // Built directly rather than through getGetRequest, so this request carries no AuthToken
        // header and no extra query parameters.
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.d(TAG, "downLoadFile", "download failed");
                onFileResponse.onError(HTTP_FAIL, e.toString());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply reports only onError, never onFileDownloadEnd, and no file is
                // opened in that case.
                if (!response.isSuccessful()) {
                    response.close();
                    onFileResponse.onError(HTTP_FAIL, "Unexpected code " + response);
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    // The server-declared size in bytes, or -1 when the reply does not state one.
                    long total = response.body().contentLength();
                    File file = new File(dir);

                    // Opening truncates any existing file at this path. A missing parent folder
                    // makes it throw FileNotFoundException, which the catch below turns into
                    // onError.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // Copies in 2048-byte chunks and reports progress after every chunk, so
                    // callbacks come often on large files.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Whole percent received, truncated. Example: 512 of 2048 bytes gives
                        // 512/2048 = 0.25, times 100 = 25. The float math keeps this from becoming
                        // 0, as long division of 512 by 2048 would.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        onFileResponse.onProgressChanged(url, progress, total);
                    }
                    // Success is reported with status HTTP_SUCCESS, which equals
                    // Downloader.DOWNLOAD_SUCESS (0), while the output stream is still open. The
                    // finally block closes it only after this callback returns.
                    fos.flush();
                    // 下载完成
                    onFileResponse.onFileDownloadEnd(url, HTTP_SUCCESS, file);
                    Logger.d(TAG, "downLoadFile", "download success");
                    Logger.d(TAG, "downLoadFile", "totalTime=" + (System.currentTimeMillis() - start));

                } catch (Exception e) {
                    // Any failure while reading or writing ends here, including a connection
                    // dropped mid-stream. The partly written file stays on disk and
                    // onFileDownloadEnd is not called.
                    e.printStackTrace();
                    Log.i("DOWNLOAD", "download failed");
                    onFileResponse.onError(HTTP_FAIL, e.toString());

                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the file be closed. Errors from close are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });

        // Returned once the call is queued, before any byte arrives. It says nothing about the
        // outcome, which only the callbacks report.
        return HTTP_SUCCESS;
    }

    // 获取get请求
    private Request getGetRequest(String url, Map<String, String> params) {
        // HttpUrl.parse returns null for a malformed URL, and newBuilder is then called on null
        // and throws NullPointerException on the caller's thread.
        Request.Builder requestBuilder = new Request.Builder();
        // 追加参数
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        requestBuilder.url(urlBuilder.build());

        // 添加authToken
        if (App.userData != null && !TextUtils.isEmpty(App.userData.getAuthtoken())) {
            // The token is attached only while App.userData is non-null and its token is
            // non-empty; otherwise the request goes out without the header. Both POST builders
            // below apply the same rule.
            requestBuilder.addHeader("AuthToken", App.userData.getAuthtoken());
        }

        return requestBuilder.build();
    }

    // 获取post请求
    private Request getPostRequest(String url, Map<String, Object> params) {
        // The URL string goes to the builder unparsed, where an invalid one throws
        // IllegalArgumentException. Unlike the GET path, parameters travel only in the JSON body.
        RequestBody body = getRequestBody(params);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);

        // 添加authToken
        if (App.userData != null && !TextUtils.isEmpty(App.userData.getAuthtoken())) {
            requestBuilder.addHeader("AuthToken", App.userData.getAuthtoken());
        }

        return requestBuilder.build();
    }

    // 获取post请求
    private Request getPostRequest(String url, JSONArray jsonArray) {
        // The array's toString() text is sent as the body, and a null jsonArray throws
        // NullPointerException here.
        RequestBody body = RequestBody.create(JSON, jsonArray.toString()); // json
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);

        // 添加authToken
        if (App.userData != null && !TextUtils.isEmpty(App.userData.getAuthtoken())) {
            requestBuilder.addHeader("AuthToken", App.userData.getAuthtoken());
        }

        return requestBuilder.build();

    }

    // 获取请求体
    private RequestBody getRequestBody(Map<String, Object> params) {
        JSONObject jsonObject = createJSONObject(params);
        // Falls back to the literal {} when createJSONObject returns null, so the server always
        // receives a JSON object.
        RequestBody body = RequestBody.create(JSON, jsonObject != null ? jsonObject.toString() : "{}");
        return body;
    }

    // 创建JSONObject对象
    private static JSONObject createJSONObject(Map<String, Object> params) {
        // Returns null for a null or empty map. It also returns null when put throws
        // JSONException, for example on a null key or a non-finite number, and the partly filled
        // object is then dropped.
        try {
            if (params != null && params.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    // put with a null value removes the key instead of storing JSON null, so such
                    // entries are left out of the body.
                    jsonObject.put(param.getKey(), param.getValue());
                }

                return jsonObject;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
