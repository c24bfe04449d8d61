/*
 * Adds a single LivevideoplaninfoBean to the status fields of Result; no constructor is declared,
 * so it starts null.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 视频详情
 */
public class LiveVideoPlanInfoRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private LivevideoplaninfoBean livevideoplaninfo;

    public LivevideoplaninfoBean getLivevideoplaninfo() {
        return livevideoplaninfo;
    }

    public void setLivevideoplaninfo(LivevideoplaninfoBean livevideoplaninfo) {
        this.livevideoplaninfo = livevideoplaninfo;
    }
}
