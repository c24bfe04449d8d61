/*
 * Serializable request body for saving the marking of one mission detail: total score, correctness
 * flag, marking image URL, per-item scores, comment, a question tag and click information. It only
 * stores values, so agreement between stuScore and itemScores is left to callers.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class BatchSaveMarkingInfoReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * stuScore is carried as a String rather than a number, like each entry of itemScores.
     */
    private String stuScore;
    /**
     * correctFlag is an int with no range check here and defaults to 0.
     */
    private int correctFlag;
    /**
     * A single image URL, unlike BatchSaveMarkingInfoReqHomework, which takes a list.
     */
    private String markingImgUrl;
    private String markingMissionDetailId;
    private List<String> itemScores;
    private String comment;
    /**
     * The nested tag and click objects stay null unless set.
     */
    private StuQuestionTagBeanReq stuQuestionTag;
    private MarkClickInfoBean clickInfo;


    public String getStuScore() {
        return stuScore;
    }

    public void setStuScore(String stuScore) {
        this.stuScore = stuScore;
    }

    public int getCorrectFlag() {
        return correctFlag;
    }

    public void setCorrectFlag(int correctFlag) {
        this.correctFlag = correctFlag;
    }

    public String getMarkingImgUrl() {
        return markingImgUrl;
    }

    public void setMarkingImgUrl(String markingImgUrl) {
        this.markingImgUrl = markingImgUrl;
    }

    public String getMarkingMissionDetailId() {
        return markingMissionDetailId;
    }

    public void setMarkingMissionDetailId(String markingMissionDetailId) {
        this.markingMissionDetailId = markingMissionDetailId;
    }

    public List<String> getItemScores() {
        return itemScores;
    }

    public void setItemScores(List<String> itemScores) {
        this.itemScores = itemScores;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public StuQuestionTagBeanReq getStuQuestionTag() {
        return stuQuestionTag;
    }

    public void setStuQuestionTag(StuQuestionTagBeanReq stuQuestionTag) {
        this.stuQuestionTag = stuQuestionTag;
    }

    public MarkClickInfoBean getClickInfo() {
        return clickInfo;
    }

    public void setClickInfo(MarkClickInfoBean clickInfo) {
        this.clickInfo = clickInfo;
    }
}
