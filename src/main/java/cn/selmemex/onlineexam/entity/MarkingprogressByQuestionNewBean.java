/*
 * Holds one per-question row of marking progress: a question ID, several student counts, a
 * double-marking flag, the count assigned to the current marker, and the question's position and
 * display name. It is a plain serializable holder with one getter and setter per field. No method
 * derives one value from another or checks that the counts agree. MarkingprogressByQuestionNewRet
 * carries a list of these rows as its data.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: MarkingprogressByQuestionNewBean
 * Description: 按题目/按阅卷老师区分的批阅进度
 */
public class MarkingprogressByQuestionNewBean implements Serializable {

    /**
     * Explicit serialization version. Keeping it fixed lets Java read older serialized instances
     * after compatible field changes, instead of deriving a value from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Declared as a long, unlike the int IDs in MarkingsubjectinfoBean, so IDs outside the int
     * range still fit.
     */
    private long questionId;//题目ID

    /**
     * This and the other int counts read 0 when never set, so a missing figure looks the same as a
     * real zero.
     */
    private int totalCount;//学生总人数

    private int noanswerCount;//未作答人数

    private int markingedCount;//已批阅

    private int arbitrationCount;//待仲裁

    /**
     * Reads false unless a setter sets it.
     */
    private boolean doubleMarking;//是否分组阅卷

    private int missionCount;//分配我批阅的人数

    private int allArbitrationCount;//总仲裁人数

    /**
     * Stored apart from seqName: this number is for ordering and seqName is the text shown, and
     * nothing keeps the two in step.
     */
    private int seqInExampaper;//题目的序号

    private String seqName;//题目的名称

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getSeqInExampaper() {
        return seqInExampaper;
    }

    public void setSeqInExampaper(int seqInExampaper) {
        this.seqInExampaper = seqInExampaper;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getNoanswerCount() {
        return noanswerCount;
    }

    public void setNoanswerCount(int noanswerCount) {
        this.noanswerCount = noanswerCount;
    }

    public int getMarkingedCount() {
        return markingedCount;
    }

    public void setMarkingedCount(int markingedCount) {
        this.markingedCount = markingedCount;
    }

    public int getArbitrationCount() {
        return arbitrationCount;
    }

    public void setArbitrationCount(int arbitrationCount) {
        this.arbitrationCount = arbitrationCount;
    }

    public boolean isDoubleMarking() {
        return doubleMarking;
    }

    public void setDoubleMarking(boolean doubleMarking) {
        this.doubleMarking = doubleMarking;
    }

    public int getMissionCount() {
        return missionCount;
    }

    public void setMissionCount(int missionCount) {
        this.missionCount = missionCount;
    }

    public int getAllArbitrationCount() {
        return allArbitrationCount;
    }

    public void setAllArbitrationCount(int allArbitrationCount) {
        this.allArbitrationCount = allArbitrationCount;
    }

    public String getSeqName() {
        return seqName;
    }

    public void setSeqName(String seqName) {
        this.seqName = seqName;
    }
}
