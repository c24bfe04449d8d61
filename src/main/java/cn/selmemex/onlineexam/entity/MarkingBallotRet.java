/*
 * Wraps a Result with a MarkingBallotBean payload.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * annotation: 获取问题卷明细
 */
public class MarkingBallotRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private MarkingBallotBean data;

    /**
     * Copies code, subCode, msg and msgDetail from another Result; data is not copied and stays
     * null until setData is called. No other constructor is declared, so every instance is built
     * from an existing Result, which must be non-null.
     */
    public MarkingBallotRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public MarkingBallotBean getData() {
        return data;
    }

    public void setData(MarkingBallotBean data) {
        this.data = data;
    }
}
