/*
 * Holds one picture address string, set in the constructor.
 */
package cn.selmemex.onlineexam;

/**
 * 拍照预览完成后的图片地址事件
 */
public class UrlEvent {

    private String url; // 图片地址

    public UrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
