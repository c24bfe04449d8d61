/*
 * Holds notice information: the newest notice, a count of unread notices, and a URL for the full
 * notice view.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class NoticeinfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private NewestnoticeBean newestnotice;//最新公告信息
    /**
     * Reads 0 when never set, which cannot be told apart from a real count of zero.
     */
    private int noticecount;//未读公告数量

    public NewestnoticeBean getNewestnotice() {
        return newestnotice;
    }

    public void setNewestnotice(NewestnoticeBean newestnotice) {
        this.newestnotice = newestnotice;
    }

    public int getNoticecount() {
        return noticecount;
    }

    public void setNoticecount(int noticecount) {
        this.noticecount = noticecount;
    }

    /**
     * Declared after the other accessors, but it is serialized like any other field. It is null
     * until set.
     */
    private String noticeurl;//公告查看完整网址

    public String getNoticeurl() {
        return noticeurl;
    }

    public void setNoticeurl(String noticeurl) {
        this.noticeurl = noticeurl;
    }
}
