/*
 * Latest announcement: id, title, body text, publish time and a list of picture addresses.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 公告信息
 */
public class NewestnoticeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a String here, unlike the numeric ids of other beans.
     */
    private String noticeid;  // 公告id
    private String title;  // 标题
    private String content;  // 内容
    /**
     * Kept as text, not parsed into a date, so ordering notices by time needs parsing first.
     */
    private String publishdate;  // 发布时间
    /**
     * Null until set; it may hold zero or more picture URLs, and the getter returns the stored
     * list.
     */
    private List<String> picurllist;  // 图片地址

    public String getNoticeid() {
        return noticeid;
    }

    public void setNoticeid(String noticeid) {
        this.noticeid = noticeid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public List<String> getPicurllist() {
        return picurllist;
    }

    public void setPicurllist(List<String> picurllist) {
        this.picurllist = picurllist;
    }
}
