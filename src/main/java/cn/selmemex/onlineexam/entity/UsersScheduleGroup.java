/*
 * One date's slice of a user's schedule: a date string and the LpinfolistBean entries listed under
 * it, shaped like the JSON sample below. It does not extend Result, so it carries no status fields
 * of its own.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class UsersScheduleGroup implements Serializable{
    /**
     * 用户日程表按date分组
     */

    private static final long serialVersionUID = 1L;
    /**
     * date :
     * lpinfolist : [{"studyplanid":"","substance":"","certificateurl":"","adjresultcode":"","adjresultname":"","resultcode":"","resultname":"","classplanid":"","scheduleflagcode":"","opaddress":"","opclassname":"","timestart":"","timeend":"","resourcescode":"","lpcode":"","lpname":"","planrealtime":"","examplanfinishtime":"","beginexamtime":"","finishexamtime":"","examplanscore":"","examrealscore":"","ecid":"","ecattendstate":"","coatt_op2proof":"","type_is_0_online_1_offline":"","schoolname":"","isadjust":"","clearanceresultcode":"","feedback":""}]
     */

    private String date;
    /**
     * Nothing here groups the entries or checks them against date; the list holds whatever was
     * set, and it is null if never set.
     */
    private List<LpinfolistBean> lpinfolist;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<LpinfolistBean> getLpinfolist() {
        return lpinfolist;
    }

    public void setLpinfolist(List<LpinfolistBean> lpinfolist) {
        this.lpinfolist = lpinfolist;
    }


}
