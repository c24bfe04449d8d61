/*
 * Runs with no layout of its own and keeps one piece of state, mPhotoFile, across three steps:
 * onCreate either restores the path or starts the capture, onSaveInstanceState keeps the path
 * while the camera app is in front, and onActivityResult turns the camera's answer into this
 * activity's result and finishes.
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.utils.ToastUtil;

import java.io.File;

/**
 * Takes one photo with the device's camera app into a new file under BASE_IMAGE_DIR and returns
 * its path as the "image_path" extra (RESULT_OK). Without a photo it returns RESULT_CANCELED.
 */
public class UseCameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    /**
     * The file the camera writes into. It is set in takePhoto or from saved state, and it must
     * exist before success is reported.
     */
    private File mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means the activity was recreated while the camera was open, so the capture
        // is not started again and the result still arrives in onActivityResult.
        String savedPath = savedInstanceState != null ? savedInstanceState.getString("photo_path") : null;
        if (savedPath != null) {
            mPhotoFile = new File(savedPath);
        } else {
            takePhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) {
            outState.putString("photo_path", mPhotoFile.getAbsolutePath());
        }
    }

    private void takePhoto() {
        File dir = new File(Constants.BASE_IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each capture its own file name, such as
        // camera_<millis>.jpg.
        mPhotoFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // Above API level 23 a file Uri cannot be passed to another app, so a content Uri from the
        // FileProvider is used, and the flags let the camera app write to it.
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(this, getString(R.string.install_apk_path), mPhotoFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(mPhotoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // If no camera app is installed, the toast shows the error and the activity ends cancelled
        // instead of waiting for a result.
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "异常！" + e.getMessage());
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // RESULT_OK alone is not enough: the file must also exist, so a camera app that
            // reports success without writing the file still yields RESULT_CANCELED.
            if (resultCode == RESULT_OK && mPhotoFile != null && mPhotoFile.exists()) {
                setResult(RESULT_OK, new Intent().putExtra("image_path", mPhotoFile.getAbsolutePath()));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
