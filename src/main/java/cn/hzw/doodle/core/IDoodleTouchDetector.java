/*
 * Handles one MotionEvent for the board and returns whether it was consumed.
 */
package cn.hzw.doodle.core;

import android.view.MotionEvent;

/**
 * 涂鸦板的触摸处理。
 */
public interface IDoodleTouchDetector {

    boolean onTouchEvent(MotionEvent event);
}
