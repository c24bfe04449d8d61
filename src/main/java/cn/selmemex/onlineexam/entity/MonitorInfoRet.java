/*
 * Wraps one monitoring-info bean in a Result-based response, built with the default constructor.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 获取监控信息
 */
public class MonitorInfoRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until set.
     */
    private MonitorInfoBean data;

    public MonitorInfoBean getData() {
        return data;
    }

    public void setData(MonitorInfoBean data) {
        this.data = data;
    }
}
