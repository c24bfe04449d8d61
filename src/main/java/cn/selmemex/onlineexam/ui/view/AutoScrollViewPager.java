/*
 * Drives the page turns with a main-looper Handler. startAutoScroll posts one delayed message, and
 * handling it turns one page and then posts the next message, so the turns chain until
 * stopAutoScroll removes the pending message. At most one scroll message is queued at a time.
 */
package cn.selmemex.onlineexam.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that turns to the next page every interval once startAutoScroll is called, and
 * starts over at the first page after the last one.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * The what code that marks a message as a page-turn request.
     */
    private static final int SCROLL_WHAT = 0;

    /**
     * Milliseconds between two page turns.
     */
    private long interval = 1500;

    /**
     * Bound to the main looper, so scrollOnce and setCurrentItem run on the UI thread whichever
     * thread starts the scrolling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCROLL_WHAT) {
                scrollOnce();
                // Rescheduled even when scrollOnce did nothing because there are 0 or 1 pages, so
                // turning resumes by itself once the adapter has more pages.
                sendScrollMessage();
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies from the next scheduling; a message already queued keeps the old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        sendScrollMessage();
    }

    public void stopAutoScroll() {
        handler.removeMessages(SCROLL_WHAT);
    }

    /**
     * Removing the old message first means repeated startAutoScroll calls cannot stack messages
     * and make the pages turn faster.
     */
    private void sendScrollMessage() {
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, interval);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Wraps around: with 3 pages and current item 2, next is 3, which is at least 3, so it
        // becomes 0.
        if (next >= count) {
            next = 0;
        }
        setCurrentItem(next, true);
    }
}
