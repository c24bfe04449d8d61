// Stand-in for cn.forward.androids.ScaleGestureDetectorApi27 (the helper library shipped with the
// Doodle view, not served): a pinch detector whose listener receives this detector. It hands the
// work on to the framework's android.view.ScaleGestureDetector.
package cn.forward.androids;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ScaleGestureDetectorApi27 {

    public interface OnScaleGestureListener {
        boolean onScale(ScaleGestureDetectorApi27 detector);

        boolean onScaleBegin(ScaleGestureDetectorApi27 detector);

        void onScaleEnd(ScaleGestureDetectorApi27 detector);
    }

    private final ScaleGestureDetector mDetector;

    public ScaleGestureDetectorApi27(Context context, final OnScaleGestureListener listener) {
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return listener.onScale(ScaleGestureDetectorApi27.this);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return listener.onScaleBegin(ScaleGestureDetectorApi27.this);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                listener.onScaleEnd(ScaleGestureDetectorApi27.this);
            }
        });
        // A double tap followed by a drag must not zoom: on the doodle view it draws.
        mDetector.setQuickScaleEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }

    public boolean isInProgress() {
        return mDetector.isInProgress();
    }

    public float getFocusX() {
        return mDetector.getFocusX();
    }

    public float getFocusY() {
        return mDetector.getFocusY();
    }

    public float getScaleFactor() {
        return mDetector.getScaleFactor();
    }
}
