/*
 * Describes one student's row in a class homework score list: identity, timing, scores, rank and
 * several status flags, each bound to a JSON key by Gson's SerializedName. The accessors store and
 * return values unchanged. Every field is a wrapper type, so a missing key leaves it null rather
 * than zero or false.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeworkClassStuScoreItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A Long that may be null; unboxing it to long for arithmetic without a null check throws
     * NullPointerException.
     */
    @SerializedName("answerSeconds")
    private Long answerSeconds;

    /**
     * canRevert and revert are separate flags under separate keys; this class treats them
     * independently.
     */
    @SerializedName("canRevert")
    private Boolean canRevert;

    @SerializedName("fillDo")
    private Boolean fillDo;

    @SerializedName("limitTimeOverDue")
    private Boolean limitTimeOverDue;

    /**
     * name and userName are separate fields under separate keys; neither is derived from the other
     * here.
     */
    @SerializedName("name")
    private String name;

    /**
     * The three scores are stored independently as Float; totalScore is not computed from
     * objectiveScore and subjectiveScore here, so the three can disagree if the source data does.
     */
    @SerializedName("objectiveScore")
    private Float objectiveScore;

    @SerializedName("online")
    private Boolean online;

    /**
     * rank is taken as given; this class enforces no ordering or uniqueness across rows.
     */
    @SerializedName("rank")
    private Integer rank;

    @SerializedName("revert")
    private Boolean revert;

    @SerializedName("status")
    private String status;

    @SerializedName("stuNo")
    private String stuNo;

    @SerializedName("stuUserId")
    private Long stuUserId;

    @SerializedName("subjectiveScore")
    private Float subjectiveScore;

    /**
     * Kept as a Long number, while status is a String; the number's unit is not defined here.
     */
    @SerializedName("submitDatetime")
    private Long submitDatetime;

    @SerializedName("totalScore")
    private Float totalScore;

    @SerializedName("userName")
    private String userName;

    public Long getAnswerSeconds() {
        return answerSeconds;
    }

    public void setAnswerSeconds(Long answerSeconds) {
        this.answerSeconds = answerSeconds;
    }

    public Boolean getCanRevert() {
        return canRevert;
    }

    public void setCanRevert(Boolean canRevert) {
        this.canRevert = canRevert;
    }

    public Boolean getFillDo() {
        return fillDo;
    }

    public void setFillDo(Boolean fillDo) {
        this.fillDo = fillDo;
    }

    public Boolean getLimitTimeOverDue() {
        return limitTimeOverDue;
    }

    public void setLimitTimeOverDue(Boolean limitTimeOverDue) {
        this.limitTimeOverDue = limitTimeOverDue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getObjectiveScore() {
        return objectiveScore;
    }

    public void setObjectiveScore(Float objectiveScore) {
        this.objectiveScore = objectiveScore;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Boolean getRevert() {
        return revert;
    }

    public void setRevert(Boolean revert) {
        this.revert = revert;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStuNo() {
        return stuNo;
    }

    public void setStuNo(String stuNo) {
        this.stuNo = stuNo;
    }

    public Long getStuUserId() {
        return stuUserId;
    }

    public void setStuUserId(Long stuUserId) {
        this.stuUserId = stuUserId;
    }

    public Float getSubjectiveScore() {
        return subjectiveScore;
    }

    public void setSubjectiveScore(Float subjectiveScore) {
        this.subjectiveScore = subjectiveScore;
    }

    public Long getSubmitDatetime() {
        return submitDatetime;
    }

    public void setSubmitDatetime(Long submitDatetime) {
        this.submitDatetime = submitDatetime;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
