/*
 * Adds one ReporttemplateBean payload to the Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ReporttemplateRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private ReporttemplateBean data;

    /**
     * Copies code, subCode, msg and msgDetail from the given Result. Because this is the only
     * constructor, the implicit no-arg constructor does not exist.
     */
    public ReporttemplateRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public ReporttemplateBean getData() {
        return data;
    }

    public void setData(ReporttemplateBean data) {
        this.data = data;
    }
}
