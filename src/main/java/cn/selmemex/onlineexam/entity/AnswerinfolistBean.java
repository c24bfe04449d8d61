/*
 * Holds one answer entry: text, a date kept as a string, the ids of the answer, its author and the
 * askid it belongs to, the author's name and head image URL, plus lists of picture URLs and
 * VoiceinfolistBean entries.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerinfolistBean implements Serializable{
    private static final long serialVersionUID = 1;

    private String answercontent;
    /**
     * The date is stored as given with no parsing or format check here.
     */
    private String answerdate;
    /**
     * The int ids default to 0 when unset, so a 0 askid cannot be told apart from one that was
     * never filled in.
     */
    private int answerid;
    private String answeruname;
    private String answeruserheadurl;
    private int answeruserid;
    private int askid;

    /**
     * Both list fields start null, and the getters return the stored list itself rather than a
     * copy, so a change made through one caller is seen by all others.
     */
    private List<String> answerpicurllist;

    public int getAskid() {
        return askid;
    }

    public void setAskid(int askid) {
        this.askid = askid;
    }

    public String getAnswercontent() {
        return answercontent;
    }

    public void setAnswercontent(String answercontent) {
        this.answercontent = answercontent;
    }

    public String getAnswerdate() {
        return answerdate;
    }

    public void setAnswerdate(String answerdate) {
        this.answerdate = answerdate;
    }

    public int getAnswerid() {
        return answerid;
    }

    public void setAnswerid(int answerid) {
        this.answerid = answerid;
    }

    public String getAnsweruname() {
        return answeruname;
    }

    public void setAnsweruname(String answeruname) {
        this.answeruname = answeruname;
    }

    public String getAnsweruserheadurl() {
        return answeruserheadurl;
    }

    public void setAnsweruserheadurl(String answeruserheadurl) {
        this.answeruserheadurl = answeruserheadurl;
    }

    public int getAnsweruserid() {
        return answeruserid;
    }

    public void setAnsweruserid(int answeruserid) {
        this.answeruserid = answeruserid;
    }

    public List<String> getAnswerpicurllist() {
        return answerpicurllist;
    }

    public void setAnswerpicurllist(List<String> answerpicurllist) {
        this.answerpicurllist = answerpicurllist;
    }

    public List<VoiceinfolistBean> getAnswervoiceinfolist() {
        return answervoiceinfolist;
    }

    public void setAnswervoiceinfolist(List<VoiceinfolistBean> answervoiceinfolist) {
        this.answervoiceinfolist = answervoiceinfolist;
    }

    /**
     * Declared below its accessors, which Java allows; it is still a plain field that starts null.
     */
    private List<VoiceinfolistBean> answervoiceinfolist;
}
