/*
 * Resizes an activity's content view when the soft keyboard appears or disappears by watching
 * global layout changes. The constructor takes the first child of the content frame, so
 * setContentView must already have run. Callers then register the listener with
 * addOnGlobalLayoutListener and remove it with removeListenter. On each layout pass, the usable
 * height is compared with the last value, and on a change the child's height is set to either the
 * visible height or the full display height.
 */
package cn.selmemex.onlineexam.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    /**
     * The view being resized, and its FrameLayout params, which are changed in place.
     */
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            possiblyResizeChildOfContent();
        }
    };

    public AndroidBug5497Workaround(Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public void addOnGlobalLayoutListener() {
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void removeListenter() {
        // Removal needs API 16 or higher; below that, the listener stays registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = activity.getWindowManager().getDefaultDisplay().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A shrink of more than a quarter of the display counts as the keyboard showing: with
            // a 1920 display and 1100 usable, the difference of 820 exceeds 480, so the height
            // becomes 1100.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            // The new height only takes effect after a relayout.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    //计算可用高度
    private int computeUsableHeight() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBarHeight = r.top;//状态栏高度

        Rect r2 = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return (r2.bottom - r2.top) + statusBarHeight;//加上状态栏高度
        } else {
            return (r2.bottom - r2.top);
        }
    }

}
