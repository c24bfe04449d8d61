// Stand-in for com.kk.taurus.playerbase.touch.OnTouchGestureListener (PlayerBase player, not
// served): touch gestures on the video view, for covers that handle them.
package com.kk.taurus.playerbase.touch;

import android.view.MotionEvent;

public interface OnTouchGestureListener {

    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * The finger left the screen after a gesture.
     */
    void onEndGesture();
}
