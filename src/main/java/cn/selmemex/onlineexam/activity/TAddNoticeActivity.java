/*
 * Android screen that composes a course notice from text and pictures, or edits an existing
 * notice, then uploads the pictures and saves the notice through Logic. Pictures are held in two
 * lists that share one index per picture: mPicsList feeds the grid adapter and the upload, and
 * mSelectedBitmap feeds the gallery and album screens. Pictures come from three sources: the
 * prefilled notice, the camera screen through onActivityResult, and the album through onNewIntent.
 * On send, any pictures go through UploadBatchFileTask first, which compresses album picks,
 * uploads local files and swaps in the returned URLs before noticePublish runs; without pictures,
 * noticePublish runs at once.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.entity.NewestnoticeBean;
import cn.selmemex.onlineexam.entity.NoticesaveorupdateTRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UploadFileInfo;
import cn.selmemex.onlineexam.entity.UploadFileMultiRet;
import cn.selmemex.onlineexam.event.NoticeChangedEvent;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.dialog.UploadFileDialog;
import cn.selmemex.onlineexam.ui.view.ContainsEmojiEditText;
import cn.selmemex.onlineexam.ui.view.SubGridView;
import cn.selmemex.onlineexam.utils.CommUtil;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ImageUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.EventBus;

public class TAddNoticeActivity extends BaseActivity {
    private final static String TAG = TNoticeActivity.class.getSimpleName();

    @BindView(R.id.text_length)
    TextView textLength;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.ask_pic_gv)
    SubGridView askPicGv;

    @BindView(R.id.ask_picture_iv)
    ImageView askPictureIv;

    @BindView(R.id.notice_input_et)
    ContainsEmojiEditText noticeInputEt;

    @BindView(R.id.video_ask_rootview_ll)
    LinearLayout videoAskRootviewLl;

    /**
     * Filled from the "course_id" extra and sent as the first argument of noticesaveorupdateT.
     */
    private String videoId;

    //实例化popupWindow
    private PopupWindow pop = null;
    /**
     * Sliding panel inside the popup; each way of showing starts its entry animation and each way
     * of dismissing clears it.
     */
    private LinearLayout ll_popup;
    /**
     * Request code for UseCameraActivity; onActivityResult acts only on this code.
     */
    private static final int REQCAMERA = 3;
    /**
     * Captured from the edit box when send is pressed and read later by noticePublish, possibly
     * after the upload task finishes, so edits made during the upload are not sent.
     */
    private String content;
    private UploadFileDialog mUploadFileDialog;
    /**
     * Parallel to mSelectedBitmap: index i in both lists describes the same picture, and
     * compressFile relies on this when it rewrites paths by index.
     */
    private List<UploadFileInfo> mPicsList = new ArrayList<UploadFileInfo>();
    private ArrayList<ImageItem> mSelectedBitmap = new ArrayList<ImageItem>();

    /**
     * Bound to mPicsList, so every change to that list must be followed by notifyDataSetChanged on
     * the UI thread.
     */
    private VoteCommPicAdapter mCommPicAdapter;

    /**
     * Set only when an existing notice is passed in; its id and content turn the save into an
     * edit, and its pictures are preloaded.
     */
    private NewestnoticeBean noticeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_activity_add_notice);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        initData();
        initPop();
    }

    /**
     * Deletes from both lists at the same position so the index pairing between them holds.
     */
    private VoteCommPicAdapter.ViewClickListener mCommPicViewClickListener = new VoteCommPicAdapter.ViewClickListener() {
        @Override
        public void onDelListener(View v, int position) {
            mPicsList.remove(position);
            mSelectedBitmap.remove(position);
            mCommPicAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Receives the album result as a "selected_pic" list that replaces the whole selection; a null
     * list leaves both lists empty.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent->intent=" + intent);
        if (intent != null) {
            ArrayList<ImageItem> list = (ArrayList<ImageItem>) intent.getSerializableExtra("selected_pic");//得到启动该activity的intent对象并获取其中的数据
            mSelectedBitmap.clear();
            if (list != null) {
                mSelectedBitmap.addAll(list);
            }
            mPicsList.clear();
            // Rebuilds mPicsList one entry per selected item, in the same order, so the index
            // pairing is restored.
            for (ImageItem item : mSelectedBitmap) {
                UploadFileInfo info = new UploadFileInfo();
                info.setOssfileurl(item.imagePath);
                mPicsList.add(info);
            }
            mCommPicAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Reads the course id and the optional notice to edit; both stay null when the extras are
        // absent.
        if(getIntent()!=null) {
            videoId = getIntent().getStringExtra("course_id");
            noticeInfo = (NewestnoticeBean) getIntent().getSerializableExtra("notice_info");
        }
        titleTv.setText("发公告");
        noticeInputEt.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发送改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 编辑框的内容正在发送改变时的回调方法 >>用户正在输入
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter text only, e.g. 12 characters shows "12/150"; nothing in this listener
                // stops typing past 150.
                int len = noticeInputEt.getText().toString().length();
                textLength.setText(len + "/150");
            }

            /**
             * 编辑框内容改变之后的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        noticeInputEt.requestFocus();

        // Edit mode: prefill text with the cursor placed at its end, and load the existing picture
        // URLs.
        if(noticeInfo != null){
            if(noticeInfo.getContent() != null){
                noticeInputEt.setText(noticeInfo.getContent());
                noticeInputEt.setSelection(noticeInfo.getContent().length());
            }
            if(noticeInfo.getPicurllist() != null && noticeInfo.getPicurllist().size() > 0){
                for (String item: noticeInfo.getPicurllist()){
                    UploadFileInfo image = new UploadFileInfo();
                    image.setOssfileurl(item);
                    // Marked as from the camera so compressFile skips these remote URLs; the
                    // upload task later keeps them as they are because they contain "http".
                    image.isFromCamera = true;
                    mPicsList.add(image);

                    ImageItem imageItem = new ImageItem();
                    imageItem.setImagePath(item);
                    imageItem.isFromCamera = true;
                    mSelectedBitmap.add(imageItem);
                }
            }
        }

        mCommPicAdapter = new VoteCommPicAdapter(this, mPicsList, true, mCommPicViewClickListener);
        askPicGv.setAdapter(mCommPicAdapter);
        askPicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the cell whose index equals the picture count, one past the last
                // picture, only writes a log line.
                if (position == mSelectedBitmap.size()) {
                    Log.i("ddddddd", "----------");
                } else {
                    // Opens the gallery on the tapped picture, passing the whole selection and its
                    // index.
                    Intent intent = new Intent(TAddNoticeActivity.this, GalleryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selected_pic", mSelectedBitmap);
                    bundle.putString("position", "1");
                    bundle.putInt("ID", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }


    @OnClick({R.id.title_back_iv, R.id.ask_picture_iv, R.id.send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv://返回上级页面
                onBackPressed();
                break;
            case R.id.send_btn://发布
                content = noticeInputEt.getText().toString();
                // Rejected only when both the text and the picture list are empty, so a notice
                // with pictures and no text is allowed.
                if(TextUtils.isEmpty(content) && (mPicsList == null || mPicsList.size() == 0)){
                    ToastUtil.show(this, "请输入公告内容");
                }else {
                    // With pictures, publishing is deferred until the upload task replaces local
                    // paths with uploaded URLs.
                    if(mPicsList != null && mPicsList.size() > 0) {
                        uploadFiles();
                    }else{
                        noticePublish();
                    }
                }
                break;
            case R.id.ask_picture_iv:
                // Keyboard is hidden first so it does not cover the picture source popup shown at
                // the bottom of the root layout.
                hideInputMethod();
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(videoAskRootviewLl, Gravity.BOTTOM, 0, 0);
                break;
            default:
        }
    }

    private void noticePublish() {
        String picUrls = "";
        if(mPicsList != null && mPicsList.size() > 0){
            int picSize = mPicsList.size();
            String picUrlsStr = "";
            for (int i=0; i < picSize; i++) {
                picUrlsStr += mPicsList.get(i).getOssfileurl() + "@##@";
            }
            picUrls = picUrlsStr.substring(0,picUrlsStr.length() - 4);
        }
        Logger.d(TAG, "noticePublish", "picUrls="+picUrls);
        String noticeId = "";
        if(noticeInfo != null){
            // An empty id for a new notice, otherwise the id of the notice being edited.
            noticeId = noticeInfo.getNoticeid()+"";
        }
        showProgressDialog("正在发布公告...");
        Logic.get().noticesaveorupdateT(videoId, noticeId,content, picUrls, new Logic.OnNoticesaveorupdateTResult() {
            @Override
            public void onResDataResult(NoticesaveorupdateTRet ret) {
                hideProgressDialog();
                // On success, posts NoticeChangedEvent on the default EventBus and closes the
                // screen.
                if (Result.checkResult(context, ret, true)) {
                    ToastUtil.show(context, "公告发布成功");
                    EventBus.getDefault().post(new NoticeChangedEvent(""));
                    finish();
                } else {
                    // Server message is shown for other failures, except a null code, code "600"
                    // and the three auth and S3 codes, which get no toast here.
                    if (ret.getCode() != null && !"600".equals(ret.getCode())) {
                        if (!"AUTH_ANOTHERNEW".equals(ret.getCode()) && !"AUTH_EXPIRED".equals(ret.getCode()) && !"S3".equals(ret.getCode())) {
                            ToastUtil.show(context, ret.getMsg());
                        }
                    }
                }
            }
            @Override
            public void onFailed() {
                // Network failure: dialog closed and a generic connection error shown; the screen
                // stays open for another try.
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideInputMethod() {
        // Hides the keyboard using the window token of the currently focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 隐藏键盘
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化popupWindow参数
     */
    private void initPop() {
        // Builds the picture source popup once, from onCreate, so pop and ll_popup exist before
        // the picture button can be tapped.
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Background drawable combined with focusable and outside-touchable lets taps outside the
        // panel close the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        //点击父布局弹窗消失
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //拍照弹窗点击事件
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera path allows a new photo only while fewer than six pictures exist, e.g.
                // five becomes six, and a seventh is refused with a toast.
                if(mPicsList == null || mPicsList.size() < 6) {
                    AndPermission.with(TAddNoticeActivity.this)
                            .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                            .permission(Permission.CAMERA, Permission.STORAGE)
                            .callback(permissionListener)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    AndPermission.rationaleDialog(TAddNoticeActivity.this, rationale).show();
                                }
                            }).start();
                }else {
                    ToastUtil.show(TAddNoticeActivity.this, "图片不能超过6张");
                }
                // The popup closes right away; the permission request continues without it.
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //相册弹窗点击事件
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Album path has no count check here; the limit of 6 is passed on to the album
                // screen along with the current selection.
                AndPermission.with(TAddNoticeActivity.this)
                        .requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                        .permission(Permission.STORAGE)
                        .callback(permissionListener)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(TAddNoticeActivity.this, rationale).show();
                            }
                        }).start();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //取消弹窗点击事件
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Permission request codes route onSucceed and onFailed; the settings codes are only handed to
     * the settings dialog, and onActivityResult ignores them.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 0x04;
    private static final int REQUEST_CODE_SETTING_CAMERA = 0x05;

    private static final int REQUEST_CODE_PERMISSION_STORAGE = 0x06;
    private static final int REQUEST_CODE_SETTING_STORAGE = 0x07;

    /**
     * Continues the chosen picture source once permissions are granted: camera opens
     * UseCameraActivity, storage opens the album.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_CAMERA:
                    selectPicFromCamera();
                    break;
                case REQUEST_CODE_PERMISSION_STORAGE:
                    CustomUtil.skip2AlbumActivity(TAddNoticeActivity.this, mSelectedBitmap, TAddNoticeActivity.class.getName(), 6);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_CAMERA:
                    // Only when the user has denied for good is a dialog offered that leads to the
                    // app's system settings; a plain denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(TAddNoticeActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(TAddNoticeActivity.this, REQUEST_CODE_SETTING_CAMERA).show();
                    }
                    break;
                case REQUEST_CODE_PERMISSION_STORAGE:
                    if (AndPermission.hasAlwaysDeniedPermission(TAddNoticeActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(TAddNoticeActivity.this, REQUEST_CODE_SETTING_STORAGE).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 打开相机
     */
    public void selectPicFromCamera() {
        // Without external storage no photo can be taken, so the camera screen is not opened.
        if (!CommUtil.checkSdCardExist()) {
            ToastUtil.show(this, "SD卡不存在，不能拍照");
            return;
        }
        Intent intent = new Intent(context, UseCameraActivity.class);
        startActivityForResult(intent,REQCAMERA);
    }

    /**
     * Compresses the new photo to the path given by getCompressedPath, falling back to the
     * original path when compression returns false, then appends it to both lists; any exception
     * drops the photo.
     */
    private void showCameraPic(String filepath) {
        try {
            long filesize = FileUtil.getFileSize(new File(filepath));
            Log.d(TAG, "path=" + filepath + "; size=" + FileUtil.formatSize(filesize));
            String [] fileNames = ImageUtil.getDirAndFileName(filepath);
            String newfileName = ImageUtil.getCompressedPath(fileNames[1]);
            if (!NativeUtil.compressImgFileWithoutNative(filepath, newfileName)) {
                newfileName = filepath;
            }
            filepath = newfileName != null ? newfileName : filepath;
            Log.d(TAG, "compressedPath=" + filepath + "; size=" + FileUtil.formatSize(FileUtil.getFileSize(new File(filepath))));

            UploadFileInfo image = new UploadFileInfo();
            image.setOssfileurl(filepath);
            // Marked as from the camera so compressFile does not compress it a second time before
            // upload.
            image.isFromCamera = true;
            mPicsList.add(image);

            ImageItem imageItem = new ImageItem();
            imageItem.setImagePath(filepath);
            imageItem.isFromCamera = true;
            mSelectedBitmap.add(imageItem);
            mCommPicAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode="+requestCode + "; resultCode="+resultCode);
        // Extras are read only for RESULT_OK, so a cancelled camera screen adds nothing.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQCAMERA:
                    String filepath = data.getStringExtra("image_path");
                    showCameraPic(filepath);
                    break;
            }
        }
    }

    /**
     * Latest upload task, kept so that another send can cancel one still running.
     */
    private AsyncTask<?, ?, ?> uploadFileTask;

    private void uploadFiles() {
        // An unfinished earlier upload is cancelled first; a cancelled AsyncTask does not reach
        // onPostExecute, so only the new task publishes.
        if (uploadFileTask != null && uploadFileTask.getStatus() != AsyncTask.Status.FINISHED) {
            uploadFileTask.cancel(true);
        }
        uploadFileTask = new UploadBatchFileTask(context).execute();
    }

    /**
     * Runs on the upload task's background thread and compresses album picks only, writing each
     * new path into both lists at the same index; an exception stops the remaining items.
     */
    private void compressFile() {
        try {
            int n = mSelectedBitmap.size();
            for (int i = 0; i < n; i++){
                ImageItem item = mSelectedBitmap.get(i);
                if (!item.isFromCamera) {
                    String filepath = item.imagePath;
                    long filesize = FileUtil.getFileSize(new File(filepath));
                    Log.d(TAG, "compressFile->path=" + filepath + "; size=" + FileUtil.formatSize(filesize));
                    String [] fileNames = ImageUtil.getDirAndFileName(filepath);
                    String newfileName = ImageUtil.getCompressedPath(fileNames[1]);
                    // Failed compression keeps the original file, so that picture is uploaded
                    // uncompressed.
                    if (!NativeUtil.compressImgFileWithoutNative(filepath, newfileName)) {
                        newfileName = filepath;
                    }
                    filepath = newfileName;
                    Log.d(TAG, "compressFile->compressedPath=" + filepath + "; size=" + FileUtil.formatSize(FileUtil.getFileSize(new File(filepath))));
                    item.imagePath = filepath;
                    mSelectedBitmap.set(i, item);

                    UploadFileInfo image = mPicsList.get(i);
                    image.setOssfileurl(filepath);
                    mPicsList.set(i, image);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private class UploadBatchFileTask extends AsyncTask<Void, Void, UploadFileMultiRet> {

        /**
         * Constructed on the UI thread in uploadFiles, so the progress dialog is shown here; one
         * dialog instance is reused across tasks.
         */
        protected UploadBatchFileTask(Context ctx) {
            if (mUploadFileDialog == null) {
                mUploadFileDialog = new UploadFileDialog(ctx, R.style.CustomDialog);
            }
            mUploadFileDialog.setCanceledOnTouchOutside(false);
            mUploadFileDialog.show();
        }

        @Override
        protected UploadFileMultiRet doInBackground(Void... params) {
            try {
                compressFile();

                // Splits the pictures: a null path or one containing "http" is already remote and
                // kept as is, any other path becomes a file to upload.
                List<File> files = new ArrayList<File>();
                List<UploadFileInfo> pathList = new ArrayList<UploadFileInfo>();
                for (UploadFileInfo item : mPicsList){
                    String filepath = item.getOssfileurl();
                    Log.d(TAG, "UploadBatchFileTask->filePath=" + filepath);
                    if(filepath == null || filepath.contains("http")) {
                        UploadFileInfo newinfo = new UploadFileInfo();
                        newinfo.setOssfileurl(filepath);
                        pathList.add(newinfo);
                    }else {
                        files.add(new File(filepath));
                    }
                }
                // With no local files, a successful result is built locally and holds only the
                // remote entries, so no upload request is sent.
                if(files.size() == 0) {
                    UploadFileMultiRet multiRet = new UploadFileMultiRet();
                    multiRet.setCode("SUCCESS");
                    multiRet.setUploadfileinfolist(pathList);
                    return multiRet;
                }
                return Logic.get().uploadBatchPicture(context, files, 0, "YES");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(UploadFileMultiRet result) {
            super.onPostExecute(result);
            // Each returned entry is matched to a picture by file name, e.g. local
            // "/sdcard/x/abc.jpg" matches originalfilename "abc.jpg", and that picture takes the
            // uploaded URL; two pictures with the same file name both take the URL of the last
            // matching entry.
            if (Result.checkResult(context, result, true)) {
                int n = mPicsList.size();
                for(UploadFileInfo info : result.getUploadfileinfolist()){
                    Log.d(TAG, "filepath=" + info.getOssfileurl());
                    for (int i = 0; i < n; i++) {
                        UploadFileInfo item = mPicsList.get(i);
                        if(item.getOssfileurl() != null && getFileName(item.getOssfileurl()).equals(info.getOriginalfilename())) {
                            item.setOssfileurl(info.getOssfileurl());
                            item.setOriginalfilename(info.getOriginalfilename());
                            mPicsList.remove(i);
                            mPicsList.add(i, item);
                        }
                    }
                }

                // Upload dialog closed before noticePublish opens its own progress dialog.
                if(mUploadFileDialog != null && mUploadFileDialog.isShowing()){
                    mUploadFileDialog.dismiss();
                }

                //图片上传成功，然后发布公告
                noticePublish();
            } else {
                if(mUploadFileDialog != null && mUploadFileDialog.isShowing()){
                    mUploadFileDialog.dismiss();
                }
                // the upload returns null when it fails with an exception
                if (result != null) {
                    ToastUtil.show(TAddNoticeActivity.this, result.getMsg());
                }
            }
        }
    }

    private String getFileName(String filePath){
        if(filePath != null){
            return new File(filePath).getName();
        }
        return null;
    }



}
