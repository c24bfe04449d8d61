/*
 * Groups the per-student score list for a homework with four class-wide settings on reverting and
 * answer publication, each bound to a JSON key by Gson's SerializedName.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeworkClassStuScoreBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boolean wrappers, not primitives, so each flag has three states: true, false, or null when
     * the key is missing; testing one directly in an if throws NullPointerException when it is
     * null.
     */
    @SerializedName("allowRevert")
    private Boolean allowRevert;
    
    @SerializedName("answerPublishType")
    private String answerPublishType;
    
    @SerializedName("overAnswerPublishedTime")
    private Boolean overAnswerPublishedTime;
    
    @SerializedName("overEndTime")
    private Boolean overEndTime;
    
    /**
     * Holds the list reference exactly as set; it is null, not empty, when no list was supplied.
     */
    @SerializedName("stuScores")
    private List<HomeworkClassStuScoreItemBean> stuScores;

    public Boolean getAllowRevert() {
        return allowRevert;
    }

    public void setAllowRevert(Boolean allowRevert) {
        this.allowRevert = allowRevert;
    }

    public String getAnswerPublishType() {
        return answerPublishType;
    }

    public void setAnswerPublishType(String answerPublishType) {
        this.answerPublishType = answerPublishType;
    }

    public Boolean getOverAnswerPublishedTime() {
        return overAnswerPublishedTime;
    }

    public void setOverAnswerPublishedTime(Boolean overAnswerPublishedTime) {
        this.overAnswerPublishedTime = overAnswerPublishedTime;
    }

    public Boolean getOverEndTime() {
        return overEndTime;
    }

    public void setOverEndTime(Boolean overEndTime) {
        this.overEndTime = overEndTime;
    }

    public List<HomeworkClassStuScoreItemBean> getStuScores() {
        return stuScores;
    }

    public void setStuScores(List<HomeworkClassStuScoreItemBean> stuScores) {
        this.stuScores = stuScores;
    }
}
