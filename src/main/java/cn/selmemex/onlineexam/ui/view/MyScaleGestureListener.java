/*
 * Pinch-zoom listener that scales the wrapped view uniformly, clamped between 0 and 1, and
 * remembers the last gesture's scale so the next pinch continues from it.
 */
package cn.selmemex.onlineexam.ui.view;

import android.view.ScaleGestureDetector;
import android.view.View;

public class MyScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    private float scale;
    private float preScale = 1;
    private View view;

    public MyScaleGestureListener(View view) {

        this.view = view;

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float preSpen = detector.getPreviousSpan();

        float currentSpen = detector.getCurrentSpan();

        // Both branches come to preScale plus the span change divided by 1000: starting from 1, a
        // pinch that closes by 200 px gives 0.8.
        if (currentSpen < preSpen) {

            scale = preScale - (preSpen - currentSpen) / 1000;

        } else {
            scale = preScale + (currentSpen - preSpen) / 1000;
        }

        if (scale <= 0) {

            scale = 0;

        } else if (scale >= 1) {

            scale = 1;

        }

        view.setScaleX(scale);
        view.setScaleY(scale);

        // Returning false keeps the detector's previous span at the gesture's start, so each delta
        // is measured from where the pinch began, not from the last event.
        return false;

    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {

        return true;

    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

        // Stores the final scale as the base for the next gesture.
        preScale = scale;

    }
}
