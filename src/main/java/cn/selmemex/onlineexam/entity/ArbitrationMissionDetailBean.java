/*
 * One page of arbitration history: the items on this page plus the total number of items.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 仲裁历史分页数据
 */
public class ArbitrationMissionDetailBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int totalCount;  // 总条数
    /**
     * Holds only the current page's items, so its size can be smaller than totalCount. It stays
     * null if never set.
     */
    private List<ArbitrationMissionDetailItemBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ArbitrationMissionDetailItemBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ArbitrationMissionDetailItemBean> dataList) {
        this.dataList = dataList;
    }
}
