/*
 * Shows the download progress of UpdateService in a screen that cannot be dismissed by touching
 * outside it. A background thread polls the service's download info every 80 ms and posts it to a
 * main-thread Handler, which updates the size labels and the progress bar. Back must be pressed
 * twice within two seconds to stop the service and end the process. If the service has already
 * stopped when the screen opens, it goes to SplashActivity instead.
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.service.UpdateService;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;

public class UpdateActivity extends Activity {
    private static final int MSG_UPDATE = 0;
    private static final int MSG_EXIT = 1;
    private TextView tvCurSize;
    private TextView tvTotalSize;
    private ProgressBar progressBar;
    private boolean isExit = false;
    /**
     * Written on the main thread and read by the polling thread, so it is volatile so the loop
     * sees the change.
     */
    private volatile boolean isStop;
    /**
     * Created on the main thread, so messages from the polling thread are handled where the views
     * may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE:
                    UpdateService.DownLoadInfo info = (UpdateService.DownLoadInfo) msg.obj;
                    if (info != null) {
                        tvCurSize.setText(FileUtil.formatSize(info.downloadSize));
                        tvTotalSize.setText(FileUtil.formatSize(info.fileSize));
                        // Skips the update when the size is zero, which would divide by zero.
                        // Example: 512 of 2048 bytes gives progress 25.
                        if (info.fileSize != 0) {
                            progressBar.setProgress((int) (((double) info.downloadSize * 100) / ((double) info.fileSize)));
                        }

                    }
                    break;
                // Sent two seconds after the first back press; it resets the flag, so a later
                // press again only shows the toast.
                case MSG_EXIT:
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
    }

    @Override
    protected void onDestroy() {
        isStop = true;
        // Drops pending updates and the exit reset, so none is handled after the views are
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置主界面样式
     */
    protected void setMainView() {
        setContentView(R.layout.activity_update);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

        setFinishOnTouchOutside(false);
    }

    /**
     * 初始化界面上的组件
     */
    protected void initView() {
        tvCurSize = (TextView) findViewById(R.id.cur_size);
        tvTotalSize = (TextView) findViewById(R.id.total_size);
        progressBar = (ProgressBar) findViewById(R.id.pb);

        // The polling thread started later returns at once in this case, because hasStop is still
        // true.
        if (UpdateService.hasStop()) {
            finish();
            startActivity(new Intent(this, SplashActivity.class));
        }
    }

    /**
     * 设置界面上组件的值
     */
    protected void setView() {
        tvCurSize.setText("");
        tvTotalSize.setText("");
        progressBar.setProgress(0);
    }

    /**
     * 启动线程轮询下载进度并刷新界面
     */
    protected void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop polls about every 80 ms until exit or onDestroy sets isStop or the
                // service reports it has stopped.
                while (!isStop) {
                    if (UpdateService.hasStop()) {
                        return;
                    }

                    Message msg = handler.obtainMessage();
                    msg.what = MSG_UPDATE;
                    msg.obj = UpdateService.getDownLoadInfo();
                    handler.sendMessage(msg);

                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 退出
     */
    private void exit() {
        // The first press arms exit and shows a toast; a second press before MSG_EXIT arrives
        // stops the download service, finishes the screen and ends the whole process.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(MSG_EXIT, 2000);
        } else {
            isStop = true;
            stopService(new Intent(this, UpdateService.class));
            finish();
            System.exit(0);
        }
    }
}
