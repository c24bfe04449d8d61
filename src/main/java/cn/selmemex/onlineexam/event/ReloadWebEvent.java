/*
 * Event whose constructor fixes the page url. getUrl returns it unchanged, including null.
 */
package cn.selmemex.onlineexam.event;

/**
 * 重新加载网页事件, url 为要重新加载的页面地址
 */
public class ReloadWebEvent {

    private String url;

    public ReloadWebEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
