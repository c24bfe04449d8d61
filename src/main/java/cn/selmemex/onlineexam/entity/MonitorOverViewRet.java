/*
 * Wraps a list of monitoring overview beans in a Result-based response.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取监控概览信息
 */
public class MonitorOverViewRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<MonitorOverViewBean> data;

    public List<MonitorOverViewBean> getData() {
        return data;
    }

    public void setData(List<MonitorOverViewBean> data) {
        this.data = data;
    }
}
