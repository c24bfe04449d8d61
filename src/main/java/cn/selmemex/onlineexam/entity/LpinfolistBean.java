/*
 * Carries one entry of a live plan listing: dates, course, plan and live names, teacher names,
 * allowed playback clients, document fields, a position index and a grouping label. All members
 * are plain getters and setters that store and return values unchanged. groupDate alone starts
 * with a non-null value.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the allowplayclientlist contents, so the List
 * implementation stored there must itself be serializable.
 */
public class LpinfolistBean implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * dcoursename : 请假
     * enddate : 2017-09-01 06:50:00
     * livevideoplanid : 26
     * lpname : 请假课件-2
     * lvname : 请假名字live
     * livetype : 0
     * startdate : 2017-08-31 06:40:00
     */

    private String dcoursename;
    /**
     * Dates are unparsed text, in the sample above shaped like "2017-08-31 06:40:00"; nothing here
     * checks their format or that startdate comes before enddate.
     */
    private String enddate;
    /**
     * The plan id is an int while livetype is a String, so an unset id reads as 0 and an unset
     * type reads as null.
     */
    private int    livevideoplanid;
    private String lpname;
    private String lvname;
    /**
     * Kept as text, as in the sample value "0", so comparisons must use equals on the string
     * rather than a numeric test.
     */
    private String livetype;
    private String mainteachername;
    private String startdate;
    private String subteachername;

    /**
     * Null until set; the getter returns this same list object, so edits made through it change
     * this entry.
     */
    private List<String> allowplayclientlist;

    /**
     * These int fields default to 0 when never set, which cannot be told apart from an explicit 0
     * supplied by the setter.
     */
    private int index;
    private int docflag;
    private int documentid;
    private String documenturl;
    private int listeningflag;


    private String teachernameshowtype;

    /**
     * Starts as an empty string rather than null, so getGroupDate returns a non-null value unless
     * setGroupDate is passed null.
     */
    private String groupDate = "";

    public String getGroupDate() {
        return groupDate;
    }

    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    public String getDcoursename() {
        return dcoursename;
    }

    public void setDcoursename(String dcoursename) {
        this.dcoursename = dcoursename;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getLivevideoplanid() {
        return livevideoplanid;
    }

    public void setLivevideoplanid(int livevideoplanid) {
        this.livevideoplanid = livevideoplanid;
    }

    public String getLpname() {
        return lpname;
    }

    public void setLpname(String lpname) {
        this.lpname = lpname;
    }

    public String getLvname() {
        return lvname;
    }

    public void setLvname(String lvname) {
        this.lvname = lvname;
    }

    public String getLivetype() {
        return livetype;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public String getMainteachername() {
        return mainteachername;
    }

    public void setMainteachername(String mainteachername) {
        this.mainteachername = mainteachername;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getSubteachername() {
        return subteachername;
    }

    public void setSubteachername(String subteachername) {
        this.subteachername = subteachername;
    }

    public List<String> getAllowplayclientlist() {
        return allowplayclientlist;
    }

    public void setAllowplayclientlist(List<String> allowplayclientlist) {
        this.allowplayclientlist = allowplayclientlist;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDocflag() {
        return docflag;
    }

    public void setDocflag(int docflag) {
        this.docflag = docflag;
    }

    public int getDocumentid() {
        return documentid;
    }

    public void setDocumentid(int documentid) {
        this.documentid = documentid;
    }

    public String getDocumenturl() {
        return documenturl;
    }

    public void setDocumenturl(String documenturl) {
        this.documenturl = documenturl;
    }

    public int getListeningflag() {
        return listeningflag;
    }

    public void setListeningflag(int listeningflag) {
        this.listeningflag = listeningflag;
    }

    public String getTeachernameshowtype() {
        return teachernameshowtype;
    }

    public void setTeachernameshowtype(String teachernameshowtype) {
        this.teachernameshowtype = teachernameshowtype;
    }

    /**
     * Declared after the accessors but behaves like any other field here: null until setAliasname
     * runs.
     */
    private String aliasname;

    public String getAliasname() {
        return aliasname;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }
}
