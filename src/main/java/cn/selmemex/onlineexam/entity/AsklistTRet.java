/*
 * Result subtype for a page of ask entries: a list of AskinfolistBean, a fetchflag String and a
 * PaginationinfoBean, all null until set through the setters. It adds no logic beyond plain
 * accessors.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class AsklistTRet extends Result  implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<AskinfolistBean> askinfolist;
    private String fetchflag;
    private PaginationinfoBean paginationinfo;

    public String getFetchflag() {
        return fetchflag;
    }

    public void setFetchflag(String fetchflag) {
        this.fetchflag = fetchflag;
    }

    public PaginationinfoBean getPaginationinfo() {
        return paginationinfo;
    }

    public void setPaginationinfo(PaginationinfoBean paginationinfo) {
        this.paginationinfo = paginationinfo;
    }

    public List<AskinfolistBean> getAskinfolist() {
        return askinfolist;
    }

    public void setAskinfolist(List<AskinfolistBean> askinfolist) {
        this.askinfolist = askinfolist;
    }
}
