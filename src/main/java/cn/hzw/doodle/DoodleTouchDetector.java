/*
 * Passes each touch event to a scale detector and a gesture detector, which both report to the
 * same DoodleOnTouchGestureListener. On up or cancel it then calls the listener's onUpOrCancel.
 * Every event is reported as consumed.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.hzw.doodle.core.IDoodleTouchDetector;

/**
 * 把触摸事件交给单指手势和双指缩放检测，结果回调给DoodleOnTouchGestureListener。
 */
public class DoodleTouchDetector implements IDoodleTouchDetector {

    private final DoodleOnTouchGestureListener mListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetectorApi27 mScaleDetector;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, listener);
        // 连续点击各算一次点击，长按不做处理
        mGestureDetector.setOnDoubleTapListener(null);
        mGestureDetector.setIsLongpressEnabled(false);
        mScaleDetector = new ScaleGestureDetectorApi27(context, listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector runs first, so onScaleBegin can set the scaling flag before the
        // gesture detector delivers a scroll for the same event.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mListener.onUpOrCancel(event);
        }
        return true;
    }
}
