/*
 * Wraps one ExceptionQuestionHistoryBean payload together with the status code and messages
 * inherited from Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 异常题目历史记录接口返回实体类
 */

public class ExceptionQuestionHistoryRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private ExceptionQuestionHistoryBean data;

    /**
     * Copies code, subCode, msg and msgDetail from an existing Result but not data, which stays
     * null until setData is called; a null argument throws NullPointerException.
     */
    public ExceptionQuestionHistoryRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }
    public ExceptionQuestionHistoryBean getData() {
        return data;
    }

    public void setData(ExceptionQuestionHistoryBean data) {
        this.data = data;
    }

}
