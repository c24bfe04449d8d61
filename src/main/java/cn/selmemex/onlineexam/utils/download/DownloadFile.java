/*
 * Downloads one URL over HTTP into a local file on the calling thread, while other threads poll
 * progress or request a stop. downloadFile creates any missing parent directories and streams the
 * body into the file. It succeeds only if not stopped and the bytes read equal the announced
 * length. Any other outcome deletes the file at localPath. The size and stop fields are volatile,
 * so polling threads see current values.
 */
package cn.selmemex.onlineexam.utils.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步下载文件（在调用线程执行），可以查询进度和停止
 */
public class DownloadFile {

    private String url;
    private String localPath;
    private volatile long downloadSize = 0;
    private volatile long fileSize = 0;
    private volatile boolean isStop = false;

    public DownloadFile(String url, String localPath) {
        this.url = url;
        this.localPath = localPath;
    }

    /**
     * 下载到localPath，完整下载返回true；失败或被停止返回false，并删除不完整的文件
     */
    public boolean downloadFile() {
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        File file = new File(localPath);
        boolean success = false;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.connect();
            // A non-2xx status such as 404 returns false before the file is opened; the finally
            // block still disconnects and deletes any existing file at that path.
            if (conn.getResponseCode() / 100 != 2) {
                return false;
            }
            // getContentLength is -1 when the header is absent or the length exceeds int range;
            // the check after the loop handles that case.
            fileSize = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            // isStop is checked before each read, so stop() takes effect once the current read of
            // up to 8192 bytes returns.
            while (!isStop && (len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                downloadSize += len;
            }
            // Without a Content-Length the size is known only at the end.
            if (fileSize <= 0) {
                fileSize = downloadSize;
            }
            // For example, a Content-Length of 5000 with 5000 bytes read succeeds, but a
            // connection that closes after 3000 bytes fails and the file is removed.
            success = !isStop && downloadSize == fileSize;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
            if (!success) {
                file.delete();
            }
        }
        return success;
    }

    /**
     * 已下载的字节数
     */
    public long getDownloadSize() {
        return downloadSize;
    }

    /**
     * 文件总字节数，开始下载前为0
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Only raises the flag; downloadFile notices it at its next loop check and then returns false.
     */
    public void stop() {
        isStop = true;
    }
}
