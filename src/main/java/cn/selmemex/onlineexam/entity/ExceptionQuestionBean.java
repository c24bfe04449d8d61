/*
 * Serializable counts of problem papers: the total and how many were submitted.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 问题卷统计
 */
public class ExceptionQuestionBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int total;  // 问题卷总数
    /**
     * Both counts are 0 until set; nothing here keeps submitted at or below total.
     */
    private int submitted;  // 已提交数

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSubmitted() {
        return submitted;
    }

    public void setSubmitted(int submitted) {
        this.submitted = submitted;
    }
}
