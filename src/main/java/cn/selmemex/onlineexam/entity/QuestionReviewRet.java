/*
 * Adds a list of QuestionReviewBean entries to the Result status fields. Only the implicit no-arg
 * constructor exists, so data starts null.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取历史任务的响应
 */
public class QuestionReviewRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private List<QuestionReviewBean> data;

    public List<QuestionReviewBean> getData() {
        return data;
    }

    public void setData(List<QuestionReviewBean> data) {
        this.data = data;
    }
}
