/*
 * Response for sending a verification code, adding the returned code string to the Result status
 * fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: SendVcodeRet
 * Description: 发送验证码---返回
 */
public class SendVcodeRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private String vcode;  // 验证码

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
