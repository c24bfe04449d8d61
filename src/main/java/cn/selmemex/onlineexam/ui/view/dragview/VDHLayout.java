/*
 * RelativeLayout whose children can be dragged freely with a ViewDragHelper and are kept inside
 * the padded area. Touch interception and handling are both delegated to the helper. On release,
 * the child's position is written into its margins so it stays where it was dropped, and an
 * optional listener is told the release velocity.
 */
package cn.selmemex.onlineexam.ui.view.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import cn.selmemex.onlineexam.utils.log.Logger;

public class VDHLayout extends RelativeLayout {

    private final static String TAG = "VDHLayout";

    private ViewDragHelper mDragger;

    public VDHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1f is the helper's default touch slop.
        mDragger = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child may be captured, whichever pointer touches it.
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                final int leftBound = getPaddingLeft();
                // The right limit keeps the same inset as the left padding: with width 1080, child
                // 200 and padding 20, left is clamped to the range 20 to 860.
                final int rightBound = getWidth() - child.getWidth() - leftBound;
                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
                return newLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                final int topBound = getPaddingTop();
                // The bottom limit mirrors the top padding, the same way as the horizontal clamp.
                final int bottomBound = getHeight() - child.getHeight() - topBound;
                final int newTop = Math.min(Math.max(top, topBound), bottomBound);
                return newTop;
            }

            // A positive drag range lets the helper intercept drags that start on clickable
            // children; a child as wide as the layout gets 0 here.
            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                Logger.d(TAG, "onViewReleased", "xvel=" + xvel + ", yvel=" + yvel);
                // The helper moves the child by offsetting it, which the next layout pass would
                // undo; copying left and top into the margins keeps the dropped position. The cast
                // needs RelativeLayout.LayoutParams, which children of this layout have.
                LayoutParams params = (LayoutParams) releasedChild.getLayoutParams();
                params.leftMargin = releasedChild.getLeft();
                params.topMargin = releasedChild.getTop();
                releasedChild.setLayoutParams(params);

                if (onVDHLayoutEvenListener != null) {
                    onVDHLayoutEvenListener.onViewReleased(releasedChild, xvel, yvel);
                }

            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture from children once it detects a drag.
        return mDragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragger.processTouchEvent(event);
        // Returning true while a view is captured keeps the rest of the gesture's events coming
        // here.
        return mDragger.getCapturedView() != null; // 判断是否拖拽上了
    }

    /**
     * Optional; when null, a release only updates the margins.
     */
    private OnVDHLayoutEvenListener onVDHLayoutEvenListener;

    public OnVDHLayoutEvenListener getOnVDHLayoutEvenListener() {
        return onVDHLayoutEvenListener;
    }

    public void setOnVDHLayoutEvenListener(OnVDHLayoutEvenListener onVDHLayoutEvenListener) {
        this.onVDHLayoutEvenListener = onVDHLayoutEvenListener;
    }

    public interface OnVDHLayoutEvenListener {
        void onViewReleased(View releasedChild, float xvel, float yvel);
    }

}
