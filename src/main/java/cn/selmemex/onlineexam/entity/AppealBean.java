/*
 * Serializable data holder for one student appeal against the marking of a single question. It
 * joins the appeal text and image with ids and display names for the student, exam paper, question
 * and course, plus the resolution state. Every field is private and reached only through a plain
 * getter and setter pair. The object has no logic of its own, so callers fill and read it field by
 * field.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class AppealBean implements Serializable {

    /**
     * Fixed version tag for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The long ids default to 0 and the String fields to null until a setter runs, so a bean built
     * without setters cannot be told apart from one that really holds id 0.
     */
    private long id;                            //申诉id
    private long stuQuestionId;                 //学生作答记录id

    private long stuUserId;                     //学生id
    private String stuUserName;                 //学生名称

    private long exampaperId;                   //试卷id
    private String examPaperTitle;                  //试卷标题

    private long questionId;                    //题目id
    /**
     * Held as a String here, while AppealDetailBean keeps its total sequence as an int, so moving
     * the value between the two needs an explicit conversion.
     */
    private String questionTotalSeq;            //题目总序号

    private String courseCode;                  //课程code
    private String courseName;                  //课程名

    private String content;                     //申诉内容
    private String imgUrl;                      //申诉图片

    /**
     * Defaults to false, so a new appeal counts as unsolved until setSolved(true) is called; the
     * getter uses the JavaBeans isSolved form.
     */
    private boolean solved;                     //是否已解决
    private String solvedContent;               //处理说明
    /**
     * Stored as a raw long, with no unit or conversion applied in this class.
     */
    private long createDatetime;                //创建时间

    private String markUsername;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStuQuestionId() {
        return stuQuestionId;
    }

    public void setStuQuestionId(long stuQuestionId) {
        this.stuQuestionId = stuQuestionId;
    }

    public long getStuUserId() {
        return stuUserId;
    }

    public void setStuUserId(long stuUserId) {
        this.stuUserId = stuUserId;
    }

    public long getExampaperId() {
        return exampaperId;
    }

    public void setExampaperId(long exampaperId) {
        this.exampaperId = exampaperId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getStuUserName() {
        return stuUserName;
    }

    public void setStuUserName(String stuUserName) {
        this.stuUserName = stuUserName;
    }

    public String getQuestionTotalSeq() {
        return questionTotalSeq;
    }

    public void setQuestionTotalSeq(String questionTotalSeq) {
        this.questionTotalSeq = questionTotalSeq;
    }

    public String getExamPaperTitle() {
        return examPaperTitle;
    }

    public void setExamPaperTitle(String examPaperTitle) {
        this.examPaperTitle = examPaperTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSolvedContent() {
        return solvedContent;
    }

    public void setSolvedContent(String solvedContent) {
        this.solvedContent = solvedContent;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public boolean isSolved() {
        return solved;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getMarkUsername() {
        return markUsername;
    }

    public void setMarkUsername(String markUsername) {
        this.markUsername = markUsername;
    }
}
