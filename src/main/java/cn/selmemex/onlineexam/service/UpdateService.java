/*
 * Downloads an APK from the "url" extra of the start intent to a fixed file under
 * Constants.BASE_NORMAL_FILE_DIR, shows the progress in an ongoing notification, and opens the
 * system installer when the download succeeds. onCreate builds the notification. Each
 * onStartCommand stops any running DownLoadThread and starts a new one. That thread runs the
 * download and also starts a polling thread, which every 800 ms writes the percentage into the
 * static progress and the byte counts into the static downLoadInfo, then posts a message to the
 * handler so the notification is redrawn. A stop message ends the service through stopSelf.
 * onDestroy then sets hasStop, stops the thread and cancels the notification. Other classes read
 * the state through the static accessors without binding.
 */
package cn.selmemex.onlineexam.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.UpdateActivity;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.utils.download.DownloadFile;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;

public class UpdateService extends Service {
    private static final String TAG = UpdateService.class.getSimpleName();
    private static boolean hasStop = true;
    private static int progress;
    private NotificationManager nm;
    private Notification notification;
    private RemoteViews rv;
    /**
     * 更新通知栏进度的消息ID
     */
    private final int MSG_UPDATE_PROGRESS = 0;
    /**
     * 发送停止更新Service的消息ID
     */
    protected int MSG_STOP_SEVICE = 2;
    /**
     * Created without a Looper argument, so messages run on the thread that built the service,
     * which is where the notification and stopSelf are handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Progress messages are dropped once hasStop is set, so a message posted late by the
            // polling thread cannot re-show the notification that onDestroy cancelled.
            if (msg.what == MSG_UPDATE_PROGRESS && !hasStop) {
                rv.setProgressBar(R.id.pb, 100, progress, false);
                rv.setTextViewText(R.id.pb_text, "正在更新 学测网，已完成 " + progress + "%");
                // Id 0 must match the id used in createNotification and in nm.cancel(0) in
                // onDestroy.
                nm.notify(0, notification);
            } else if (msg.what == MSG_STOP_SEVICE) {
                stopSelf();
            }
        }
    };
    private DownLoadThread downloadThread;
    private static DownLoadInfo downLoadInfo = new DownLoadInfo(0, 0);

    @Override
    public void onCreate() {
        hasStop = false;
        super.onCreate();
        createNotification();
    }

    @SuppressWarnings("deprecation")
    private void createNotification() {
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = new Notification(R.mipmap.app_logo, "开始 下载新的版本", System.currentTimeMillis());
        // Marks the notification as ongoing, so the user cannot swipe it away while the download
        // runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        Intent i = new Intent(this, UpdateActivity.class);
        // SINGLE_TOP makes a tap reuse an UpdateActivity that is already on top instead of
        // stacking a second one.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        rv = new RemoteViews(getPackageName(), R.layout.update_notification_layout);
        notification.contentView = rv;
        notification.contentIntent = pi;
        nm.notify(0, notification);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Resets the shared percentage so a restarted download does not briefly show the previous
        // value.
        progress = 0;
        if (downloadThread != null) {
            downloadThread.stopDownload();
        }
        // The intent can be null when START_STICKY recreates the service. A null url makes run()
        // send the stop message at once.
        downloadThread = new DownLoadThread(intent == null ? null : intent.getStringExtra("url"));
        downloadThread.start();
        return START_STICKY;
    }

    public float getUpdateProgress() {
        return progress;
    }


    @Override
    public void onDestroy() {
        hasStop = true;
        if (downloadThread != null) {
            downloadThread.stopDownload();
        }

        nm.cancel(0);
        super.onDestroy();
    }

    public static boolean hasStop() {
        return hasStop;
    }

    /**
     * Returns the shared instance itself. The polling thread overwrites its fields in place.
     */
    public static DownLoadInfo getDownLoadInfo() {
        return downLoadInfo;
    }

    public static class DownLoadInfo {
        /**
         * 下载的大小
         */
        public long downloadSize;
        /**
         * 文件的大小
         */
        public long fileSize;

        /**
         * The arguments come in the order fileSize, downloadSize, which differs from the order of
         * the fields.
         */
        public DownLoadInfo(long fileSize, long downloadSize) {
            super();
            this.downloadSize = downloadSize;
            this.fileSize = fileSize;
        }
    }

    private class DownLoadThread extends Thread {
        private DownloadFile downloadFile;
        private String url;
        /**
         * Volatile because stopDownload writes it on the service thread, while the download thread
         * and the polling thread read it.
         */
        private volatile boolean isStop;

        public DownLoadThread(String url) {
            super();
            this.url = url;
        }

        public void stopDownload() {
            isStop = true;
            // downloadFile is still null if the stop comes before run() creates it. The isStop
            // check after creation covers that case.
            if (downloadFile != null) {
                downloadFile.stop();
            }
        }

        @Override
        public void run() {
            if (null == url) {
                handler.sendEmptyMessage(MSG_STOP_SEVICE);
                return;
            }
            Logger.d(TAG, "DownLoadThread-run", "url=" + url);
            downloadFile = new DownloadFile(url, Constants.BASE_NORMAL_FILE_DIR + "/onlineexam.apk");
            // Catches a stop that arrived between thread start and the creation of DownloadFile.
            if (isStop) {
                return;
            }
            // Removes an APK left at the same path by an earlier download.
            File oldFile = new File(Constants.BASE_NORMAL_FILE_DIR + "/onlineexam.apk");
            if (oldFile.exists()) {
                oldFile.delete();
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Keeps polling until stopDownload sets isStop.
                    while (!isStop) {
                        Message msg = Message.obtain(handler);
                        msg.what = MSG_UPDATE_PROGRESS;
                        progress = getDownloadProgress();
                        handler.sendMessage(msg);
                        downLoadInfo.downloadSize = getDownLoadSize();
                        downLoadInfo.fileSize = getFileSize();
                        try {
                            Thread.sleep(800);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();

            // Blocks until the download ends. The installer is opened only if the download returns
            // true.
            if (downloadFile.downloadFile()) {
                File file = new File(Constants.BASE_NORMAL_FILE_DIR + "/onlineexam.apk");
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    Intent i = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    Uri contentUri = FileProvider.getUriForFile(UpdateService.this, getString(R.string.install_apk_path), file);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    startActivity(i);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    startActivity(i);
                }
            }
            //下载结束，发送停止更新Service消息
            if (!isStop) {
                handler.sendEmptyMessage(MSG_STOP_SEVICE);
            }
        }

        /**
         * 获取下载进度的百分比
         */
        public int getDownloadProgress() {
            if (downloadFile != null) {
                // Multiplying by 1.0 forces a double division. For example, 512 of 2048 bytes
                // gives 0.25 × 100 = 25, whereas long division would give 0.
                return (int) (downloadFile.getDownloadSize() * 1.0 / downloadFile.getFileSize() * 100);
            } else {
                return 0;
            }
        }

        /**
         * 获取更新的文件的大小
         */
        public long getFileSize() {
            return downloadFile == null ? 0 : downloadFile.getFileSize();
        }

        /**
         * 获取下载的文件大小
         */
        public long getDownLoadSize() {
            return downloadFile == null ? 0 : downloadFile.getDownloadSize();
        }
    }
}
