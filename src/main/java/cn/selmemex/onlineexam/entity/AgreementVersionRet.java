/*
 * Response to the agreement version request. Besides the fields it inherits from Result, it
 * carries only the isPopout flag.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: AgreementVersionRet
 * Description: 获取协议版本---返回
 */
public class AgreementVersionRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private String isPopout;  // 是否弹出协议(YES:弹出)

    public String getIsPopout() {
        return isPopout;
    }

    public void setIsPopout(String isPopout) {
        this.isPopout = isPopout;
    }
}
