/*
 * Opens a document resource for the user. The download info comes either from a serialized bean in
 * the intent or from a server call that adds a download record and returns one. Once read/write
 * permission is granted, the screen reuses a complete copy in a per-user download folder, or
 * downloads the file with OkGo while showing progress. The file is then handed to an external
 * viewer. A file counts as complete when its length equals the length stored in preferences under
 * its file name. Returning from the viewer, or any failure, closes the screen.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.DownloadInfoBean;
import cn.selmemex.onlineexam.entity.DownloadRecordAddRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.event.DownloadDocEvent;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.view.NumberProgressBar;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DiskUtils;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.PreferencesUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.norvavan.util.OpenFileUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 文档类型课件下载界面
 */
public class DocDownloadActivity extends BaseActivity implements TbsReaderView.ReaderCallback,
        PermissionManager.OnPermissionListener {
    // 打开文件请求码
    private static final int OPEN_FILE_REQ = 100;
    // 日志 tag
    public static final String TAG = "DocDownloadActivity";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.preview_rl)
    RelativeLayout previewRl;
    TbsReaderView previewTrv; // 文档阅读器
    @BindView(R.id.file_desc_tv)
    TextView fileDescTv;
    @BindView(R.id.download_size_tv)
    TextView downloadSizeTv;
    @BindView(R.id.file_download_progress_npb)
    NumberProgressBar fileDownloadProgressNpb;
    @BindView(R.id.download_info_rl)
    LinearLayout downloadInfoRl;
    @BindView(R.id.download_rl)
    RelativeLayout downloadRl;

    private String fileUrl; // 文件URL
    private String fileName; // 文件名称
    private String fileExtension; // 文件后缀名
    /**
     * Stays null until handleFile runs, which is why destoryAll checks it before cancelling.
     */
    private OkGo instance;
    /**
     * Chooses between two versions of the "cannot open" toast; the longer one points the user to
     * the downloads list.
     */
    private boolean isPersonalCenter = false; // 是否来自个人中心
    private int recordType = 0; // 记录类型
    private String businesstype; // 业务类型
    private String businessvalue; // 业务值
    /**
     * Supplies the URL and the display name. It comes from the intent or from the server reply.
     */
    private DownloadInfoBean downloadInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_download);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        businesstype = getIntent().getStringExtra("business_type");
        businessvalue = getIntent().getStringExtra("business_value");
        isPersonalCenter = getIntent().getBooleanExtra("is_personal_center", false);
        recordType = getIntent().getIntExtra("record_type", 0);
        // The extra is cast only when present; otherwise the bean stays null and the server path
        // is taken.
        if (getIntent().getSerializableExtra("download_info_bean") != null) {
            downloadInfoBean = (DownloadInfoBean) getIntent().getSerializableExtra("download_info_bean");
        }

        // Both branches end in handleFile. The server branch gets there asynchronously, after
        // downloadRecordAdd's reply.
        if (downloadInfoBean != null) {
            fileUrl = downloadInfoBean.getResourceurl();
            handleFile();
        } else {
            downloadRecordAdd();
        }

    }

    /**
     * 处理文件信息
     */
    private void handleFile() {
        // A null or empty URL closes the screen before any file or network work starts.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtil.show(this, "下载地址无效，请退出重试！");
            finish();
            return;
        }

        // 获取文件后缀名
        fileExtension = CustomUtil.getFileExtension(fileUrl);
        // 设置标题
        titleTv.setText(downloadInfoBean.getDownloadname());
        fileDescTv.setText(downloadInfoBean.getDownloadname());

        instance = OkGo.getInstance();
        // This name is used both as the file name on disk and as the preferences key for the saved
        // length.
        fileName = CustomUtil.getFileNameHasExtension(fileUrl);

        downloadOrOpenFile();
    }

    /**
     * 检查读写权限后下载或打开文件，无权限时申请权限
     */
    private void downloadOrOpenFile() {
        if (PermissionManager.getInstance()
                .checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
            // 首先判断文件的路径是否存在
            File userIdFile = new File(DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId());
            if (!userIdFile.exists()) {
                userIdFile.mkdirs();
            }

            // 如果已有完整的文件，直接打开
            File savedFile = new File(DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId(), fileName);
            // The key is the file name alone, so it must be the same name that onSuccess stores
            // under.
            long savedLength = PreferencesUtil.getLong(this, fileName);

            // -1 表示未保存过文件长度，需要下载
            if (savedLength != -1 && savedFile.length() == savedLength && savedFile.exists()
                    && savedFile.isFile()) {
                openPdfFile(savedFile);
            } else {
                downloadFile();
            }
        } else {
            // The result comes back through onRequestPermissionsResult to PermissionManager, which
            // then calls onPermissionSuccess or onPermissionFail on this activity.
            PermissionManager.getInstance().requestPermissions(this, 0x1002,
                    PermissionManager.PERMISSION_READ_WRITE, this);
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onPermissionSuccess() {
        // Reruns the whole check after permission is granted, so a complete saved file is still
        // reused rather than downloaded again.
        downloadOrOpenFile();
    }

    @Override
    public void onPermissionFail() {
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is needed for PermissionManager to report success or failure back
        // to this activity.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 本地打开文件（原生）
     *
     * @param pdfFile 文件
     */
    private void openPdfFile(File pdfFile) {
        // The viewer is started for a result so that onActivityResult can close this screen once
        // the user leaves the viewer.
        Intent intent = OpenFileUtil.getOpenFileIntent(this, pdfFile.getAbsolutePath());
        if (OpenFileUtil.isIntentExist(this, intent)) {
            startActivityForResult(intent, OPEN_FILE_REQ);
        } else {
            if (isPersonalCenter) {
                ToastUtil.show(this, "该文件不支持打开");
            } else {
                ToastUtil.show(this, "该文件不支持打开，请前往我的下载中查看");
            }
            finish();
        }
    }

    /**
     * 下载文件
     */
    private void downloadFile() {
        // Swaps the preview area for the download area, so the progress views are the ones shown.
        previewRl.setVisibility(View.GONE);
        downloadRl.setVisibility(View.VISIBLE);

        // Tagging the request with the URL lets destoryAll cancel it with cancelTag(fileUrl).
        OkGo.<File>get(fileUrl)
                .tag(fileUrl)
                .execute(new FileCallback(DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId(),
                        fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        final String currentSize = Formatter.formatFileSize(context, progress.currentSize);
                        final String totalSize = Formatter.formatFileSize(context, progress.totalSize);
                        // 显示下载进度 /
                        downloadSizeTv.setText(currentSize + "/" + totalSize);
                        // 更新ProgressBar进度条
                        fileDownloadProgressNpb.setMax(10000);
                        // Uses a scale of 10000 so fractions keep two decimal places of a percent.
                        // For example, fraction 0.4567 becomes 4567 of 10000.
                        fileDownloadProgressNpb.setProgress((int) (progress.fraction * 10000));
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File savedFile = new File(DiskUtils.DOWNLOAD_PATH + "/"
                                + App.user.getId(), fileName);
                        // 保存文件长度
                        PreferencesUtil.putLong(DocDownloadActivity.this,
                                fileName, savedFile.length());
                        // Without an extension no viewer is attempted, and the screen closes after
                        // the toast.
                        if (TextUtils.isEmpty(fileExtension)) {
                            if (isPersonalCenter) {
                                ToastUtil.show(DocDownloadActivity.this, "该文件不支持打开");
                            } else {
                                ToastUtil.show(DocDownloadActivity.this,
                                        "该文件不支持打开，请前往我的下载中查看");
                            }
                            finish();
                        } else {
                            openPdfFile(response.body());
                        }
                        // Posted whether or not the file was opened.
                        EventBus.getDefault().post(new DownloadDocEvent());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // On a network error the screen shows the message and closes, and no
                        // length is stored.
                        ToastUtil.show(context, R.string.net_connect_error);
                        finish();
                    }
                });
    }

    /**
     * 显示文件（显示到页面）
     */
    private void displayFile(File file) {
        if (file == null || TextUtils.isEmpty(file.toString())) {
            return;
        }
        String tbsReaderTemp = "/storage/emulated/0/TbsReaderTemp";
        File bsReaderTemp = new File(tbsReaderTemp);

        if (!bsReaderTemp.exists()) {
            bsReaderTemp.mkdir();
        }

        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory()
                + "/" + "TbsReaderTemp");
        if (TbsReaderView.isSupportExt(this, fileExtension)) {
            boolean result = previewTrv.preOpen(fileExtension, false);
            if (result) {
                previewTrv.openFile(bundle);
            }
        } else {
            if (isPersonalCenter) {
                ToastUtil.show(DocDownloadActivity.this, "该文件不支持打开");
            } else  {
                ToastUtil.show(DocDownloadActivity.this,
                        "该文件不支持打开，请前往我的下载中查看");
            }
            finish();
        }
    }

    /**
     * TbsReaderView 回调
     */
    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 最后销毁一切显示，停止一切下载
     */
    private void destoryAll() {
        // instance is null when handleFile never ran, for example when the server call failed.
        if (instance != null) {
            instance.cancelTag(fileUrl);
        }
        if (previewTrv != null) {
            previewTrv.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the download before the activity is torn down, so progress callbacks stop
        // touching its views.
        destoryAll();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Pressing back cancels an ongoing download before the screen closes.
            destoryAll();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        // Goes through onBackPressed rather than finish, so it takes the same path as the system
        // back action.
        if (view.getId() == R.id.back_iv) {
            onBackPressed();
        }
    }

    /**
     * 接口：下载记录添加
     */
    private void downloadRecordAdd() {
        showProgressDialog("正在获取文件信息...");
        // The type, business type and value come from the intent extras read in onCreate.
        Logic.get().downloadrecordAdd(recordType, businesstype, businessvalue, new Logic.OnDownloadrecordAddResult() {
            @Override
            public void onResDataResult(DownloadRecordAddRet ret) {
                hideProgressDialog();
                if (Result.checkResult(context, ret, true)) {
                    // The returned bean replaces the empty one and then follows the same path as a
                    // bean passed in the intent.
                    downloadInfoBean = ret.getDownloadinfo();
                    fileUrl = downloadInfoBean.getResourceurl();
                    handleFile();
                } else {
                    // When the code is null or one of the four listed codes, no toast is shown
                    // here and the screen stays open. Any other code shows the server message and
                    // closes the screen.
                    if (ret.getCode() != null
                            && !"600".equals(ret.getCode())
                            && !"AUTH_ANOTHERNEW".equals(ret.getCode())
                            && !"AUTH_EXPIRED".equals(ret.getCode())
                            && !"S3".equals(ret.getCode())) {
                        ToastUtil.show(context, ret.getMsg());
                        finish();
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                // A failed request closes the screen, so it never waits without file information.
                ToastUtil.show(context, R.string.net_connect_error);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The screen closes for any request code or result, so returning from the viewer ends it.
        Logger.d(TAG, "onActivityResult", "requestCode=" + requestCode);
        finish();
    }
}
