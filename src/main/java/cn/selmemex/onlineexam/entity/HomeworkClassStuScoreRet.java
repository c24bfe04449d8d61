/*
 * Wraps a HomeworkClassStuScoreBean under the JSON key data, next to the status fields of Result.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 班级学生成绩返回实体类
 */

public class HomeworkClassStuScoreRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 详情
     */
    @SerializedName("data")
    private HomeworkClassStuScoreBean data;

    /**
     * Copies status from another Result; data stays null until setData, so getData called right
     * after construction returns null.
     */
    public HomeworkClassStuScoreRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public HomeworkClassStuScoreBean getData() {
        return data;
    }

    public void setData(HomeworkClassStuScoreBean data) {
        this.data = data;
    }
}
