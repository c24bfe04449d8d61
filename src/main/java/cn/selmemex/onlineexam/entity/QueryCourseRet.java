/*
 * Adds a list of QueryCourseBean entries to the Result status fields. The list is null, not empty,
 * until setData assigns one.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class QueryCourseRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private List<QueryCourseBean> data;

    public List<QueryCourseBean> getData() {
        return data;
    }

    public void setData(List<QueryCourseBean> data) {
        this.data = data;
    }
}
