/*
 * Scan screen that takes frames from CameraFrameSource from onResume to onPause. It shows each
 * frame full-size behind the layout's other views and tries to read a barcode from it with ZXing.
 * The first frame that decodes ends the screen with RESULT_OK and the text under SCAN_RESULT;
 * frames that do not decode are only shown. Because open can hand over a frame that arrived while
 * no listener was set, onFrame may run inside onResume.
 */
package com.norvavan.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norvavan.zxing.camera.CameraFrameSource;

import java.util.EnumMap;
import java.util.Map;

import cn.selmemex.onlineexam.databinding.ActivityScanBinding;

/**
 * 扫描二维码：显示相机的画面，识别出二维码后把内容以"result"返回给调用者。
 * 调用者用"msg_scan_target"说明扫描的用途，"msg_scan_for_web"为网页登录。
 */
public class ScanActivity extends AppCompatActivity implements CameraFrameSource.OnFrameListener {

    /**
     * Extra key under which the decoded text goes into the returned intent.
     */
    public static final String SCAN_RESULT = "result";

    private ImageView previewIv;
    /**
     * One reader serves all frames, and its hints are set once in onCreate.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanBinding binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        previewIv = new ImageView(this);
        previewIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 places the preview under the existing children, so they stay drawn on top of the
        // camera image.
        binding.contentParentRl.addView(previewIv, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades decoding speed for accuracy on every frame.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraFrameSource.open(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // close clears the listener only if this activity is still the registered one, so a newer
        // screen's registration survives.
        CameraFrameSource.close(this);
    }

    /**
     * 每一帧都识别，识别出来就返回；识别不出则等下一帧。
     */
    @Override
    public void onFrame(Bitmap frame) {
        // Once finish has been called, later frames are dropped, so the result is set only once.
        if (frame == null || isFinishing()) {
            return;
        }
        previewIv.setImageBitmap(frame);
        String text = decode(frame);
        if (text == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(SCAN_RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }

    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel: a 640 by 480 frame needs 307,200 ints, about 1.2 MB per attempt.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // decodeWithState keeps the hints given to setHints, where the plain decode call would
            // replace them. It declares only NotFoundException, the no-code case.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Runs after every attempt, found or not, so no reader state carries into the next
            // frame.
            reader.reset();
        }
    }
}
