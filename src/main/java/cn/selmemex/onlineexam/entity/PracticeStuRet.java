/*
 * Adds one PracticeStuBean payload to the Result status fields, read and replaced through getData
 * and setData.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 零售页学生用，获取详情的响应
 */
public class PracticeStuRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private PracticeStuBean data;

    public PracticeStuBean getData() {
        return data;
    }

    public void setData(PracticeStuBean data) {
        this.data = data;
    }
}
