/*
 * Event holding one notice id, set in the constructor and never changed.
 */
package cn.selmemex.onlineexam.event;

/**
 * 公告变化(新增、修改、删除)事件
 */
public class NoticeChangedEvent {

    private String noticeId;

    public NoticeChangedEvent(String noticeId) {
        this.noticeId = noticeId;
    }
}
