/*
 * Carries a list of ExceptionQuestionLabelsBean entries alongside the status fields inherited from
 * Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 异常题目标签接口返回实体类
 */

public class ExceptionQuestionLabelsRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ExceptionQuestionLabelsBean> data;

    /**
     * Copies only the four status fields from the given Result; the list starts null, not empty,
     * so callers must check it before iterating.
     */
    public ExceptionQuestionLabelsRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public List<ExceptionQuestionLabelsBean> getData() {
        return data;
    }

    public void setData(List<ExceptionQuestionLabelsBean> data) {
        this.data = data;
    }

}
