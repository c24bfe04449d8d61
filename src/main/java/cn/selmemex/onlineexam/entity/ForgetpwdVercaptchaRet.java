/*
 * Wraps a ForgetpwdVercaptchaBean and combines it with the code and message fields inherited from
 * Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ForgetpwdVercaptchaRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private ForgetpwdVercaptchaBean data;
    /**
     * Takes its status from another Result by copying code, subCode, msg and msgDetail; the
     * payload must be set separately through setData.
     */
    public ForgetpwdVercaptchaRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public ForgetpwdVercaptchaBean getData() {
        return data;
    }

    public void setData(ForgetpwdVercaptchaBean data) {
        this.data = data;
    }
}
