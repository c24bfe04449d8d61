/*
 * Extends Result with a list of MarkProgressBean entries as its data.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @annotation: 获取阅卷进度
 */
public class MarkingProgressRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The field is named data but its accessors are getDataList and setDataList, so code that maps
     * by field sees the key "data" while bean-style code sees the property "dataList".
     */
    private List<MarkProgressBean> data;

    public List<MarkProgressBean> getDataList() {
        return data;
    }

    public void setDataList(List<MarkProgressBean> data) {
        this.data = data;
    }
}
