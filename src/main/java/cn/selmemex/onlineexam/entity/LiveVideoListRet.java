/*
 * Extends Result with pagination info and a list of LivevideoinfolistBean entries; both are stored
 * and returned by reference.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表
 */
public class LiveVideoListRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Set independently of the list below; nothing here checks that the pagination figures match
     * the list's size.
     */
    private PaginationinfoBean paginationinfo;

    public PaginationinfoBean getPaginationinfo() {
        return paginationinfo;
    }

    public void setPaginationinfo(PaginationinfoBean paginationinfo) {
        this.paginationinfo = paginationinfo;
    }

    /**
     * 详情
     */
    private List<LivevideoinfolistBean> livevideoinfolist;

    public List<LivevideoinfolistBean> getLivevideoinfolist() {
        return livevideoinfolist;
    }

    public void setLivevideoinfolist(List<LivevideoinfolistBean> livevideoinfolist) {
        this.livevideoinfolist = livevideoinfolist;
    }
}
