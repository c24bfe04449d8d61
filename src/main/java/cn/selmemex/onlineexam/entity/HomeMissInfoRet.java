/*
 * Adds one HomeMissIdBean payload to the inherited Result fields; no constructor is declared, so
 * the implicit no-arg one is used.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 首页推送获取作业ID实体类
 */

public class HomeMissInfoRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 详情
     */
    private HomeMissIdBean data;

    public HomeMissIdBean getData() {
        return data;
    }

    public void setData(HomeMissIdBean data) {
        this.data = data;
    }

}
