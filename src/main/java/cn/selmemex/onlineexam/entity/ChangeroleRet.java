/*
 * Response wrapper that copies code, subCode, msg and msgDetail from a given Result and holds one
 * ChangeroleBean payload, which is null until setData is called.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ChangeroleRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private ChangeroleBean data;

    public ChangeroleRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public ChangeroleBean getData() {
        return data;
    }

    public void setData(ChangeroleBean data) {
        this.data = data;
    }
}
