// Stand-in for com.kk.taurus.playerbase.log.PLog (PlayerBase player, not served): debug log.
package com.kk.taurus.playerbase.log;

import android.util.Log;

public class PLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
