/*
 * Holds one record of an exception question's handling: who submitted it and when, who dealt with
 * it and when, its label and label code, its section and sequence positions, and a status. Each
 * field has a getter and setter that store and return values with no checks or conversions. It is
 * Serializable with a fixed version id.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ExceptionQuestionHistoryEntity implements Serializable {
    /**
     * Fixed at 1L, so a serialized instance can be read back only while the field set stays
     * compatible; changing a field's type breaks that.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Stored as a long while submitTime is a String, so the two times cannot be compared directly;
     * callers must convert one of them.
     */
    private long dealTime;
    private String dealUser;
    private long dealUserId;
    private String exceptionLabel;
    /**
     * Primitive int and long fields read 0 when never set, so here 0 cannot be told apart from a
     * missing value.
     */
    private int exceptionLabelCode;
    private String questionTypeCode;
    /**
     * replacementSeq, seqStr and totalSeq are stored independently; nothing here checks that a
     * sequence lies within totalSeq.
     */
    private int replacementSeq;
    private long sectionId;
    private String seqStr;
    private String status;
    private String submitTime;
    private String submitUser;
    private long submitUserId;
    private int totalSeq;

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealUser() {
        return dealUser;
    }

    public void setDealUser(String dealUser) {
        this.dealUser = dealUser;
    }

    public long getDealUserId() {
        return dealUserId;
    }

    public void setDealUserId(long dealUserId) {
        this.dealUserId = dealUserId;
    }

    public String getExceptionLabel() {
        return exceptionLabel;
    }

    public void setExceptionLabel(String exceptionLabel) {
        this.exceptionLabel = exceptionLabel;
    }

    public int getExceptionLabelCode() {
        return exceptionLabelCode;
    }

    public void setExceptionLabelCode(int exceptionLabelCode) {
        this.exceptionLabelCode = exceptionLabelCode;
    }

    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public void setQuestionTypeCode(String questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
    }

    public int getReplacementSeq() {
        return replacementSeq;
    }

    public void setReplacementSeq(int replacementSeq) {
        this.replacementSeq = replacementSeq;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSeqStr() {
        return seqStr;
    }

    public void setSeqStr(String seqStr) {
        this.seqStr = seqStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

    public long getSubmitUserId() {
        return submitUserId;
    }

    public void setSubmitUserId(long submitUserId) {
        this.submitUserId = submitUserId;
    }

    public int getTotalSeq() {
        return totalSeq;
    }

    public void setTotalSeq(int totalSeq) {
        this.totalSeq = totalSeq;
    }
}
