/*
 * Serializable record of one ask entry: its content, date, status, top flag and top time, the
 * user's name, head URL, id and forbid flag, plus lists of picture URLs, answer entries and voice
 * entries. Apart from expandstatus, every field is filled only through its setter. All accessors
 * store and return values as given.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class AskinfolistBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The accessors keep the spelling aksid, so any mapping by property name must use aksid.
     */
    private int aksid;
    private String askcontent;
    private String askdate;
    /**
     * Status, flags and dates are plain Strings, and this class applies no format or allowed-value
     * check to them.
     */
    private String askstatus;
    private String asktopflag;
    private String asktopdatetime;
    private String askuname;
    private String askuserheadurl;
    private int askuserid;
    private String askuserisforbid;
    /**
     * The three lists stay null until their setters run, so readers must handle null as well as
     * empty.
     */
    private List<String> askpicurllist;
    private List<AnswerinfolistBean> answerinfolist;
    private List<VoiceinfolistBean> askvoiceinfolist;


    /**
     * The only field with an explicit initializer; it starts false on every new instance and is
     * otherwise just stored and returned by its accessors.
     */
    private boolean expandstatus = false;

    public int getAksid() {
        return aksid;
    }

    public void setAksid(int aksid) {
        this.aksid = aksid;
    }

    public String getAskcontent() {
        return askcontent;
    }

    public void setAskcontent(String askcontent) {
        this.askcontent = askcontent;
    }

    public String getAskdate() {
        return askdate;
    }

    public void setAskdate(String askdate) {
        this.askdate = askdate;
    }

    public String getAskstatus() {
        return askstatus;
    }

    public void setAskstatus(String askstatus) {
        this.askstatus = askstatus;
    }

    public String getAsktopflag() {
        return asktopflag;
    }

    public void setAsktopflag(String asktopflag) {
        this.asktopflag = asktopflag;
    }

    public String getAsktopdatetime() {
        return asktopdatetime;
    }

    public void setAsktopdatetime(String asktopdatetime) {
        this.asktopdatetime = asktopdatetime;
    }

    public String getAskuname() {
        return askuname;
    }

    public void setAskuname(String askuname) {
        this.askuname = askuname;
    }

    public String getAskuserheadurl() {
        return askuserheadurl;
    }

    public void setAskuserheadurl(String askuserheadurl) {
        this.askuserheadurl = askuserheadurl;
    }

    public int getAskuserid() {
        return askuserid;
    }

    public void setAskuserid(int askuserid) {
        this.askuserid = askuserid;
    }

    public String getAskuserisforbid() {
        return askuserisforbid;
    }

    public void setAskuserisforbid(String askuserisforbid) {
        this.askuserisforbid = askuserisforbid;
    }

    public List<VoiceinfolistBean> getAskvoiceinfolist() {
        return askvoiceinfolist;
    }

    public void setAskvoiceinfolist(List<VoiceinfolistBean> askvoiceinfolist) {
        this.askvoiceinfolist = askvoiceinfolist;
    }

    public List<String> getAskpicurllist() {
        return askpicurllist;
    }

    public void setAskpicurllist(List<String> askpicurllist) {
        this.askpicurllist = askpicurllist;
    }

    public List<AnswerinfolistBean> getAnswerinfolist() {
        return answerinfolist;
    }

    public void setAnswerinfolist(List<AnswerinfolistBean> answerinfolist) {
        this.answerinfolist = answerinfolist;
    }

    public boolean isExpandstatus() {
        return expandstatus;
    }

    public void setExpandstatus(boolean expandstatus) {
        this.expandstatus = expandstatus;
    }
}
