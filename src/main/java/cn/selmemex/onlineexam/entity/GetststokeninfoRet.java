/*
 * Combines a StsTokenInfoBean payload with the status fields of Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class GetststokeninfoRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private StsTokenInfoBean data;

    public StsTokenInfoBean getData() {
        return data;
    }

    public void setData(StsTokenInfoBean data) {
        this.data = data;
    }

    /**
     * Declared after the accessors but works like the other copy constructors: the four status
     * fields come from the argument and data stays null.
     */
    public GetststokeninfoRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }


}
