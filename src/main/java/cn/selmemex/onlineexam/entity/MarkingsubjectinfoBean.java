/*
 * Describes one exam question for marking: the question and caption IDs, the exam ID, a preview
 * page path, the full score, a label, the score type and the question type. It is a plain
 * serializable holder with getters and setters only, and it does no parsing or URL building.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * Every ID here is an int, while the progress beans use long question IDs. Any conversion between
 * them must avoid truncation.
 */
public class MarkingsubjectinfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A separate ID from subjectid. The two are not linked in this class.
     */
    private int captionsubjectid;//标题题目数据ID
    private int examid;//考试编号
    /**
     * Stored exactly as received. Joining it with a host is left to the caller.
     */
    private String subjectdetailhtmlurl;//题目HTML预览网址 ，需要补充完整网址(如：http://host.example:8080/+放题目真实名称)
    /**
     * Kept as text, so a caller must parse it, for example "10" to 10, before doing arithmetic. A
     * null or non-numeric value fails that parse.
     */
    private String subjectfullscore;//题目满分分值
    private int subjectid;//题目数据ID
    private String subjectlabelinfo;//题目序号标签
    /**
     * A plain String, so nothing here stops values other than the two listed ones.
     */
    private String subjectscoretype;//题目分值类型，固定有两种（客观题：auto，主观题：manus）
    private String subjecttype;//题目类型
    public int getCaptionsubjectid() {
        return captionsubjectid;
    }

    public void setCaptionsubjectid(int captionsubjectid) {
        this.captionsubjectid = captionsubjectid;
    }

    public int getExamid() {
        return examid;
    }

    public void setExamid(int examid) {
        this.examid = examid;
    }

    public String getSubjectdetailhtmlurl() {
        return subjectdetailhtmlurl;
    }

    public void setSubjectdetailhtmlurl(String subjectdetailhtmlurl) {
        this.subjectdetailhtmlurl = subjectdetailhtmlurl;
    }

    public String getSubjectfullscore() {
        return subjectfullscore;
    }

    public void setSubjectfullscore(String subjectfullscore) {
        this.subjectfullscore = subjectfullscore;
    }

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public String getSubjectlabelinfo() {
        return subjectlabelinfo;
    }

    public void setSubjectlabelinfo(String subjectlabelinfo) {
        this.subjectlabelinfo = subjectlabelinfo;
    }

    public String getSubjectscoretype() {
        return subjectscoretype;
    }

    public void setSubjectscoretype(String subjectscoretype) {
        this.subjectscoretype = subjectscoretype;
    }

    public String getSubjecttype() {
        return subjecttype;
    }

    public void setSubjecttype(String subjecttype) {
        this.subjecttype = subjecttype;
    }
}
