// Stand-in for com.kk.taurus.playerbase.event.OnPlayerEventListener (PlayerBase player, not
// served): player events, with the codes the app's covers and screens handle.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {

    /**
     * A data source was set; "serializable_data" holds the DataSource.
     */
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    /**
     * A seek was asked for.
     */
    int PLAYER_EVENT_ON_SEEK_TO = -99014;
    /**
     * A seek finished.
     */
    int PLAYER_EVENT_ON_SEEK_COMPLETE = -99015;
    /**
     * Playback reached the end.
     */
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    /**
     * The state changed; "int_data" holds the new state (see BaseVideoView.STATE_*).
     */
    int PLAYER_EVENT_ON_STATUS_CHANGE = -99031;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
