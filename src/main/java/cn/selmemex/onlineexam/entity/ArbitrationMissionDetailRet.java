/*
 * Response wrapper that copies code, subCode, msg and msgDetail from a given Result and carries
 * one ArbitrationMissionDetailBean payload, null until setData is called.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ArbitrationMissionDetailRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArbitrationMissionDetailBean data;
    public ArbitrationMissionDetailRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public ArbitrationMissionDetailBean getData() {
        return data;
    }

    public void setData(ArbitrationMissionDetailBean data) {
        this.data = data;
    }
}
