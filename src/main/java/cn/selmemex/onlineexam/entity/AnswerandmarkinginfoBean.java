/*
 * Groups a user's answer record with its marking record: the top level holds the ids, uname and
 * the isanswer and ismarking flags, and two nested beans hold the answer content and the marking
 * result. Because the nested beans are static classes, they can be built and serialized without an
 * outer instance.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerandmarkinginfoBean implements Serializable {

    /**
     * Both nested references start null and stay null until set, so callers must check them before
     * reading answer or marking details.
     */
    private AnswerInfoBean answerInfo;
    /**
     * isanswer and ismarking are strings, not booleans, so callers compare text; this class
     * enforces no set of allowed values.
     */
    private String isanswer;
    private String ismarking;
    private MarkinginfoBean markinginfo;
    /**
     * The three int ids default to 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private int userexamdetailid;
    private int userexamid;
    private int userid;
    private String uname;

    public AnswerInfoBean getAnswerInfo() {
        return answerInfo;
    }

    public void setAnswerInfo(AnswerInfoBean answerInfo) {
        this.answerInfo = answerInfo;
    }

    public String getIsanswer() {
        return isanswer;
    }

    public void setIsanswer(String isanswer) {
        this.isanswer = isanswer;
    }

    public String getIsmarking() {
        return ismarking;
    }

    public void setIsmarking(String ismarking) {
        this.ismarking = ismarking;
    }

    public MarkinginfoBean getMarkinginfo() {
        return markinginfo;
    }

    public void setMarkinginfo(MarkinginfoBean markinginfo) {
        this.markinginfo = markinginfo;
    }

    public int getUserexamdetailid() {
        return userexamdetailid;
    }

    public void setUserexamdetailid(int userexamdetailid) {
        this.userexamdetailid = userexamdetailid;
    }

    public int getUserexamid() {
        return userexamid;
    }

    public void setUserexamid(int userexamid) {
        this.userexamid = userexamid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    /**
     * Holds an image URL string and a list of answer strings; the getter returns the stored list
     * itself, so changes to it are visible through this bean.
     */
    public static class AnswerInfoBean implements Serializable {

        private String useranswerimgurl;
        private List<String> useranswerlist;

        public String getUseranswerimgurl() {
            return useranswerimgurl;
        }

        public void setUseranswerimgurl(String useranswerimgurl) {
            this.useranswerimgurl = useranswerimgurl;
        }

        public List<String> getUseranswerlist() {
            return useranswerlist;
        }

        public void setUseranswerlist(List<String> useranswerlist) {
            this.useranswerlist = useranswerlist;
        }
    }

    /**
     * markinguserid is an int, but score and isright are strings, so a caller that needs a number
     * must parse the score text.
     */
    public static class MarkinginfoBean implements Serializable {

        private String isright;
        private String markingimgurl;
        private int markinguserid;
        private String score;

        public String getIsright() {
            return isright;
        }

        public void setIsright(String isright) {
            this.isright = isright;
        }

        public String getMarkingimgurl() {
            return markingimgurl;
        }

        public void setMarkingimgurl(String markingimgurl) {
            this.markingimgurl = markingimgurl;
        }

        public int getMarkinguserid() {
            return markinguserid;
        }

        public void setMarkinguserid(int markinguserid) {
            this.markinguserid = markinguserid;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
