package com.norvavan.zxing.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the camera (a device): the frames the scan screen reads. Whoever plays the
 * camera - a test, or a device stand-in - feeds frames in with feed(); the open scan screen gets
 * each one on the main thread. A frame fed while no screen is open waits for the next one to open.
 */
public final class CameraFrameSource {

    public interface OnFrameListener {
        void onFrame(Bitmap frame);
    }

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static OnFrameListener sListener;
    private static Bitmap sPendingFrame;

    private CameraFrameSource() {
    }

    /**
     * 打开相机：之后的帧交给listener
     */
    public static void open(OnFrameListener listener) {
        sListener = listener;
        if (sPendingFrame != null) {
            Bitmap frame = sPendingFrame;
            sPendingFrame = null;
            listener.onFrame(frame);
        }
    }

    /**
     * 关闭相机
     */
    public static void close(OnFrameListener listener) {
        if (sListener == listener) {
            sListener = null;
        }
    }

    /**
     * 相机拍到一帧
     */
    public static void feed(final Bitmap frame) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    feed(frame);
                }
            });
            return;
        }
        if (sListener != null) {
            sListener.onFrame(frame);
        } else {
            sPendingFrame = frame;
        }
    }
}
