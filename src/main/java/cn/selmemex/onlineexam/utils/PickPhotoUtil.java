/*
 * Starts the file choices a web page asked for: a dialog offering camera or gallery, or a system
 * file chooser, each launched for a result under its own request code. The pending WebView
 * callbacks and the camera output path are static, so the activity handling the result can read
 * them after the intent returns. Cancelling the dialog answers the waiting callback with null and
 * clears it.
 */
package cn.selmemex.onlineexam.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.BaseActivity;

import java.io.File;

/**
 * 网页选择文件：拍照、相册、文件管理器，结果在WebActivity.onActivityResult中交给网页
 */
public class PickPhotoUtil {

    // WebActivity.onActivityResult handles these request codes.
    private static final int REQUEST_CODE_TAKE_PHOTO = 272;
    private static final int REQUEST_CODE_PICK_PHOTO = 273;
    private static final int REQUEST_CODE_FILE_MANAGER = 274;

    // 网页等待的回调（5.0以上）
    public static ValueCallback<Uri[]> mFilePathCallback;
    // 网页等待的回调（5.0以下）
    public static ValueCallback<Uri> mFilePathCallback4;
    // 拍照保存的路径
    public static String photoPath;

    private BaseActivity activity;

    public PickPhotoUtil(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 选择拍照或从相册选择
     */
    public void promptDialog() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera; any other index opens the gallery.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            pickPhoto();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The page waits for an answer to every chooser, so a dismissed dialog
                        // answers with nothing.
                        cancelFilePathCallback();
                    }
                })
                .show();
    }

    /**
     * 打开文件管理器
     */
    public void openFileManager() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_MANAGER);
    }

    private void takePhoto() {
        // Photos go to the app-specific Pictures folder, or to internal files when external
        // storage is unavailable, and mkdirs makes sure the folder exists before the camera writes
        // into it.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp gives each shot its own file name, and photoPath is set before launching
        // so the result handler knows where the camera wrote.
        File photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = photoFile.getAbsolutePath();

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getString(R.string.install_apk_path), photoFile);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app write to and read the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }

    private static void cancelFilePathCallback() {
        // Only one callback is answered, the single-Uri one first if both are set, and it is
        // nulled so it is never answered twice.
        if (mFilePathCallback4 != null) {
            mFilePathCallback4.onReceiveValue(null);
            mFilePathCallback4 = null;
        } else if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }
}
