/*
 * Serializable request body for saving exception information against one marking mission detail,
 * carrying the detail id, an int messageLabel and a comment.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class BatchSaveExceptionInfoReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The detail id is a String here, while BatchSaveMarkingInfoReqHomework keeps its mission
     * detail id as a long.
     */
    private String markingMissionDetailId;
    private int messageLabel;
    private String comment;

    public String getMarkingMissionDetailId() {
        return markingMissionDetailId;
    }

    public void setMarkingMissionDetailId(String markingMissionDetailId) {
        this.markingMissionDetailId = markingMissionDetailId;
    }

    public int getMessageLabel() {
        return messageLabel;
    }

    public void setMessageLabel(int messageLabel) {
        this.messageLabel = messageLabel;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
