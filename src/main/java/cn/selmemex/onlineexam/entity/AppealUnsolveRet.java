/*
 * Result subtype with no fields of its own; its constructor copies code, subCode, msg and
 * msgDetail from an existing Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class AppealUnsolveRet extends Result implements Serializable  {
    private static final long serialVersionUID = 1L;

    public AppealUnsolveRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }


}
