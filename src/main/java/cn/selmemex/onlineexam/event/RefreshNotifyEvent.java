/*
 * Event holding a refresh type and its parameter as two strings, both fixed at construction.
 */
package cn.selmemex.onlineexam.event;

/**
 * 网页通知原生刷新事件
 */
public class RefreshNotifyEvent {

    private String refreshtype; // 刷新类型
    private String param;       // 参数

    public RefreshNotifyEvent(String refreshtype, String param) {
        this.refreshtype = refreshtype;
        this.param = param;
    }
}
