/*
 * Event that hands its receiver a page url through getUrl.
 */
package cn.selmemex.onlineexam.event;

/**
 * 刷新网页事件
 */
public class RefreshWebEvent {

    private String url;

    public String getUrl() {
        return url;
    }
}
