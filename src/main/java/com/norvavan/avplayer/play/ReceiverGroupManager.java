/*
 * Lazily created single instance that assembles playerbase receiver groups; each call to
 * getAudioReceiverGroup builds a new group holding one new audio controller cover.
 */
package com.norvavan.avplayer.play;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.norvavan.avplayer.cover.ControllerCoverAudio;

/**
 * 组装播放器的Cover组
 */
public class ReceiverGroupManager {

    private static ReceiverGroupManager i;

    private ReceiverGroupManager() {
    }

    public static ReceiverGroupManager get() {
        // The outer check skips the lock once the instance exists. The inner one, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (null == i) {
            synchronized (ReceiverGroupManager.class) {
                if (null == i) {
                    i = new ReceiverGroupManager();
                }
            }
        }
        return i;
    }

    /**
     * 音频播放的Cover组：音频控制器
     *
     * @param groupValue 共享的值，为空时新建
     */
    public ReceiverGroup getAudioReceiverGroup(Context context, GroupValue groupValue) {
        ReceiverGroup receiverGroup = new ReceiverGroup(groupValue);
        // A fresh cover is made per call, so no cover instance is shared between two groups.
        receiverGroup.addReceiver("controller_cover", new ControllerCoverAudio(context));
        return receiverGroup;
    }
}
