/*
 * A school with a numeric id and a name.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 我的学校
 */
public class MyschoolBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A long id, unlike the String schoolId of SchoolBean; 0 until set.
     */
    private long id;  // 学校id
    private String name;  // 学校名称

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
