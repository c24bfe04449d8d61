/*
 * Wraps a saved or updated notice in a Result-based response, using the same notice bean type as
 * NoticeinfoBean.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: NoticesaveorupdateTRet
 * Description: 保存或更新公告---返回
 */
public class NoticesaveorupdateTRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until set, even when the status reports success.
     */
    private NewestnoticeBean noticeinfo;

    public NewestnoticeBean getNoticeinfo() {
        return noticeinfo;
    }

    public void setNoticeinfo(NewestnoticeBean noticeinfo) {
        this.noticeinfo = noticeinfo;
    }
}
