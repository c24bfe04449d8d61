/*
 * One page of homework: totalCount covers all matching items, while dataList holds only the
 * entries on this page.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 作业列表分页数据
 */
public class HomeworkListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int totalCount;  // 总条数
    /**
     * Null until set; the getter hands back the same list instance.
     */
    private List<HomeworkBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<HomeworkBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeworkBean> dataList) {
        this.dataList = dataList;
    }
}
