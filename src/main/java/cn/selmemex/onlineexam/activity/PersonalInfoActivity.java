/*
 * Shows the signed-in user's avatar, account and name from App.user, and lets the user replace the
 * avatar with a new photo or a picked image. A bottom dialog, built on the first avatar tap,
 * starts the camera or a content chooser. Each result comes back through onActivityResult, which
 * hands an image path to ClipPicActivity for cropping. When the crop returns a file path, it is
 * stored in uploadFilePath and an UploadAvatarTask sends that file to the server. On success the
 * task saves the user objects, shows the new image and posts an AvarEvent; uploadFilePath must be
 * set before the task starts because getData reads it.
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SetHeadImgRet;
import cn.selmemex.onlineexam.event.AvarEvent;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.dialog.CustomDialogHelper;
import cn.selmemex.onlineexam.ui.view.CircleImageView;
import cn.selmemex.onlineexam.utils.CommUtil;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ImageLoader;
import cn.selmemex.onlineexam.utils.ProgressTask;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * @File PersonalInfoActivity.java
 * @Description 个人信息
 */
public class PersonalInfoActivity extends BaseActivity {
    private static final String TAG = PersonalInfoActivity.class.getSimpleName();

    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    private String uploadFilePath;
    private CustomDialogHelper customDialogHelper;
    /**
     * All three dialog buttons share this listener, and each branch dismisses the dialog first.
     * The camera and album branches launch only when CommUtil reports an SD card; otherwise they
     * show a toast and start nothing.
     */
    private View.OnClickListener picSelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.take_photo:
                    customDialogHelper.dismiss();
                    if (CommUtil.checkSdCardExist()) {
                        takePhoto();
                    } else {
                        ToastUtil.show(context, "未检测到sd卡");
                    }
                    break;
                case R.id.select_from_album:
                    customDialogHelper.dismiss();
                    if (CommUtil.checkSdCardExist()) {
                        selectFromAlbum();
                    } else {
                        ToastUtil.show(context, "未检测到sd卡");
                    }
                    break;
                case R.id.cancel:
                    customDialogHelper.dismiss();
                    break;
            }
        }
    };

    /**
     * Request codes matched against requestCode in onActivityResult.
     */
    private final int SELECT_LOCAL_PIC = 3;
    private final int SELECT_PIC_KITKAT = 6;
    /* 请求识别码 */
    private final int PICK_FROM_CAMERA = 4;
    private final int CROP_FROM_CAMERA = 5;
    private final int CROP_FROM_IMAGE_FILE = 6;
    private File picFile = null;
    private Uri mImageCaptureUri = null;
    /**
     * Kept so that a new upload starts only when no task exists yet or the previous one has
     * FINISHED.
     */
    private AsyncTask<?, ?, ?> uploadAvatarTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        //解决在android 4.0及以上访问网络的问题
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll removes every thread-policy check from the main thread, so network or disk
            // work done there is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        ButterKnife.bind(this);
        //设置状态栏透明
        StatusBarUtil.transparencyBar(this);
        //设置toolbar颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        //沉浸式状态栏函数是否为暗色模式
        StatusBarUtil.StatusBarLightMode(this);
        setView();
    }

    /**
     * App.user must be non-null here, because its getters are called directly; the avatar URL goes
     * to ImageLoader together with R.mipmap.default_avatar.
     */
    private void setView(){
        ImageLoader.showImageView(context, App.user.getHeadimgurl(), avatarIv, R.mipmap.default_avatar);
        accountTv.setText(App.user.getUsername());
        nameTv.setText(App.user.getName());
    }

    @OnClick({R.id.back_iv, R.id.avatar_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar_rl:
                // The dialog is built once and reused. Its buttons exist only after
                // initPicSelectDialog, so the dismiss calls in picSelClickListener always find a
                // non-null helper.
                if (customDialogHelper == null) {
                    initPicSelectDialog();
                }
                customDialogHelper.show();
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * 初始化选择头像的对话框
     */
    private void initPicSelectDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with no parent, so its size comes from the layout params given to
        // setContentView below: full width and wrap-content height.
        View view = inflater.inflate(R.layout.menu_from_buttom, null);
        view.findViewById(R.id.take_photo).setOnClickListener(picSelClickListener);
        view.findViewById(R.id.select_from_album).setOnClickListener(picSelClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(picSelClickListener);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialogHelper = new CustomDialogHelper(this, R.style.MyDialogStyle);
        customDialogHelper.setContentView(view, layoutParams);
    }

    /**
     * 从相册选择
     */
    private void selectFromAlbum() {
        // The chooser lists apps that can return any image type; the picked content URI comes back
        // under SELECT_LOCAL_PIC in the intent's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), SELECT_LOCAL_PIC);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Makes sure BASE_IMAGE_DIR exists and removes any earlier avatar_ori.png, so the camera
        // writes a fresh file at the fixed path that PICK_FROM_CAMERA later crops.
        File f = new File(Constants.BASE_IMAGE_DIR);
        if (!f.exists()) {
            f.mkdirs();
        } else {
            File file = new File(Constants.BASE_IMAGE_DIR + "/avatar_ori.png");
            if (file.exists()) {
                file.delete();
            }
        }
        mImageCaptureUri = Uri.parse("file://" + Constants.BASE_IMAGE_DIR + "/" + "avatar_ori.png");

        if (Build.VERSION.SDK_INT > 23) {// android图片获取uri问题
            Uri photoUri = FileProvider.getUriForFile(this,
                    getString(R.string.install_apk_path),
                    new File(Constants.BASE_IMAGE_DIR + "/" + "avatar_ori.png"));

            this.grantUriPermission(this.getPackageName(), photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        }

        // A missing camera app shows the exception message; any other exception while starting the
        // camera shows a message asking the user to enable the camera permission.
        try {
            startActivityForResult(intent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            Log.v("wdk", "wdk-touxiang", e);
            ToastUtil.show(context, "异常！" + e.getMessage());
        } catch (Exception e1) {
            ToastUtil.show(this, "请确认相机权限是否禁用，如禁用请打开权限");
            e1.printStackTrace();
        }
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 600x600 JPEG, written back over the
     * input URI and returned under CROP_FROM_CAMERA. Exceptions and Errors are only logged.
     */
    private void cropPic(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 600);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, CROP_FROM_CAMERA);
        } catch (Exception e) {
            Log.v("wdk", "wdk-touxiang02", e);
        } catch (Error r) {
            Log.v("wdk", "wdk-touxiang_x", r);
        }
    }

    /**
     * The crop result returns under CROP_FROM_IMAGE_FILE, and its "file_path" extra becomes
     * uploadFilePath.
     */
    private void cropPic2(String picPath) {
        ClipPicActivity.start(this, picPath, CROP_FROM_IMAGE_FILE, true, 1);
    }

    /**
     * 把头像位图保存到文件
     *
     * @param bitmap 要保存的位图
     */
    private void saveMyBitmap(Bitmap bitmap) {
        // Always writes avatar.png in BASE_IMAGE_DIR. FileOutputStream truncates an existing file,
        // so createNewFile returning false is harmless. PNG is lossless, so the quality value of
        // 100 has no effect. Failures are only logged.
        picFile = new File(Constants.BASE_IMAGE_DIR, "avatar.png");
        try {
            picFile.createNewFile();
            try (FileOutputStream fOut = new FileOutputStream(picFile)) {
                /** 把位图输出到指定的文件中 */
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("wdk", "wdk-touxiang03", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Only RESULT_OK is handled; a cancelled camera, chooser or crop leaves all state
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CROP_FROM_CAMERA:

                        Log.v("wdk", "wdk-touxiang-CROP_FROM_CAMERA");
                        // A null intent means nothing is saved or uploaded. A missing extras
                        // bundle throws inside the try and is only logged.
                        if (imageReturnedIntent == null) {
                            break;
                        }
                        try {
                            Bundle extras = imageReturnedIntent.getExtras();
                            Bitmap mBitmap = extras.getParcelable("data");
                            saveMyBitmap(mBitmap);
                            //上传头像
                            if (uploadAvatarTask == null || uploadAvatarTask.getStatus() == AsyncTask.Status.FINISHED) {
                                uploadAvatarTask = new UploadAvatarTask(context).execute();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d(TAG, "touxiang", e.getMessage());
                        }
                        break;
                    case PICK_FROM_CAMERA:
                        try {
                            Log.v("wdk", "wdk-touxiang-PICK_FROM_CAMERA");
                            // The camera wrote to the fixed avatar_ori.png path given in
                            // EXTRA_OUTPUT, so the crop reads that path instead of anything in the
                            // returned intent.
                            cropPic2(Constants.BASE_IMAGE_DIR + File.separator + "avatar_ori.png");
                        } catch (Exception e) {
                            ToastUtil.show(this, "请在设置中打开应用所需读取SD卡的权限");
                            e.printStackTrace();
                        }
                        break;
                    case SELECT_LOCAL_PIC:
                        try {
                            // CustomUtil resolves the content URI to a file path for
                            // ClipPicActivity. Any exception here, including a null returned
                            // intent, lands in the catch and shows the SD-card permission message.
                            Uri uri = imageReturnedIntent.getData();
                            Log.d(TAG, "uri=" + uri);
                            String path = CustomUtil.getPath(getApplicationContext(), uri);
                            Log.d(TAG, "path=" + path);
                            cropPic2(path);
                        } catch (Exception e) {
                            ToastUtil.show(this, "请在设置中打开应用所需读取SD卡的权限");
                            e.printStackTrace();
                        }
                        break;
                    case CROP_FROM_IMAGE_FILE:
                        // The path is stored before the task starts, because getData reads the
                        // field. If an earlier upload is still running, the field is updated but
                        // no new task is created.
                        uploadFilePath = imageReturnedIntent.getStringExtra("file_path");
                        //上传头像
                        if (uploadAvatarTask == null || uploadAvatarTask.getStatus() == AsyncTask.Status.FINISHED) {
                            uploadAvatarTask = new UploadAvatarTask(context).execute();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The upload runs in getData. onLoadFinished acts only on a result that passes
     * Result.checkResult: it writes App.user and App.userData to files, shows the local cropped
     * file in the avatar view and posts an AvarEvent with the same path.
     */
    private class UploadAvatarTask extends ProgressTask<SetHeadImgRet> {
        protected UploadAvatarTask(Context context) {
            super(context, false);
        }

        @Override
        protected SetHeadImgRet getData() throws Exception {
            File file = new File(uploadFilePath);
            return Logic.get().setHeadImg(file, -1);
        }

        @Override
        protected void onLoadFinished(SetHeadImgRet result) {
            if (Result.checkResult(context, result, true)) {
                FileUtil.saveObjectToFile(context, "user", App.user);
                FileUtil.saveObjectToFile(context, "user_data", App.userData);
                Uri uri = Uri.fromFile(new File(uploadFilePath));
                avatarIv.setImageURI(uri);
                EventBus.getDefault().post(new AvarEvent(uploadFilePath));
            }
        }
    }
}
