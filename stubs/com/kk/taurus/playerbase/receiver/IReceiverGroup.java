// Stand-in for com.kk.taurus.playerbase.receiver.IReceiverGroup (PlayerBase player, not served): a
// set of receivers (covers) sharing one GroupValue.
package com.kk.taurus.playerbase.receiver;

public interface IReceiverGroup {

    GroupValue getGroupValue();

    /**
     * Told when a value of one of its keys is put into the GroupValue.
     */
    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
