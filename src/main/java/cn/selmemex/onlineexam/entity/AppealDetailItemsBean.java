/*
 * Serializable record of one scored item within an appealed answer. It links back to its answer
 * record by stuQuestionId and is ordered by seq, holding the item's correctness, its score and the
 * answer text entered by the teacher, only through getters and setters.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class AppealDetailItemsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private long stuQuestionId;         //学生作答记录id
    private int seq;                    //序号
    /**
     * correct defaults to false and score to 0 until set.
     */
    private boolean correct;       //是否正确
    private float score;                //分值
    private String updatedAnswer;       //老师填写的答案

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStuQuestionId() {
        return stuQuestionId;
    }

    public void setStuQuestionId(long stuQuestionId) {
        this.stuQuestionId = stuQuestionId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getUpdatedAnswer() {
        return updatedAnswer;
    }

    public void setUpdatedAnswer(String updatedAnswer) {
        this.updatedAnswer = updatedAnswer;
    }
}
