/*
 * One page of appeals: count is the total across pages, and list holds this page's AppealBean
 * entries.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 申诉列表分页数据
 */
public class ListbytchuseridBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int count;  // 总条数
    /**
     * Null until set; the getter returns the stored list.
     */
    private List<AppealBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AppealBean> getList() {
        return list;
    }

    public void setList(List<AppealBean> list) {
        this.list = list;
    }
}
