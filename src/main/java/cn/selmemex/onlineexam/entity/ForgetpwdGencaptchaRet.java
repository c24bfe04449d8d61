/*
 * Holds a ForgetpwdGencaptchaBean payload next to the inherited Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ForgetpwdGencaptchaRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private ForgetpwdGencaptchaBean data;
    /**
     * Copies the four status fields from the given Result and leaves data null; passing null
     * throws NullPointerException at the first getter call.
     */
    public ForgetpwdGencaptchaRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public ForgetpwdGencaptchaBean getData() {
        return data;
    }

    public void setData(ForgetpwdGencaptchaBean data) {
        this.data = data;
    }
}
