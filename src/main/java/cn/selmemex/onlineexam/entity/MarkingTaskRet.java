/*
 * Wraps a Result with a MarkingTaskBean payload.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * @annotation: 阅卷任务列表
 */
public class MarkingTaskRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private MarkingTaskBean data;

    public MarkingTaskBean getData() {
        return data;
    }

    public void setData(MarkingTaskBean data) {
        this.data = data;
    }

    /**
     * Copies code, subCode, msg and msgDetail from another Result; data stays null until setData
     * is called. It is the only constructor, so every instance needs an existing, non-null Result.
     */
    public MarkingTaskRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }
}
