// Stand-in for com.kk.taurus.playerbase.receiver.BaseCover (PlayerBase player, not served): a view
// laid over the video view that hears player events and sends requests back to it.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;

public abstract class BaseCover {

    /**
     * Where notifyReceiverEvent sends its events; set by the video view showing the cover.
     */
    public interface OnReceiverEventListener {
        void onReceiverEvent(int eventCode, Bundle bundle);
    }

    private final Context context;
    private final View view;
    private String key;
    private ReceiverGroup group;
    private OnReceiverEventListener onReceiverEventListener;

    public BaseCover(Context context) {
        this.context = context;
        this.view = onCreateCoverView(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    void attach(String key, ReceiverGroup group) {
        this.key = key;
        this.group = group;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        this.onReceiverEventListener = listener;
    }

    public final Context getContext() {
        return context;
    }

    public final View getView() {
        return view;
    }

    /**
     * The key the cover was added under.
     */
    public Object getTag() {
        return key;
    }

    public final GroupValue getGroupValue() {
        return group.getGroupValue();
    }

    protected abstract View onCreateCoverView(Context context);

    /**
     * Covers are stacked by level, the higher over the lower.
     */
    public int getCoverLevel() {
        return levelLow(0);
    }

    /**
     * A level in the low band (0 to 31).
     */
    protected final int levelLow(int level) {
        return Math.max(0, Math.min(31, level));
    }

    /**
     * The cover was bound to a video view.
     */
    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    /**
     * The cover's view was put on screen.
     */
    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    /**
     * An event another cover sent.
     */
    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (onReceiverEventListener != null) {
            onReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.REQUEST_RESUME, bundle);
    }

    /**
     * "int_data" holds the position in milliseconds.
     */
    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(OnVideoViewEventHandler.REQUEST_SEEK, bundle);
    }
}
