/*
 * Wraps a list of per-question marking-progress rows in a Result-based response.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: MarkingprogressByQuestionNewRet
 * Description: 按题目/按老师查询的批阅进度-返回
 */
public class MarkingprogressByQuestionNewRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setData is called. The constructor does not create an empty list.
     */
    private List<MarkingprogressByQuestionNewBean> data;

    /**
     * Copies code, sub-code, message and message detail from an existing Result, so a status
     * already obtained can be reused before the row list is attached.
     */
    public MarkingprogressByQuestionNewRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public List<MarkingprogressByQuestionNewBean> getData() {
        return data;
    }

    public void setData(List<MarkingprogressByQuestionNewBean> data) {
        this.data = data;
    }
}
