/*
 * Response wrapper that pairs the Result status fields with one PaperMarkingStatusBean payload.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class PaperMarkingStatusRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private PaperMarkingStatusBean data;

    /**
     * Copies code, subCode, msg and msgDetail from an existing Result. data stays null until
     * setData is called.
     */
    public PaperMarkingStatusRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public PaperMarkingStatusBean getData() {
        return data;
    }

    public void setData(PaperMarkingStatusBean data) {
        this.data = data;
    }
}
