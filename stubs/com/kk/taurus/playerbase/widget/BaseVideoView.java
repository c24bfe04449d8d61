// Stand-in for com.kk.taurus.playerbase.widget.BaseVideoView (PlayerBase player, not served): the
// video view with its covers. The player is a plain one: it keeps the state a real player would go
// through (set source, start, pause, resume, seek, stop) and tells the covers and the listener of
// each change, but decodes and plays nothing.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaseVideoView extends FrameLayout {

    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    private int state = STATE_IDLE;
    private DataSource dataSource;

    private final FrameLayout coverContainer;
    private final List<BaseCover> covers = new ArrayList<>();
    private OnVideoViewEventHandler eventHandler;
    private OnPlayerEventListener onPlayerEventListener;
    private final GestureDetector gestureDetector;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverContainer = new FrameLayout(context);
        addView(coverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener listener : touchListeners()) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener listener : touchListeners()) {
                    listener.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener listener : touchListeners()) {
                    listener.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener listener : touchListeners()) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    private List<OnTouchGestureListener> touchListeners() {
        List<OnTouchGestureListener> listeners = new ArrayList<>();
        for (BaseCover cover : covers) {
            if (cover instanceof OnTouchGestureListener) {
                listeners.add((OnTouchGestureListener) cover);
            }
        }
        return listeners;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener listener : touchListeners()) {
                listener.onEndGesture();
            }
        }
        return true;
    }

    /**
     * Shows the group's covers, lowest level first, in place of the previous group's.
     */
    public void setReceiverGroup(ReceiverGroup group) {
        unbindCovers();
        if (group == null) {
            return;
        }
        covers.addAll(group.getReceivers());
        Collections.sort(covers, new Comparator<BaseCover>() {
            @Override
            public int compare(BaseCover a, BaseCover b) {
                return a.getCoverLevel() - b.getCoverLevel();
            }
        });
        for (final BaseCover cover : covers) {
            cover.setOnReceiverEventListener(new BaseCover.OnReceiverEventListener() {
                @Override
                public void onReceiverEvent(int eventCode, Bundle bundle) {
                    dispatchReceiverEvent(cover, eventCode, bundle);
                }
            });
            cover.onReceiverBind();
            coverContainer.addView(cover.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Views are removed before unbinding, so a cover still has its views when told of the detach.
     */
    private void unbindCovers() {
        for (BaseCover cover : covers) {
            coverContainer.removeView(cover.getView());
            cover.setOnReceiverEventListener(null);
            cover.onReceiverUnBind();
        }
        covers.clear();
    }

    private void dispatchReceiverEvent(BaseCover sender, int eventCode, Bundle bundle) {
        if (eventHandler != null) {
            eventHandler.onAssistHandle(this, eventCode, bundle);
        }
        for (BaseCover cover : new ArrayList<>(covers)) {
            if (cover != sender) {
                cover.onReceiverEvent(eventCode, bundle);
            }
        }
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseCover cover : new ArrayList<>(covers)) {
            cover.onPlayerEvent(eventCode, bundle);
        }
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        Bundle bundle = new Bundle();
        bundle.putInt("int_data", newState);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.onPlayerEventListener = listener;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        setState(STATE_INITIALIZED);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable_data", dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    public void start() {
        if (dataSource != null && state != STATE_END) {
            setState(STATE_STARTED);
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            setState(STATE_STARTED);
        }
    }

    public void stop() {
        if (state != STATE_IDLE && state != STATE_END && state != STATE_ERROR) {
            setState(STATE_STOPPED);
        }
    }

    /**
     * Plays the current source again (from msc milliseconds, which nothing here keeps).
     */
    public void rePlay(int msc) {
        if (dataSource != null && state != STATE_END) {
            setState(STATE_STARTED);
        }
    }

    public void seekTo(int msc) {
        Bundle bundle = new Bundle();
        bundle.putInt("int_data", msc);
        // In this stub, both seek events go out at once, with the same bundle, because nothing
        // decodes. In PlayerBase, the decoder reports PLAYER_EVENT_ON_SEEK_COMPLETE only after it
        // has finished seeking.
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, bundle);
    }

    /**
     * Nothing plays here, so the speed changes nothing.
     */
    public void setSpeed(float speed) {
    }

    public int getState() {
        return state;
    }

    /**
     * True once a source is prepared and until it is stopped: playing, paused or finished.
     */
    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED
                || state == STATE_PLAYBACK_COMPLETE;
    }

    /**
     * Stops for good and takes the covers off.
     */
    public void stopPlayback() {
        stop();
        setState(STATE_END);
        unbindCovers();
    }
}
