/*
 * Serializable holder for one arbitrating teacher's name. The field stays null until
 * setArbitratorName is called, and nothing checks its value.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 仲裁老师
 */
public class UserInfoListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String arbitratorName;  // 仲裁老师姓名

    public String getArbitratorName() {
        return arbitratorName;
    }

    public void setArbitratorName(String arbitratorName) {
        this.arbitratorName = arbitratorName;
    }
}
