// Stand-in for com.kk.taurus.playerbase.player.OnTimerUpdateListener (PlayerBase player, not
// served): the playback position, for covers that show it.
package com.kk.taurus.playerbase.player;

public interface OnTimerUpdateListener {

    /**
     * Times in milliseconds.
     */
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
