/*
 * Adds one QuestionTaskInfoBean payload to the Result status fields. data is null until setData
 * assigns it.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 获取评论任务的绑定，ret响应体
 */
public class QuestionTaskInfoRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private QuestionTaskInfoBean data;

    public QuestionTaskInfoBean getData() {
        return data;
    }

    public void setData(QuestionTaskInfoBean data) {
        this.data = data;
    }

}
