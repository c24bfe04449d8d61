/*
 * Response wrapper that copies code, subCode, msg and msgDetail from a given Result and adds one
 * AppealDetailBean payload, which stays null until setData is called.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class AppealDetailRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private AppealDetailBean data;

    public AppealDetailRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }


    public AppealDetailBean getData() {
        return data;
    }

    public void setData(AppealDetailBean data) {
        this.data = data;
    }
}
