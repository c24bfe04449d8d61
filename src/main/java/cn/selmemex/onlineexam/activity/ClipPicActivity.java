/*
 * start() passes a path, a rotate flag and a height factor through extras, and onCreate reads them
 * back. onCreate gives the factor to both the crop overlay and the image view, then decodes the
 * picture. If the path is missing or decoding fails, it shows a toast and finishes. Back finishes
 * without setting a result. OK writes the clipped bitmap to a fixed file under
 * Constants.BASE_IMAGE_DIR before returning its path.
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.databinding.ClipPicBinding;
import cn.selmemex.onlineexam.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a picture: the picture is moved and zoomed under the crop box of ClipView, and OK saves
 * the part inside the box as a PNG and returns its path as the "file_path" extra (RESULT_OK).
 */
public class ClipPicActivity extends BaseActivity {

    /**
     * start() and onCreate read these keys, so both sides use the same names.
     */
    private static final String EXTRA_PIC_PATH = "pic_path";
    private static final String EXTRA_ROTATE = "rotate";
    private static final String EXTRA_HEIGHT_SCALE = "height_scale";

    private ClipPicBinding binding;

    /**
     * @param picPath     the picture to crop
     * @param requestCode the result comes back to activity under this code
     * @param rotate      turn the picture upright by its EXIF orientation (camera photos)
     * @param heightScale height of the crop box as a multiple of its width (1 is a square)
     */
    public static void start(Activity activity, String picPath, int requestCode, boolean rotate, int heightScale) {
        Intent intent = new Intent(activity, ClipPicActivity.class);
        intent.putExtra(EXTRA_PIC_PATH, picPath);
        intent.putExtra(EXTRA_ROTATE, rotate);
        intent.putExtra(EXTRA_HEIGHT_SCALE, heightScale);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClipPicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String picPath = intent.getStringExtra(EXTRA_PIC_PATH);
        // Missing extras fall back to a height factor of 1 and no rotation.
        int heightScale = intent.getIntExtra(EXTRA_HEIGHT_SCALE, 1);
        binding.clipview.setHeightScale(heightScale);
        binding.srcPic.setHeightScale(heightScale);

        Bitmap bitmap = loadBitmap(picPath, intent.getBooleanExtra(EXTRA_ROTATE, false));
        // Null comes back when the path is null, the file does not exist, or decoding fails.
        if (bitmap == null) {
            ToastUtil.show(this, "图片加载失败");
            finish();
            return;
        }
        binding.srcPic.setImageBitmap(bitmap);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndReturn();
            }
        });
    }

    /**
     * Decodes the picture at no more than about the screen's size.
     */
    private Bitmap loadBitmap(String path, boolean rotate) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int maxSide = Math.max(dm.widthPixels, dm.heightPixels);
        int sampleSize = 1;
        // sampleSize doubles while halving once more would still leave a side of at least maxSide.
        // Example: a 4000x3000 picture with maxSide 1920 gives 4000/2=2000≥1920, so sampleSize
        // becomes 2. Then 4000/4=1000 and 3000/4=750 are both below 1920, so the loop stops and
        // the picture decodes at 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= maxSide || options.outHeight / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !rotate) {
            return bitmap;
        }
        // Other orientations, a missing tag (read as 0) or a read error leave degree 0, and the
        // bitmap is returned as decoded.
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            // The rotation matrix gives a new bitmap, with width and height swapped for 90 and 270
            // degrees. The filter flag smooths the resampling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    private void saveAndReturn() {
        Bitmap clip = binding.srcPic.clip();
        // A null clip saves nothing and leaves the screen open.
        if (clip == null) {
            return;
        }
        File dir = new File(Constants.BASE_IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The fixed file name means each crop overwrites the last one.
        File file = new File(dir, "clip_pic.png");
        // try-with-resources closes the stream even when writing fails. On failure, no result is
        // set and the screen stays open.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            clip.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(this, "图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("file_path", file.getAbsolutePath()));
        finish();
    }
}
