/*
 * Downloads an update APK to a fixed file under Constants.BASE_NORMAL_FILE_DIR and then hands it
 * to the system package installer. onCreate reads the download URL from the "url" extra, then
 * calls downloadOrInstallApk. That method either starts the OkGo download or asks for read/write
 * permission, and onPermissionSuccess calls it again once permission is granted. The FileCallback
 * updates the size labels and progress bar as data arrives, calls installApk on success, and
 * finishes the activity on error. The request is tagged with fileUrl, so onDestroy and a confirmed
 * back-press exit can cancel it.
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.service.UpdateService;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class UpdateActivityNew extends Activity implements PermissionManager.OnPermissionListener {
    private static final String TAG = "UpdateActivityNew";
    private static final int MSG_UPDATE = 0;
    private static final int MSG_EXIT = 1;
    /**
     * True only during the 2-second window after a first back press; a second press inside that
     * window quits, and MSG_EXIT clears the flag when the window ends.
     */
    private boolean isExit = false;
    private TextView tvCurSize, tvTotalSize;
    private ProgressBar progressBar;
    private String fileUrl;
    private OkGo instance;
    private boolean isStop;

    /**
     * Created on the main thread, so its messages run there and may touch the views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE:
                    UpdateService.DownLoadInfo downLoadInfo = (UpdateService.DownLoadInfo) msg.obj;
                    if (downLoadInfo != null) {
                        tvCurSize.setText(FileUtil.formatSize(downLoadInfo.downloadSize));
                        tvTotalSize.setText(FileUtil.formatSize(downLoadInfo.fileSize));

                        if (downLoadInfo.fileSize != 0) {
                            // Percent of a 0–100 bar, e.g. 512 of 2048 bytes gives 25; skipped
                            // when fileSize is 0 to avoid dividing by zero.
                            progressBar.setProgress((int) (downLoadInfo.downloadSize * 100.0 / downLoadInfo.fileSize));
                        }
                    }
                    break;
                case MSG_EXIT:
                    // The delayed MSG_EXIT from exit() closes the double-press window.
                    isExit = false;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainView();
        initView();
        setView();
        getData();
        downloadOrInstallApk();
    }

    @Override
    protected void onDestroy() {
        // Stops the download tagged with fileUrl so its callbacks do not run against a destroyed
        // activity; instance is set in getData during onCreate.
        instance.cancelTag(fileUrl);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Returning true consumes the key, so a single press never closes the screen; only
            // exit() decides.
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void setMainView() {
        setContentView(R.layout.activity_update);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Touching outside the window does not dismiss the activity, so the download cannot be
        // abandoned by accident.
        setFinishOnTouchOutside(false);
    }

    protected void initView() {
        tvCurSize = (TextView) this.findViewById(R.id.cur_size);
        tvTotalSize = (TextView) this.findViewById(R.id.total_size);
        progressBar = (ProgressBar) this.findViewById(R.id.pb);
    }

    protected void setView() {
        tvCurSize.setText("");
        tvTotalSize.setText("");
        progressBar.setProgress(0);
    }

    private void getData() {
        Intent intent = getIntent();
        if(intent != null) {
            // fileUrl is also the request tag, so cancelling later needs this same value.
            fileUrl = intent.getStringExtra("url");
        }
        instance = OkGo.getInstance();
    }

    private void downloadOrInstallApk() {
        PermissionManager permissionManager = PermissionManager.getInstance();
        // Writing into the shared directory requires PERMISSION_READ_WRITE; without it the
        // permission path below runs instead.
        if(permissionManager.checkPermissions(UpdateActivityNew.this, PermissionManager.PERMISSION_READ_WRITE)) {
            File dir = new File(Constants.BASE_NORMAL_FILE_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File outputFile = new File(Constants.BASE_NORMAL_FILE_DIR + "/onlineexam.apk");
            // Removes any earlier APK at the path installApk reads, so a failed download cannot
            // leave a stale package to install.
            if (outputFile.exists()) {
                outputFile.delete();
            }

            Logger.d(TAG, "downloadOrInstallApk", "file=" + outputFile.getAbsolutePath());
            downloadFile();
        } else {
            // The result comes back through onPermissionSuccess or onPermissionFail on this
            // activity.
            permissionManager.requestPermissions(UpdateActivityNew.this, 0x1002, PermissionManager.PERMISSION_READ_WRITE, this);
        }

    }

    private void downloadFile() {
        //以url作为tag，退出时通过cancelTag取消下载
        GetRequest getRequest = OkGo.get(fileUrl).tag(fileUrl);

        // Directory and file name must match the path built in installApk, or the installer would
        // open a different file.
        getRequest.execute(new FileCallback(Constants.BASE_NORMAL_FILE_DIR, "onlineexam.apk") {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                Logger.d(TAG, "downloadFile-onStart", "onStart");
            }

            @Override
            public void onError(Response<File> response) {
                Logger.d(TAG, "downloadFile-onError", "response=" + response + "response");
                ToastUtil.show(UpdateActivityNew.this,"下载失败，请稍后重试");
                // Closes the update screen after telling the user; no retry is attempted.
                finish();
            }

            @Override
            public void downloadProgress(Progress progress) {
                Logger.d(TAG, "downloadFile-downloadProgress", "progress=" + progress);
                String downloadLength = Formatter.formatFileSize(UpdateActivityNew.this, progress.currentSize);
                String totalLength = Formatter.formatFileSize(UpdateActivityNew.this, progress.totalSize);
                tvCurSize.setText(downloadLength);
                tvTotalSize.setText(totalLength);
                // A 10000-step bar gives 0.01% resolution, e.g. a fraction of 0.4567 shows as
                // 4567.
                progressBar.setMax(10000);
                progressBar.setProgress((int) (progress.fraction * 10000));
            }

            @Override
            public void onSuccess(Response<File> response) {
                Logger.d(TAG, "downloadFile-onSuccess", "onSuccess");
                installApk();
            }
        });
    }

    private void installApk() {
        File file = new File(Constants.BASE_NORMAL_FILE_DIR + "/onlineexam.apk");
        // From API 24 the file is passed through a FileProvider content URI; older versions get a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            // The authority read from R.string.install_apk_path must match the provider declared
            // in the manifest, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(UpdateActivityNew.this, getString(R.string.install_apk_path), file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            handler.sendEmptyMessageDelayed(MSG_EXIT, 2000);
        } else {
            // Second press within 2 seconds: cancel the download, finish, and end the whole
            // process.
            isStop = true;
            instance.cancelTag(fileUrl);
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onPermissionSuccess() {
        // Runs the permission check again, which now passes and starts the download.
        downloadOrInstallApk();
    }

    @Override
    public void onPermissionFail() {
        // Only a toast is shown; the screen stays open with nothing downloading.
        Toast.makeText(UpdateActivityNew.this, "获取权限失败", Toast.LENGTH_SHORT).show();
    }

}
