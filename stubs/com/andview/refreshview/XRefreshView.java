/*
 * Stand-in for XRefreshView 3.x (com.andview.refreshview), which is not served. A container for
 * one scrolling child (a RecyclerView), which it lays out to fill itself. Pulling the child down
 * from its top, or startRefresh(), calls the listener's onRefresh; reaching the end of the list
 * (with auto load-more), pulling it up from its end, or tapping the footer calls onLoadMore. The
 * app ends each with stopRefresh / stopLoadMore, and setLoadComplete(true) stops further loading.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class XRefreshView extends FrameLayout {

    private XRefreshViewListener listener;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener pendingScrollListener;
    private XRefreshViewFooter footer;

    private boolean pullLoadEnable = true;
    private boolean autoLoadMore = true;
    private boolean releaseToLoadMore = true;
    private boolean recyclerViewPullUp = true;
    private boolean pullUpWhenLoadCompleted = true;
    private boolean moveForHorizontal;
    private int pinnedTime;

    private boolean refreshing;
    private boolean loading;
    private boolean loadComplete;

    private final int touchSlop;
    private final int pullDistance;
    private float downX;
    private float downY;
    /** 1 while the content is pulled down, -1 while it is pulled up, else 0. */
    private int dragDirection;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        child.setLayoutParams(params);
        hookRecyclerView();
    }

    private void hookRecyclerView() {
        if (recyclerView != null) {
            return;
        }
        recyclerView = findRecyclerView(this);
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && autoLoadMore && !rv.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
        if (pendingScrollListener != null) {
            recyclerView.addOnScrollListener(pendingScrollListener);
            pendingScrollListener = null;
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener scrollListener) {
        hookRecyclerView();
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        } else {
            pendingScrollListener = scrollListener;
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Whether letting go of the pulled-up list loads more (else passing the pull distance does). */
    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    /** Whether the list can be pulled up from its end at all. */
    public void enableRecyclerViewPullUp(boolean enable) {
        recyclerViewPullUp = enable;
    }

    /** Whether the list can still be pulled up (without loading) once loading is complete. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        pullUpWhenLoadCompleted = enable;
    }

    /** With true, a drag counts as a pull only where it is more vertical than horizontal. */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
        moveForHorizontal = isForHorizontalMove;
    }

    /** How long, in ms, the pulled-down content stays in place after stopRefresh. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void startRefresh() {
        startRefresh(false);
    }

    private void startRefresh(boolean isPullDown) {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        moveContent(pullDistance);
        listener.onRefresh(isPullDown);
    }

    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && dragDirection == 0) {
                    moveContent(0);
                }
            }
        }, pinnedTime);
    }

    private void startLoadMore() {
        if (loading || loadComplete || !pullLoadEnable || refreshing || listener == null) {
            return;
        }
        loading = true;
        updateFooter();
        listener.onLoadMore(false);
    }

    /**
     * Ends a load-more. With hideFooter the footer row is hidden until the next state change.
     */
    public void stopLoadMore(boolean hideFooter) {
        loading = false;
        updateFooter();
        if (hideFooter && footer != null) {
            footer.showState(false, false, loadComplete);
        }
    }

    /**
     * true: everything is loaded, load-more is no longer called; false: loading may go on.
     */
    public void setLoadComplete(boolean hasComplete) {
        loadComplete = hasComplete;
        if (hasComplete) {
            loading = false;
        }
        updateFooter();
    }

    void bindFooter(XRefreshViewFooter footer) {
        this.footer = footer;
        updateFooter();
    }

    void loadMoreFromFooter() {
        startLoadMore();
    }

    private void updateFooter() {
        if (footer != null) {
            footer.showState(pullLoadEnable, loading, loadComplete);
        }
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        View content = getContentView();
        if (content != null) {
            content.animate().translationY(offset).setDuration(200).start();
        }
    }

    private boolean canPullUp() {
        return pullLoadEnable && recyclerViewPullUp && !loading && !refreshing
                && (!loadComplete || pullUpWhenLoadCompleted);
    }

    /**
     * Decides, once the finger has moved past the touch slop, whether this drag is a pull.
     */
    private void detectDrag(MotionEvent ev) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || (moveForHorizontal && Math.abs(dy) <= Math.abs(dx))) {
            return;
        }
        if (dy > 0 && !refreshing && !content.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && canPullUp() && !content.canScrollVertically(1)) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            downY = ev.getY();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    detectDrag(ev);
                }
                break;
            default:
                break;
        }
        return dragDirection != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    detectDrag(ev);
                }
                if (dragDirection != 0 && content != null) {
                    float offset = (ev.getY() - downY) / 2;
                    offset = dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset);
                    content.setTranslationY(offset);
                    if (dragDirection < 0 && !releaseToLoadMore && -offset >= pullDistance && !loadComplete) {
                        dragDirection = 0;
                        moveContent(0);
                        startLoadMore();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0 && content != null) {
                    float offset = content.getTranslationY();
                    int direction = dragDirection;
                    dragDirection = 0;
                    if (direction > 0 && offset >= pullDistance && listener != null) {
                        startRefresh(true);
                    } else {
                        moveContent(0);
                        if (direction < 0 && releaseToLoadMore && -offset >= pullDistance && !loadComplete) {
                            startLoadMore();
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Receives the refresh and load-more requests.
     */
    public interface XRefreshViewListener {
        /**
         * @param isPullDown true when the user pulled the list down, false for startRefresh()
         */
        void onRefresh(boolean isPullDown);

        /**
         * @param isSilence true when loading starts without the user asking for it
         */
        void onLoadMore(boolean isSilence);
    }

    /**
     * A listener with empty callbacks, to override the ones needed.
     */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
