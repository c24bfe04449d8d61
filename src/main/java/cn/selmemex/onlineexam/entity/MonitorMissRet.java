/*
 * Wraps a list of monitoring mission entities in a Result-based response.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取监控信息列表
 */
public class MonitorMissRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, not an empty list.
     */
    private List<MonitorMissionEntity> data;

    public List<MonitorMissionEntity> getData() {
        return data;
    }

    public void setData(List<MonitorMissionEntity> data) {
        this.data = data;
    }
}
