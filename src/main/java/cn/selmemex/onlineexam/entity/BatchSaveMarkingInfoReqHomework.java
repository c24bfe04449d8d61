/*
 * Serializable request body for saving the marking of one homework mission detail. It is keyed by
 * a long missionDetailId and carries a String total score, an int correctness flag, and lists of
 * marking image URLs and per-item scores.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class BatchSaveMarkingInfoReqHomework implements Serializable {
    private static final long serialVersionUID = 1L;

    private long missionDetailId;
    private String stuScore;
    private int correctFlag;
    /**
     * Both lists remain null until set, and this class does not check their sizes against
     * anything.
     */
    private List<String> markingImgUrl;
    private List<String> itemScores;

    public long getMissionDetailId() {
        return missionDetailId;
    }

    public void setMissionDetailId(long missionDetailId) {
        this.missionDetailId = missionDetailId;
    }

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

    public List<String> getMarkingImgUrl() {
        return markingImgUrl;
    }

    public void setMarkingImgUrl(List<String> markingImgUrl) {
        this.markingImgUrl = markingImgUrl;
    }

    public List<String> getItemScores() {
        return itemScores;
    }

    public void setItemScores(List<String> itemScores) {
        this.itemScores = itemScores;
    }
}
