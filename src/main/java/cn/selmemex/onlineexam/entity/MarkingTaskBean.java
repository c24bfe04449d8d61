/*
 * One page of marking tasks: totalCount spans all pages, and dataList holds this page's
 * MarkingTaskListBean entries.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 阅卷任务分页数据
 */
public class MarkingTaskBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int totalCount;  // 总条数
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<MarkingTaskListBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MarkingTaskListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MarkingTaskListBean> dataList) {
        this.dataList = dataList;
    }
}
