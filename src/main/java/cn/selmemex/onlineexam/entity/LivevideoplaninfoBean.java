/*
 * Holds the details of one live video plan as plain state: course and teacher names, a start and
 * end time, a video address, status and permission flags, a notice block and a list of page
 * modules. Every field is read and written only through its paired getter and setter, with no
 * checks or conversions. The class therefore keeps no rule between fields, and any combination of
 * values, including all nulls, is accepted.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the noticeinfo object and each modulelist element.
 * NoticeinfoBean, ModulelistBean and the List implementation used must all be serializable, or
 * writeObject throws NotSerializableException.
 */
public class LivevideoplaninfoBean implements Serializable{

    /**
     * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * name : 语文直播视频
     * dcoursename : 语文
     * subteachername : 无
     * startdate : 2018-09-20 00:00:00
     * enddate : 2018-12-25 13:00:00
     * lasttimepoint_second : 48
     * videostatus : 3
     * isreplay : 1
     * isallowvoiceask : 0
     * noticeinfo : {"helptitle":"帮助","noticetitle":"公告","helpcontent":"live帮助信息<br/>live帮助信息","noticecontent":"live公告公告公告公告"}
     * modulelist : [{"moduletype":"basic","index":1,"modulename":"基本模块","defaultflag":1,"canchangeflag":0},{"moduletype":"modfile","index":2,"modulename":"文件模块","defaultflag":1,"canchangeflag":0},{"moduletype":"modquestion","index":3,"modulename":"问答模块","defaultflag":1,"canchangeflag":0},{"moduletype":"modexercise","index":4,"modulename":"测验模块","defaultflag":1,"canchangeflag":0},{"moduletype":"modnote","index":5,"modulename":"笔记模块","defaultflag":1,"canchangeflag":0},{"moduletype":"modinfo","index":6,"modulename":"直播简介模块","defaultflag":1,"canchangeflag":0},{"moduletype":"modembedinfo","index":7,"modulename":"嵌入页面模块","defaultflag":1,"canchangeflag":0}]
     */

    private String name;
    private String dcoursename;
    /**
     * This field is not in the sample above, and neither are videourl and livepagemoduleurl; like
     * every object field here, they stay null until their setter runs.
     */
    private String mainteachername;
    private String subteachername;
    /**
     * Both dates are kept as unparsed text, in the sample above shaped like "2018-09-20 00:00:00";
     * nothing here checks their format or that startdate comes before enddate.
     */
    private String startdate;
    private String enddate;
    private String videourl;
    /**
     * The status and both flags are Strings, not numbers, so a check needs a string comparison
     * such as "1".equals(isreplay), which also returns false instead of throwing when the field is
     * null.
     */
    private String videostatus;
    private String isreplay;
    private String isallowvoiceask;
    /**
     * Null until set; getNoticeinfo returns it as is, so callers must handle null when no notice
     * block was supplied.
     */
    private NoticeinfoBean noticeinfo;
    private String livepagemoduleurl;
    /**
     * An int, so a value that was never set reads as 0 rather than null; the sample above shows
     * 48.
     */
    private int    lasttimepoint_second;    //点播课极速播放剩余时间

    /**
     * The getter hands back this same list object, not a copy, so changes made through the
     * returned list alter this bean's state.
     */
    private List<ModulelistBean> modulelist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDcoursename() {
        return dcoursename;
    }

    public void setDcoursename(String dcoursename) {
        this.dcoursename = dcoursename;
    }

    public String getMainteachername() {
        return mainteachername;
    }

    public void setMainteachername(String mainteachername) {
        this.mainteachername = mainteachername;
    }

    public String getSubteachername() {
        return subteachername;
    }

    public void setSubteachername(String subteachername) {
        this.subteachername = subteachername;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getVideostatus() {
        return videostatus;
    }

    public void setVideostatus(String videostatus) {
        this.videostatus = videostatus;
    }

    public String getIsreplay() {
        return isreplay;
    }

    public void setIsreplay(String isreplay) {
        this.isreplay = isreplay;
    }

    public String getIsallowvoiceask() {
        return isallowvoiceask;
    }

    public void setIsallowvoiceask(String isallowvoiceask) {
        this.isallowvoiceask = isallowvoiceask;
    }

    public NoticeinfoBean getNoticeinfo() {
        return noticeinfo;
    }

    public void setNoticeinfo(NoticeinfoBean noticeinfo) {
        this.noticeinfo = noticeinfo;
    }

    public List<ModulelistBean> getModulelist() {
        return modulelist;
    }

    public void setModulelist(List<ModulelistBean> modulelist) {
        this.modulelist = modulelist;
    }

    public String getLivepagemoduleurl() {
        return livepagemoduleurl;
    }

    public void setLivepagemoduleurl(String livepagemoduleurl) {
        this.livepagemoduleurl = livepagemoduleurl;
    }

    public int getLasttimepoint_second() {
        return lasttimepoint_second;
    }

    public void setLasttimepoint_second(int lasttimepoint_second) {
        this.lasttimepoint_second = lasttimepoint_second;
    }
}
