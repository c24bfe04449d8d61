/*
 * Paged schedule response: the Result status fields plus a schedule flag, paging counters in a
 * PaginationinfoBean, and a flat list of LpinfolistBean entries. Unlike UsersScheduleGroup, these
 * entries are not split by date.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class UsersScheduleRet extends Result implements Serializable{


    /**
     * 用户日程表返回信息
     */

    private static final long serialVersionUID = 1L;

    /**
     * scheduleflag : 1
     * paginationinfo : {"pagecount":0,"pagenumber":0,"totalcount":0,"pagesize":0}
     * lpinfolist : [{"studyplanid":"","substance":"","certificateurl":"","adjresultcode":"","adjresultname":"","resultcode":"","resultname":"","classplanid":"","scheduleflagcode":"","opaddress":"","opclassname":"","timestart":"","timeend":"","resourcescode":"","lpcode":"","lpname":"","planrealtime":"","examplanfinishtime":"","beginexamtime":"","finishexamtime":"","examplanscore":"","examrealscore":"","ecid":"","ecattendstate":""}]
     */

    private String scheduleflag;
    /**
     * The paging counters (page count, page number, total count and page size, per the sample) are
     * stored as received and never checked against the size of lpinfolist.
     */
    private PaginationinfoBean paginationinfo;
    private List<LpinfolistBean> lpinfolist;

    /**
     * scheduleflag is a String even though the sample shows 1, so it must be compared as text, not
     * as a number.
     */
    public String getScheduleflag() {
        return scheduleflag;
    }

    public void setScheduleflag(String scheduleflag) {
        this.scheduleflag = scheduleflag;
    }

    public PaginationinfoBean getPaginationinfo() {
        return paginationinfo;
    }

    public void setPaginationinfo(PaginationinfoBean paginationinfo) {
        this.paginationinfo = paginationinfo;
    }

    public List<LpinfolistBean> getLpinfolist() {
        return lpinfolist;
    }

    public void setLpinfolist(List<LpinfolistBean> lpinfolist) {
        this.lpinfolist = lpinfolist;
    }

}
