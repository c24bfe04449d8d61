/*
 * Wraps a list of reviewer beans in a Result-based response.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取阅卷人
 */
public class MonitorReviewerRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, not an empty list.
     */
    private List<MonitorReviewerBean> data;

    public List<MonitorReviewerBean> getData() {
        return data;
    }

    public void setData(List<MonitorReviewerBean> data) {
        this.data = data;
    }
}
