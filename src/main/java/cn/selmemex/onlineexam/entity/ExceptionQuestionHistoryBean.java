/*
 * One page of problem-paper history: the overall record count and the entries on this page.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 问题卷历史分页数据
 */
public class ExceptionQuestionHistoryBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Counts all records, not only this page's, so it can exceed the size of dataList.
     */
    private int totalCount;  // 总条数
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ExceptionQuestionHistoryEntity> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ExceptionQuestionHistoryEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<ExceptionQuestionHistoryEntity> dataList) {
        this.dataList = dataList;
    }
}
