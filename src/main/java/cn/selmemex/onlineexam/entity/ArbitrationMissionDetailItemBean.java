/*
 * Serializable record of one arbitration marking entry: the arbitrator's id and name, the marking
 * date, the question number with its order and sequence name, and the score given, held in private
 * fields behind plain accessors.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ArbitrationMissionDetailItemBean implements Serializable{
    private static final long serialVersionUID = 1L;

    private long arbitratorId;
    private String arbitratorName;
    private long id;
    /**
     * The marking date is kept as a String, so any date parsing or ordering is left to callers.
     */
    private String markingDate;
    /**
     * questionNo, cutSeq and seqName are separate fields, and none is derived from another in this
     * class.
     */
    private int questionNo;
    /**
     * score is a float and reads 0 when never set.
     */
    private float score;
    private int cutSeq;//题目顺序
    private String seqName;

    public long getArbitratorId() {
        return arbitratorId;
    }

    public void setArbitratorId(long arbitratorId) {
        this.arbitratorId = arbitratorId;
    }

    public String getArbitratorName() {
        return arbitratorName;
    }

    public void setArbitratorName(String arbitratorName) {
        this.arbitratorName = arbitratorName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMarkingDate() {
        return markingDate;
    }

    public void setMarkingDate(String markingDate) {
        this.markingDate = markingDate;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getCutSeq() {
        return cutSeq;
    }

    public void setCutSeq(int cutSeq) {
        this.cutSeq = cutSeq;
    }

    public String getSeqName() {
        return seqName;
    }

    public void setSeqName(String seqName) {
        this.seqName = seqName;
    }
}
