/*
 * Holds one marking teacher's progress row: the teacher's ID and name, several counts, and two
 * scores. It is a plain serializable holder with paired getters and setters and no computation.
 * MarkingprogressByTeacherNewRet returns a list of these rows.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: MarkingprogressByTeacherNewBean
 * Description: 阅卷老师批阅进度
 */
public class MarkingprogressByTeacherNewBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A long ID, so values beyond the int range fit.
     */
    private long tchUserId;//阅卷老师ID

    private String tchName;//阅卷老师姓名

    /**
     * This and the other int counts default to 0. Nothing checks that they add up to totalCount.
     */
    private int totalCount;//分配总人数

    private int markingedCount;//批阅待提交人数

    /**
     * According to its own comment, this field holds either the submitted count or the total-read
     * count, so its meaning depends on the query that fills it.
     */
    private int markedCount;//批阅已提交/总已阅人数

    private int noUploadAnswercardCount;//尚未上传答题卡/尚未批阅人数

    private int uploadAnswercardCount;//已上传答题卡

    /**
     * Stored as given rather than computed from sumScore and the counts. For example, a sumScore
     * of 90 over 3 marked does not set this to 30 by itself.
     */
    private double averageScore;//平均得分

    /**
     * A double, so fractional scores survive. Exact comparisons between sums can still differ by
     * rounding.
     */
    private double sumScore;//答题卡总分

    private int missionCount;//分配的总题目数量

    public long getTchUserId() {
        return tchUserId;
    }

    public void setTchUserId(long tchUserId) {
        this.tchUserId = tchUserId;
    }

    public String getTchName() {
        return tchName;
    }

    public void setTchName(String tchName) {
        this.tchName = tchName;
    }

    public int getMissionCount() {
        return missionCount;
    }

    public void setMissionCount(int missionCount) {
        this.missionCount = missionCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMarkingedCount() {
        return markingedCount;
    }

    public void setMarkingedCount(int markingedCount) {
        this.markingedCount = markingedCount;
    }

    public int getMarkedCount() {
        return markedCount;
    }

    public void setMarkedCount(int markedCount) {
        this.markedCount = markedCount;
    }

    public int getNoUploadAnswercardCount() {
        return noUploadAnswercardCount;
    }

    public void setNoUploadAnswercardCount(int noUploadAnswercardCount) {
        this.noUploadAnswercardCount = noUploadAnswercardCount;
    }

    public int getUploadAnswercardCount() {
        return uploadAnswercardCount;
    }

    public void setUploadAnswercardCount(int uploadAnswercardCount) {
        this.uploadAnswercardCount = uploadAnswercardCount;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public double getSumScore() {
        return sumScore;
    }

    public void setSumScore(double sumScore) {
        this.sumScore = sumScore;
    }
}
