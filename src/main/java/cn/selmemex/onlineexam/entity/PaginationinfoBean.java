/*
 * Pagination info holding only the total record count.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 分页信息
 */
public class PaginationinfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An int, 0 until set.
     */
    private int totalcount;  // 总条数

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
