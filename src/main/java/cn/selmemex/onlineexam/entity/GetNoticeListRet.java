/*
 * Adds a list of NewestnoticeBean entries to the status fields of Result; the setter stores the
 * reference and the getter returns it as is.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class GetNoticeListRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 通知列表
     */
    private List<NewestnoticeBean> noticelist;

    public List<NewestnoticeBean> getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(List<NewestnoticeBean> noticelist) {
        this.noticelist = noticelist;
    }
}
