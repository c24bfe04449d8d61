/*
 * Serializable record of one student's answer to one homework question, filled by Gson through
 * @SerializedName keys spelled like the fields. It holds identifiers, the question's name, type,
 * full score and per-item scores, the student's answers, item scores and total, and lists of image
 * URLs. It does no computation; the getters and setters read and replace the fields directly.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RevertStuHomeworkBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Boxed types are used throughout, so a key missing from the JSON leaves the field null rather
     * than zero. Callers that unbox must check for null first.
     */
    @SerializedName("correctFlag")
    private Integer correctFlag;
    /**
     * Both identifiers are Long and may be null when absent.
     */
    @SerializedName("homeWorkStudentAnswerId")
    private Long homeWorkStudentAnswerId;
    @SerializedName("homeWorkStudentId")
    private Long homeWorkStudentId;
    /**
     * Per-item scores of the question, in parallel with stuItemScores. Nothing here checks that
     * the two lists have the same length.
     */
    @SerializedName("questionItemScores")
    private List<Float> questionItemScores;
    @SerializedName("questionName")
    private String questionName;
    /**
     * Full score of the question as a Float, compared by callers against stuScore.
     */
    @SerializedName("questionScore")
    private Float questionScore;
    @SerializedName("questionType")
    private String questionType;
    /**
     * The student's answers as strings; null when the key is absent, empty when the JSON array is
     * empty.
     */
    @SerializedName("stuAnswer")
    private List<String> stuAnswer;
    /**
     * A String, not a boolean; the values it can take are not checked here.
     */
    @SerializedName("stuAnswerFlag")
    private String stuAnswerFlag;
    /**
     * URL list kept apart from stuAnswer, so text answers and image answers arrive in separate
     * fields.
     */
    @SerializedName("stuAnswerImgUrl")
    private List<String> stuAnswerImgUrl;
    @SerializedName("stuItemScores")
    private List<Float> stuItemScores;//小题分数
    @SerializedName("stuName")
    private String stuName;
    @SerializedName("stuScore")
    private Float stuScore;//学生得分
    @SerializedName("stuUserId")
    private Long stuUserId;
    @SerializedName("tchMarkingImgUrl")
    private List<String> tchMarkingImgUrl;//学生试卷批改后
    @SerializedName("totalSeq")
    private Integer totalSeq;//小题序号

    /**
     * Getters return the stored lists themselves, so a caller that changes a returned list also
     * changes this object.
     */
    public Integer getCorrectFlag() {
        return correctFlag;
    }

    public void setCorrectFlag(Integer correctFlag) {
        this.correctFlag = correctFlag;
    }

    public Long getHomeWorkStudentAnswerId() {
        return homeWorkStudentAnswerId;
    }

    public void setHomeWorkStudentAnswerId(Long homeWorkStudentAnswerId) {
        this.homeWorkStudentAnswerId = homeWorkStudentAnswerId;
    }

    public Long getHomeWorkStudentId() {
        return homeWorkStudentId;
    }

    public void setHomeWorkStudentId(Long homeWorkStudentId) {
        this.homeWorkStudentId = homeWorkStudentId;
    }

    public List<Float> getQuestionItemScores() {
        return questionItemScores;
    }

    public void setQuestionItemScores(List<Float> questionItemScores) {
        this.questionItemScores = questionItemScores;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public Float getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(Float questionScore) {
        this.questionScore = questionScore;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public List<String> getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(List<String> stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public String getStuAnswerFlag() {
        return stuAnswerFlag;
    }

    public void setStuAnswerFlag(String stuAnswerFlag) {
        this.stuAnswerFlag = stuAnswerFlag;
    }

    public List<String> getStuAnswerImgUrl() {
        return stuAnswerImgUrl;
    }

    public void setStuAnswerImgUrl(List<String> stuAnswerImgUrl) {
        this.stuAnswerImgUrl = stuAnswerImgUrl;
    }

    public List<Float> getStuItemScores() {
        return stuItemScores;
    }

    public void setStuItemScores(List<Float> stuItemScores) {
        this.stuItemScores = stuItemScores;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public Float getStuScore() {
        return stuScore;
    }

    public void setStuScore(Float stuScore) {
        this.stuScore = stuScore;
    }

    public Long getStuUserId() {
        return stuUserId;
    }

    public void setStuUserId(Long stuUserId) {
        this.stuUserId = stuUserId;
    }

    public List<String> getTchMarkingImgUrl() {
        return tchMarkingImgUrl;
    }

    public void setTchMarkingImgUrl(List<String> tchMarkingImgUrl) {
        this.tchMarkingImgUrl = tchMarkingImgUrl;
    }

    public Integer getTotalSeq() {
        return totalSeq;
    }

    public void setTotalSeq(Integer totalSeq) {
        this.totalSeq = totalSeq;
    }

}
