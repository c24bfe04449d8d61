// Stand-in for com.kk.taurus.playerbase.event.BundlePool (PlayerBase player, not served): hands out
// bundles for event arguments.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public class BundlePool {

    /**
     * A fresh empty bundle each call, so a bundle still held by a receiver is never overwritten.
     */
    public static Bundle obtain() {
        return new Bundle();
    }
}
