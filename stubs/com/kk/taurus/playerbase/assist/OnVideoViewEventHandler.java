// Stand-in for com.kk.taurus.playerbase.assist.OnVideoViewEventHandler (PlayerBase player, not
// served): carries out the requests covers send to the video view; screens subclass it to handle
// their own events and call super for these.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {

    public static final int REQUEST_PAUSE = -66001;
    public static final int REQUEST_RESUME = -66003;
    /**
     * "int_data" holds the position in milliseconds.
     */
    public static final int REQUEST_SEEK = -66005;
    /**
     * "int_data" holds the position to play again from.
     */
    public static final int REQUEST_RETRY = -66007;

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case REQUEST_PAUSE:
                assist.pause();
                break;
            case REQUEST_RESUME:
                assist.resume();
                break;
            case REQUEST_SEEK:
                if (bundle != null) {
                    assist.seekTo(bundle.getInt("int_data"));
                }
                break;
            case REQUEST_RETRY:
                requestRetry(assist, bundle);
                break;
        }
    }

    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(bundle == null ? 0 : bundle.getInt("int_data"));
    }
}
