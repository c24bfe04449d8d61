/*
 * Adds a single PracticeCorrectBean payload to the Result status fields. Only the implicit no-arg
 * constructor exists, so data starts null.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 零售页老师用，获取老师标注结果的响应
 */
public class PracticeCorrectRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private PracticeCorrectBean data;

    public PracticeCorrectBean getData() {
        return data;
    }

    public void setData(PracticeCorrectBean data) {
        this.data = data;
    }
}
