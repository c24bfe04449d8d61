/*
 * Response for confirming the privacy policy, built by copying the status fields of an existing
 * Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: ConfirmpolicyRet
 * Description: 确认隐私政策---返回
 */
public class ConfirmpolicyRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Copies code, subCode, msg and msgDetail from the given result; a null argument throws
     * NullPointerException.
     */
    public ConfirmpolicyRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }
}
