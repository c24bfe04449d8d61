package cn.selmemex.onlineexam.event;

/**
 * 视频播放控制事件, type 如 "pause"
 */
public class VideoPlayEvent {

    private String type;

    public VideoPlayEvent(String type) {
        this.type = type;
    }
}
